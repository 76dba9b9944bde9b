/*
 * Declares the single method that injects dependencies into a MainActivity.
 */
package com.mh.zjzapp.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
