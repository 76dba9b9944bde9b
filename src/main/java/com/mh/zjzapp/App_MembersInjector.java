/*
 * Dagger members injector for App. The constructor stores one Provider per field. Each
 * injectMembers call asks every provider for a value and passes it to the matching static setter.
 * The static setters assign a field directly, so a caller that already holds a value can inject
 * one field without going through providers.
 */
package com.mh.zjzapp;

import com.api.common.ad.module.ADControl;
import com.api.common.cache.CommonCache;
import com.api.common.init.CommonInit;
import com.mh.zjzapp.process.ZjzProcess;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills commonInit, commonCache, zjzProcess and adControl on App from their providers.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CommonInit> commonInitProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<ZjzProcess> zjzProcessProvider;

  private final Provider<ADControl> adControlProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public App_MembersInjector(Provider<CommonInit> commonInitProvider, Provider<CommonCache> commonCacheProvider, Provider<ZjzProcess> zjzProcessProvider, Provider<ADControl> adControlProvider) {
    this.commonInitProvider = commonInitProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.zjzProcessProvider = zjzProcessProvider;
    this.adControlProvider = adControlProvider;
  }

  public static MembersInjector<App> create(Provider<CommonInit> commonInitProvider, Provider<CommonCache> commonCacheProvider, Provider<ZjzProcess> zjzProcessProvider, Provider<ADControl> adControlProvider) {
    return new App_MembersInjector(commonInitProvider, commonCacheProvider, zjzProcessProvider, adControlProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Values are fetched in this order, so if a provider's get() throws, the fields before it are
    // already set and the ones after it are not.
    injectCommonInit(instance, commonInitProvider.get());
    injectCommonCache(instance, commonCacheProvider.get());
    injectZjzProcess(instance, zjzProcessProvider.get());
    injectAdControl(instance, adControlProvider.get());
  }

  /**
   * Assigns straight to App's field, so that field must be visible from this package for the code
   * to compile.
   */
  public static void injectCommonInit(App instance, CommonInit commonInit) {
    instance.commonInit = commonInit;
  }

  public static void injectCommonCache(App instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectZjzProcess(App instance, ZjzProcess zjzProcess) {
    instance.zjzProcess = zjzProcess;
  }

  public static void injectAdControl(App instance, ADControl adControl) {
    instance.adControl = adControl;
  }
}
