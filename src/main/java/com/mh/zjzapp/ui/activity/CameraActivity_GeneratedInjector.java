/*
 * Declares the single method that injects dependencies into a CameraActivity.
 */
package com.mh.zjzapp.ui.activity;

public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
