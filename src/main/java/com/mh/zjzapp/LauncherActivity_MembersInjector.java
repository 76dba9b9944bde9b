/*
 * Dagger members injector for LauncherActivity. It keeps three providers and asks each for a value
 * on every injectMembers call. Each result goes to a static setter that writes the field directly.
 */
package com.mh.zjzapp;

import com.api.common.ad.module.ADControl;
import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills commonCache, adControl and thirdLogin on LauncherActivity from their providers.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<ADControl> adControlProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public LauncherActivity_MembersInjector(Provider<CommonCache> commonCacheProvider, Provider<ADControl> adControlProvider, Provider<ThirdLogin> thirdLoginProvider) {
    this.commonCacheProvider = commonCacheProvider;
    this.adControlProvider = adControlProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<CommonCache> commonCacheProvider, Provider<ADControl> adControlProvider, Provider<ThirdLogin> thirdLoginProvider) {
    return new LauncherActivity_MembersInjector(commonCacheProvider, adControlProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The order is commonCache, adControl, thirdLogin; if one get() throws, the fields before it
    // stay set and the later ones stay unset.
    injectCommonCache(instance, commonCacheProvider.get());
    injectAdControl(instance, adControlProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCommonCache(LauncherActivity instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectAdControl(LauncherActivity instance, ADControl adControl) {
    instance.adControl = adControl;
  }

  /**
   * Writes the field directly, so thirdLogin must be visible from this package.
   */
  public static void injectThirdLogin(LauncherActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
