/*
 * Fills the cache and thirdLogin fields of a WXEntryActivity from two providers, using either the
 * instance method or the static per-field setters.
 */
package com.elvovia.meiyanzjz.wxapi;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WXEntryActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new WXEntryActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  // Draws one value from each provider on every call, cache first and then thirdLogin. Whether
  // repeated calls share instances depends on each binding's scope.
  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  // Static so a caller that already holds a value can set the field without a provider. The
  // assignment needs the field to be reachable from this package.
  public static void injectCache(WXEntryActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(WXEntryActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
