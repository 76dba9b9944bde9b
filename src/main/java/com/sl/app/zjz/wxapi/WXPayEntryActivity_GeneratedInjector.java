/*
 * Declares the method a component uses to inject WXPayEntryActivity's fields.
 */
package com.sl.app.zjz.wxapi;

public interface WXPayEntryActivity_GeneratedInjector {
  void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
