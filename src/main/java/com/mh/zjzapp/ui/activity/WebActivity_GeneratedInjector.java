/*
 * Declares the single method that injects dependencies into a WebActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
