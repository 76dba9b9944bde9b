/*
 * Sets ChangeBackgroundActivity's zjzProcess, progressDialog and imageProcess fields by pulling
 * one value from each provider during injectMembers. The providers are stored at construction and
 * read only at injection time. Each static inject method sets exactly one field and can be called
 * without an instance of this class.
 */
package com.mh.zjzapp.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.api.common.imageprocess.module.ImageProcess;
import com.mh.zjzapp.process.ZjzProcess;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of ChangeBackgroundActivity from their providers. Field names here must match
 * the activity's fields exactly.
 */
public final class ChangeBackgroundActivity_MembersInjector implements MembersInjector<ChangeBackgroundActivity> {
  private final Provider<ZjzProcess> zjzProcessProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<ImageProcess> imageProcessProvider;

  public ChangeBackgroundActivity_MembersInjector(Provider<ZjzProcess> zjzProcessProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<ImageProcess> imageProcessProvider) {
    this.zjzProcessProvider = zjzProcessProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.imageProcessProvider = imageProcessProvider;
  }

  public static MembersInjector<ChangeBackgroundActivity> create(
      Provider<ZjzProcess> zjzProcessProvider, Provider<ProgressDialog> progressDialogProvider,
      Provider<ImageProcess> imageProcessProvider) {
    return new ChangeBackgroundActivity_MembersInjector(zjzProcessProvider, progressDialogProvider, imageProcessProvider);
  }

  @Override
  public void injectMembers(ChangeBackgroundActivity instance) {
    // Fields are assigned in a fixed order: zjzProcess, then progressDialog, then imageProcess. If
    // a provider throws, the fields after it keep their previous values.
    injectZjzProcess(instance, zjzProcessProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectImageProcess(instance, imageProcessProvider.get());
  }

  public static void injectZjzProcess(ChangeBackgroundActivity instance, ZjzProcess zjzProcess) {
    // There is no null check, so a repeated injectMembers call replaces all three fields with
    // whatever the providers return.
    instance.zjzProcess = zjzProcess;
  }

  public static void injectProgressDialog(ChangeBackgroundActivity instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectImageProcess(ChangeBackgroundActivity instance,
      ImageProcess imageProcess) {
    instance.imageProcess = imageProcess;
  }
}
