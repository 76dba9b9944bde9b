/*
 * Injects one ProgressDialog into ShopActivity's progressDialog field. The provider given to
 * create or the constructor is read once each time injectMembers runs.
 */
package com.mh.zjzapp.ui.activity;

import com.api.common.dialog.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ProgressDialog> progressDialogProvider;

  public ShopActivity_MembersInjector(Provider<ProgressDialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<ShopActivity> create(
      Provider<ProgressDialog> progressDialogProvider) {
    return new ShopActivity_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectProgressDialog(ShopActivity instance, ProgressDialog progressDialog) {
    // Direct field write: the field must be non-private, and any earlier value is overwritten.
    instance.progressDialog = progressDialog;
  }
}
