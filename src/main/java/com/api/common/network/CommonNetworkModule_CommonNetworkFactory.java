/*
 * Factory that builds CommonNetwork from three providers (the Retrofit call interface, the cache
 * and the context) by handing their values to CommonNetworkModule.commonNetwork. Nothing is read
 * in the constructor, so building the factory triggers no network or cache setup.
 */
package com.api.common.network;

import android.content.Context;

import com.api.common.cache.CommonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CommonNetwork, built by the module from the call, cache and application context.
 */
public final class CommonNetworkModule_CommonNetworkFactory implements Factory<CommonNetwork> {
  private final CommonNetworkModule module;

  private final Provider<CommonNetworkCall> commonNetworkCallProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<Context> contextProvider;

  public CommonNetworkModule_CommonNetworkFactory(CommonNetworkModule module, Provider<CommonNetworkCall> commonNetworkCallProvider, Provider<CommonCache> commonCacheProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.commonNetworkCallProvider = commonNetworkCallProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonNetwork get() {
    // Providers are read in the order of commonNetwork's parameters: call, cache, context. Every
    // get() reads all three again.
    return commonNetwork(module, commonNetworkCallProvider.get(), commonCacheProvider.get(), contextProvider.get());
  }

  public static CommonNetworkModule_CommonNetworkFactory create(CommonNetworkModule module, Provider<CommonNetworkCall> commonNetworkCallProvider, Provider<CommonCache> commonCacheProvider, Provider<Context> contextProvider) {
    return new CommonNetworkModule_CommonNetworkFactory(module, commonNetworkCallProvider, commonCacheProvider, contextProvider);
  }

  public static CommonNetwork commonNetwork(CommonNetworkModule instance, CommonNetworkCall commonNetworkCall, CommonCache commonCache, Context context) {
    // Throws if the module method yields null. This keeps a null CommonNetwork from reaching the
    // modules in this document that take one: image processing, init and third-party login.
    return Preconditions.checkNotNullFromProvides(instance.commonNetwork(commonNetworkCall, commonCache, context));
  }
}
