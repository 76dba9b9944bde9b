/*
 * Declares the single method that injects dependencies into a HelpActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
