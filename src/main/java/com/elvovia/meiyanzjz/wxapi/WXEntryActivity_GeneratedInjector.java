/*
 * Declares the one method a component implements to inject a WXEntryActivity; ActivityC implements
 * it.
 */
package com.elvovia.meiyanzjz.wxapi;

public interface WXEntryActivity_GeneratedInjector {
  void injectWXEntryActivity(WXEntryActivity wXEntryActivity);
}
