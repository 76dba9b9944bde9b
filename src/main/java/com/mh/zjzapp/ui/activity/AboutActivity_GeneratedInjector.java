/*
 * Declares the single method that injects dependencies into an AboutActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
