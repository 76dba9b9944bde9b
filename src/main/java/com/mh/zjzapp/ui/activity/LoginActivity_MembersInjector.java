/*
 * Sets LoginActivity's commonCache, thirdLogin and progressDialog fields from three providers. The
 * providers are kept from construction, and each is asked for one value per injectMembers call.
 * Each static setter assigns one field directly, so it also works on its own.
 */
package com.mh.zjzapp.ui.activity;

import com.api.common.cache.CommonCache;
import com.api.common.dialog.ProgressDialog;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public LoginActivity_MembersInjector(Provider<CommonCache> commonCacheProvider,
      Provider<ThirdLogin> thirdLoginProvider, Provider<ProgressDialog> progressDialogProvider) {
    this.commonCacheProvider = commonCacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<CommonCache> commonCacheProvider,
      Provider<ThirdLogin> thirdLoginProvider, Provider<ProgressDialog> progressDialogProvider) {
    return new LoginActivity_MembersInjector(commonCacheProvider, thirdLoginProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The order is commonCache, thirdLogin, progressDialog. An exception from an earlier provider
    // leaves the later fields untouched.
    injectCommonCache(instance, commonCacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectCommonCache(LoginActivity instance, CommonCache commonCache) {
    // Writing to instance.commonCache directly needs the field to be non-private. Nothing checks
    // for null, so any value the provider returns is stored as is.
    instance.commonCache = commonCache;
  }

  public static void injectThirdLogin(LoginActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }

  public static void injectProgressDialog(LoginActivity instance, ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
