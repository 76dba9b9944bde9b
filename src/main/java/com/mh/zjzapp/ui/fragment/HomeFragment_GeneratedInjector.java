package com.mh.zjzapp.ui.fragment;

/**
 * Entry point that fills the injected fields of a HomeFragment instance.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
