/*
 * Declares the one method a component implements to inject a WXPayEntryActivity; ActivityC
 * implements it.
 */
package com.elvovia.meiyanzjz.wxapi;

public interface WXPayEntryActivity_GeneratedInjector {
  void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
