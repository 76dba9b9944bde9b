/*
 * Fills ShowZjzActivity's zjzDatabase and progressDialog fields. injectMembers reads each provider
 * once, database first, and passes the values to the static setters, which can also be called on
 * their own.
 */
package com.mh.zjzapp.ui.activity;

import com.api.common.dialog.ProgressDialog;
import com.mh.zjzapp.database.ZjzDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowZjzActivity_MembersInjector implements MembersInjector<ShowZjzActivity> {
  private final Provider<ZjzDatabase> zjzDatabaseProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public ShowZjzActivity_MembersInjector(Provider<ZjzDatabase> zjzDatabaseProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.zjzDatabaseProvider = zjzDatabaseProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<ShowZjzActivity> create(Provider<ZjzDatabase> zjzDatabaseProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    // create only wraps the constructor, and both providers stay unread until injection.
    return new ShowZjzActivity_MembersInjector(zjzDatabaseProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(ShowZjzActivity instance) {
    injectZjzDatabase(instance, zjzDatabaseProvider.get());
    // Runs only after the database field is set, so if the database provider throws,
    // progressDialog is left unassigned.
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectZjzDatabase(ShowZjzActivity instance, ZjzDatabase zjzDatabase) {
    instance.zjzDatabase = zjzDatabase;
  }

  public static void injectProgressDialog(ShowZjzActivity instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
