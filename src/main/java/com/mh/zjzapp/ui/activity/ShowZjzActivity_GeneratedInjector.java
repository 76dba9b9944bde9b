/*
 * Declares the single method that injects dependencies into a ShowZjzActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface ShowZjzActivity_GeneratedInjector {
  void injectShowZjzActivity(ShowZjzActivity showZjzActivity);
}
