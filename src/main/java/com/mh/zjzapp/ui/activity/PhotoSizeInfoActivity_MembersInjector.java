/*
 * Fills PhotoSizeInfoActivity's zjzProcess, progress, zjzDatabase and imageProcess fields. Each
 * provider is held from construction and asked for one value per injectMembers call. That value is
 * then passed to a matching static setter, and each setter assigns one field and can be used
 * without an injector instance.
 */
package com.mh.zjzapp.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.api.common.imageprocess.module.ImageProcess;
import com.mh.zjzapp.database.ZjzDatabase;
import com.mh.zjzapp.process.ZjzProcess;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields on PhotoSizeInfoActivity. The dialog goes into a field named progress, not
 * progressDialog.
 */
public final class PhotoSizeInfoActivity_MembersInjector implements MembersInjector<PhotoSizeInfoActivity> {
  private final Provider<ZjzProcess> zjzProcessProvider;

  private final Provider<ProgressDialog> progressProvider;

  private final Provider<ZjzDatabase> zjzDatabaseProvider;

  private final Provider<ImageProcess> imageProcessProvider;

  public PhotoSizeInfoActivity_MembersInjector(Provider<ZjzProcess> zjzProcessProvider,
      Provider<ProgressDialog> progressProvider, Provider<ZjzDatabase> zjzDatabaseProvider,
      Provider<ImageProcess> imageProcessProvider) {
    this.zjzProcessProvider = zjzProcessProvider;
    this.progressProvider = progressProvider;
    this.zjzDatabaseProvider = zjzDatabaseProvider;
    this.imageProcessProvider = imageProcessProvider;
  }

  public static MembersInjector<PhotoSizeInfoActivity> create(
      Provider<ZjzProcess> zjzProcessProvider, Provider<ProgressDialog> progressProvider,
      Provider<ZjzDatabase> zjzDatabaseProvider, Provider<ImageProcess> imageProcessProvider) {
    // The argument order follows the constructor. All four Provider types differ, so swapping two
    // arguments fails to compile instead of crossing fields.
    return new PhotoSizeInfoActivity_MembersInjector(zjzProcessProvider, progressProvider, zjzDatabaseProvider, imageProcessProvider);
  }

  @Override
  public void injectMembers(PhotoSizeInfoActivity instance) {
    // Values are fetched and assigned in the order zjzProcess, progress, zjzDatabase,
    // imageProcess. A provider that throws leaves every field after it at its previous value.
    injectZjzProcess(instance, zjzProcessProvider.get());
    injectProgress(instance, progressProvider.get());
    injectZjzDatabase(instance, zjzDatabaseProvider.get());
    injectImageProcess(instance, imageProcessProvider.get());
  }

  public static void injectZjzProcess(PhotoSizeInfoActivity instance, ZjzProcess zjzProcess) {
    instance.zjzProcess = zjzProcess;
  }

  public static void injectProgress(PhotoSizeInfoActivity instance, ProgressDialog progress) {
    instance.progress = progress;
  }

  public static void injectZjzDatabase(PhotoSizeInfoActivity instance, ZjzDatabase zjzDatabase) {
    // No null check is made, so whatever the provider returns replaces the current field value.
    instance.zjzDatabase = zjzDatabase;
  }

  public static void injectImageProcess(PhotoSizeInfoActivity instance,
      ImageProcess imageProcess) {
    instance.imageProcess = imageProcess;
  }
}
