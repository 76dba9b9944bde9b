package com.mh.zjzapp.ui.fragment.album;

/**
 * Entry point that fills the injected fields of an ExportFragment instance.
 */
public interface ExportFragment_GeneratedInjector {
  void injectExportFragment(ExportFragment exportFragment);
}
