/*
 * Declares the single method that injects dependencies into a ShopActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface ShopActivity_GeneratedInjector {
  void injectShopActivity(ShopActivity shopActivity);
}
