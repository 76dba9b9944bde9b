package com.mh.zjzapp.ui.fragment;

/**
 * Entry point that fills the injected fields of a AlbumFragment instance.
 */
public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
