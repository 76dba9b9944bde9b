/*
 * Declares the method a component uses to inject WXEntryActivity's fields.
 */
package com.sl.app.zjz.wxapi;

public interface WXEntryActivity_GeneratedInjector {
  void injectWXEntryActivity(WXEntryActivity wXEntryActivity);
}
