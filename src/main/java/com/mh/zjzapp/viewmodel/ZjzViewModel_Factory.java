/*
 * Builds ZjzViewModel instances for Dagger from four providers held by the factory. create()
 * stores the providers, and each get() takes one value from every provider and passes them to
 * newInstance. newInstance calls the view model constructor with network, cache, context and saved
 * state, in that order, so the order of arguments here must match the constructor.
 */
package com.mh.zjzapp.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.api.common.cache.CommonCache;
import com.mh.zjzapp.network.ZjzNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZjzViewModel_Factory implements Factory<ZjzViewModel> {
  private final Provider<ZjzNetwork> zjzNetworkProvider;

  private final Provider<CommonCache> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ZjzViewModel_Factory(Provider<ZjzNetwork> zjzNetworkProvider,
      Provider<CommonCache> cacheProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.zjzNetworkProvider = zjzNetworkProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ZjzViewModel get() {
    // Every provider is queried on each call, so each get() builds a new view model; whether its
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(zjzNetworkProvider.get(), cacheProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static ZjzViewModel_Factory create(Provider<ZjzNetwork> zjzNetworkProvider,
      Provider<CommonCache> cacheProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ZjzViewModel_Factory(zjzNetworkProvider, cacheProvider, contextProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * going through providers.
   */
  public static ZjzViewModel newInstance(ZjzNetwork zjzNetwork, CommonCache cache, Context context,
      SavedStateHandle savedStateHandle) {
    return new ZjzViewModel(zjzNetwork, cache, context, savedStateHandle);
  }
}
