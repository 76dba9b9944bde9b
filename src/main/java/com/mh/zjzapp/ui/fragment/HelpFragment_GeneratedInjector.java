package com.mh.zjzapp.ui.fragment;

/**
 * Entry point that fills the injected fields of a HelpFragment instance.
 */
public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
