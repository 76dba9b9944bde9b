/*
 * Declares the single method that injects dependencies into a LoginActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
