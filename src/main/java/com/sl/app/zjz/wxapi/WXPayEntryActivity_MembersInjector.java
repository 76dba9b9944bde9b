/*
 * Fills the cache and thirdLogin fields of an existing WXPayEntryActivity. injectMembers takes one
 * value from each provider and assigns it through the static helpers, the cache first and then
 * thirdLogin. The helpers write the fields directly, so those fields cannot be private.
 */
package com.sl.app.zjz.wxapi;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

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

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // The providers are queried on every injectMembers call, so injecting the same activity twice
    // fetches and assigns the values again.
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCache(WXPayEntryActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  /**
   * Can be called on its own to set just thirdLogin when the value is already at hand.
   */
  public static void injectThirdLogin(WXPayEntryActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
