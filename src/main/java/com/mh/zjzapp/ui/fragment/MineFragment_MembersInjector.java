/*
 * Dagger members injector for MineFragment: injectMembers takes a CommonCache from the provider on
 * each call and passes it to the static injectCache. That method assigns the field directly, so
 * cache must be reachable from this package.
 */
package com.mh.zjzapp.ui.fragment;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills cache on MineFragment.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<CommonCache> cacheProvider;

  public MineFragment_MembersInjector(Provider<CommonCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<CommonCache> cacheProvider) {
    return new MineFragment_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The provider is queried on every injection, not once when the injector is created.
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(MineFragment instance, CommonCache cache) {
    instance.cache = cache;
  }
}
