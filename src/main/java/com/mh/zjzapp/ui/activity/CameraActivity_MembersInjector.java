/*
 * Sets CameraActivity's beautyFilter field from a provider. On each call, injectMembers fetches a
 * value from the provider and hands it to the static setter.
 */
package com.mh.zjzapp.ui.activity;

import com.mh.zjzapp.beauty.BeautyFilter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<BeautyFilter> beautyFilterProvider;

  public CameraActivity_MembersInjector(Provider<BeautyFilter> beautyFilterProvider) {
    this.beautyFilterProvider = beautyFilterProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<BeautyFilter> beautyFilterProvider) {
    return new CameraActivity_MembersInjector(beautyFilterProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    injectBeautyFilter(instance, beautyFilterProvider.get());
  }

  public static void injectBeautyFilter(CameraActivity instance, BeautyFilter beautyFilter) {
    // Direct assignment requires the field to be non-private, and it overwrites any earlier value.
    instance.beautyFilter = beautyFilter;
  }
}
