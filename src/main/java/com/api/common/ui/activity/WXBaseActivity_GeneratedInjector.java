package com.api.common.ui.activity;

/**
 * Entry point that fills the injected fields of a WXBaseActivity instance.
 */
public interface WXBaseActivity_GeneratedInjector {
  void injectWXBaseActivity(WXBaseActivity wXBaseActivity);
}
