package com.mh.zjzapp;

/**
 * Entry point that fills the injected fields of a LauncherActivity instance.
 */
public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
