/*
 * Declares the single method that injects dependencies into a SearchSizeActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface SearchSizeActivity_GeneratedInjector {
  void injectSearchSizeActivity(SearchSizeActivity searchSizeActivity);
}
