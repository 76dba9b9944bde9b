/*
 * Fills the cache and thirdLogin fields of a WXPayEntryActivity from two providers, using either
 * the instance method or the static per-field setters.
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
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WXPayEntryActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new WXPayEntryActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  // Takes one value from each provider per call, cache before thirdLogin. Any scoping of the
  // bindings decides whether the same objects come back each time.
  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  // Static so a field can be set from a value in hand. The direct assignment needs the activity's
  // fields to be reachable from this package.
  public static void injectCache(WXPayEntryActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(WXPayEntryActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
