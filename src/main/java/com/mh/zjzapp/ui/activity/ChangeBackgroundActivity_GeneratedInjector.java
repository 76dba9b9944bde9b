/*
 * Declares the single method that injects dependencies into a ChangeBackgroundActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface ChangeBackgroundActivity_GeneratedInjector {
  void injectChangeBackgroundActivity(ChangeBackgroundActivity changeBackgroundActivity);
}
