/*
 * Injector that fills the two fields of a WXBaseActivity. injectMembers reads the cache provider
 * and then the ThirdLogin provider, writing each value straight into its lateinit field.
 */
package com.api.common.ui.activity;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills cache and thirdLogin on WXBaseActivity from their providers.
 */
public final class WXBaseActivity_MembersInjector implements MembersInjector<WXBaseActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WXBaseActivity_MembersInjector(Provider<CommonCache> cacheProvider, Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WXBaseActivity> create(Provider<CommonCache> cacheProvider, Provider<ThirdLogin> thirdLoginProvider) {
    return new WXBaseActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(WXBaseActivity instance) {
    // Until this runs, reading either lateinit field on the activity throws
    // UninitializedPropertyAccessException.
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCache(WXBaseActivity instance, CommonCache cache) {
    // The direct field write works because a Kotlin lateinit property exposes its backing field
    // with the setter's visibility.
    instance.cache = cache;
  }

  public static void injectThirdLogin(WXBaseActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
