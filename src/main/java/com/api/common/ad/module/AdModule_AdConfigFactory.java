/*
 * Lets Dagger build the ad controller on demand. Each get pulls a context, cache and network from
 * their providers and passes them to the module's adConfig method. The static create and adConfig
 * methods let a component either build this factory or call the provider method directly with
 * dependencies it already holds.
 */
package com.api.common.ad.module;

import android.content.Context;

import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ADControl, built by the module from the application context, cache and network.
 */
public final class AdModule_AdConfigFactory implements Factory<ADControl> {
  private final AdModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  public AdModule_AdConfigFactory(AdModule module, Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
  }

  @Override
  public ADControl get() {
    // The dependencies are resolved only here, when an ADControl is requested, not when the
    // factory is built.
    return adConfig(module, contextProvider.get(), commonCacheProvider.get(), commonNetworkProvider.get());
  }

  public static AdModule_AdConfigFactory create(AdModule module, Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider) {
    return new AdModule_AdConfigFactory(module, contextProvider, commonCacheProvider, commonNetworkProvider);
  }

  public static ADControl adConfig(AdModule instance, Context context, CommonCache commonCache, CommonNetwork commonNetwork) {
    // checkNotNullFromProvides throws a NullPointerException if the module's adConfig returns
    // null, since the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.adConfig(context, commonCache, commonNetwork));
  }
}
