/*
 * Declares the single method that injects dependencies into a PhotoSizeInfoActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface PhotoSizeInfoActivity_GeneratedInjector {
  void injectPhotoSizeInfoActivity(PhotoSizeInfoActivity photoSizeInfoActivity);
}
