/*
 * Declares the single method that injects dependencies into a CategoriesActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface CategoriesActivity_GeneratedInjector {
  void injectCategoriesActivity(CategoriesActivity categoriesActivity);
}
