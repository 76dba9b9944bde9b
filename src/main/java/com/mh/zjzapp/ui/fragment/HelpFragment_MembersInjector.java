/*
 * Dagger members injector for HelpFragment: injectMembers takes a CommonCache from the provider on
 * each call and passes it to the static injectCommonCache. That method assigns the field directly,
 * so commonCache must be reachable from this package.
 */
package com.mh.zjzapp.ui.fragment;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills commonCache on HelpFragment.
 */
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<CommonCache> commonCacheProvider;

  public HelpFragment_MembersInjector(Provider<CommonCache> commonCacheProvider) {
    this.commonCacheProvider = commonCacheProvider;
  }

  public static MembersInjector<HelpFragment> create(Provider<CommonCache> commonCacheProvider) {
    return new HelpFragment_MembersInjector(commonCacheProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // A new provider lookup happens on every injection; whether it returns a shared cache depends
    // on how the provider is bound.
    injectCommonCache(instance, commonCacheProvider.get());
  }

  public static void injectCommonCache(HelpFragment instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }
}
