/*
 * Supplies ZjzNetwork for dependency injection from a module plus four providers: cache, common
 * network, ZjzNetworkCall and Android Context. ZjzNetworkModule_ZjzNetworkCallFactory fits the
 * ZjzNetworkCall provider slot, since it implements Factory of ZjzNetworkCall. get pulls one value
 * from each provider and passes them to the static zjzNetwork helper. That helper calls the module
 * method and checks its result for null.
 */
package com.mh.zjzapp.network;

import android.content.Context;

import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ZjzNetworkModule_ZjzNetworkFactory implements Factory<ZjzNetwork> {
  private final ZjzNetworkModule module;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  private final Provider<ZjzNetworkCall> zjzNetworkCallProvider;

  private final Provider<Context> contextProvider;

  public ZjzNetworkModule_ZjzNetworkFactory(ZjzNetworkModule module,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider,
      Provider<ZjzNetworkCall> zjzNetworkCallProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
    this.zjzNetworkCallProvider = zjzNetworkCallProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZjzNetwork get() {
    // The providers are queried in argument order on every call, and this class keeps no result
    // between calls.
    return zjzNetwork(module, commonCacheProvider.get(), commonNetworkProvider.get(), zjzNetworkCallProvider.get(), contextProvider.get());
  }

  public static ZjzNetworkModule_ZjzNetworkFactory create(ZjzNetworkModule module,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider,
      Provider<ZjzNetworkCall> zjzNetworkCallProvider, Provider<Context> contextProvider) {
    return new ZjzNetworkModule_ZjzNetworkFactory(module, commonCacheProvider, commonNetworkProvider, zjzNetworkCallProvider, contextProvider);
  }

  public static ZjzNetwork zjzNetwork(ZjzNetworkModule instance, CommonCache commonCache,
      CommonNetwork commonNetwork, ZjzNetworkCall zjzNetworkCall, Context context) {
    // A module method returning null surfaces here as a NullPointerException instead of reaching
    // code that injects ZjzNetwork.
    return Preconditions.checkNotNullFromProvides(instance.zjzNetwork(commonCache, commonNetwork, zjzNetworkCall, context));
  }
}
