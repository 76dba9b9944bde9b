package com.mh.zjzapp.ui.fragment;

/**
 * Entry point that fills the injected fields of a MineFragment instance.
 */
public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
