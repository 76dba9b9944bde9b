/*
 * Factory that turns the injected Retrofit into an ImageProcessCall by delegating to
 * ImageProcessModule.imageProcessCall.
 */
package com.api.common.imageprocess.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for the ImageProcessCall Retrofit service.
 */
public final class ImageProcessModule_ImageProcessCallFactory implements Factory<ImageProcessCall> {
  private final ImageProcessModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ImageProcessModule_ImageProcessCallFactory(ImageProcessModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageProcessCall get() {
    // Retrofit is read from its provider here, not in the constructor, so creating the factory
    // does no work for Retrofit; each call asks the module again and caches nothing.
    return imageProcessCall(module, retrofitProvider.get());
  }

  public static ImageProcessModule_ImageProcessCallFactory create(ImageProcessModule module, Provider<Retrofit> retrofitProvider) {
    return new ImageProcessModule_ImageProcessCallFactory(module, retrofitProvider);
  }

  public static ImageProcessCall imageProcessCall(ImageProcessModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws instead of handing null to an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.imageProcessCall(retrofit));
  }
}
