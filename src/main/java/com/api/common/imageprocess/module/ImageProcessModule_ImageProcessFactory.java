/*
 * Factory that builds ImageProcess from four providers (cache, network, the Retrofit call and the
 * context) by passing their values to ImageProcessModule.imageProcess. The constructor only stores
 * the providers. Each get() reads all four and calls the module again, so get() keeps no instance
 * between calls.
 */
package com.api.common.imageprocess.module;

import android.content.Context;

import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ImageProcess, built by the module from the cache, network, call and context.
 */
public final class ImageProcessModule_ImageProcessFactory implements Factory<ImageProcess> {
  private final ImageProcessModule module;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  private final Provider<ImageProcessCall> imageProcessCallProvider;

  private final Provider<Context> contextProvider;

  public ImageProcessModule_ImageProcessFactory(ImageProcessModule module, Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider, Provider<ImageProcessCall> imageProcessCallProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
    this.imageProcessCallProvider = imageProcessCallProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageProcess get() {
    // Values are read in the parameter order of imageProcess: cache, network, call, context. Any
    // provider that builds on demand builds its object at this point.
    return imageProcess(module, commonCacheProvider.get(), commonNetworkProvider.get(), imageProcessCallProvider.get(), contextProvider.get());
  }

  public static ImageProcessModule_ImageProcessFactory create(ImageProcessModule module, Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider, Provider<ImageProcessCall> imageProcessCallProvider, Provider<Context> contextProvider) {
    return new ImageProcessModule_ImageProcessFactory(module, commonCacheProvider, commonNetworkProvider, imageProcessCallProvider, contextProvider);
  }

  public static ImageProcess imageProcess(ImageProcessModule instance, CommonCache commonCache, CommonNetwork commonNetwork, ImageProcessCall imageProcessCall, Context context) {
    // The module method returns a newly constructed ImageProcessImpl, so this null check passes
    // for the code shown; a null would throw a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.imageProcess(commonCache, commonNetwork, imageProcessCall, context));
  }
}
