/*
 * Declares the single method that injects dependencies into a ShowGGActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface ShowGGActivity_GeneratedInjector {
  void injectShowGGActivity(ShowGGActivity showGGActivity);
}
