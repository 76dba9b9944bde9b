/*
 * Dagger members injector for ExportFragment: injectMembers takes a ZjzDatabase from the provider
 * on each call and passes it to the static injectZjzDatabase. That method assigns the field
 * directly, so zjzDatabase must be reachable from this package.
 */
package com.mh.zjzapp.ui.fragment.album;

import com.mh.zjzapp.database.ZjzDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills zjzDatabase on ExportFragment.
 */
public final class ExportFragment_MembersInjector implements MembersInjector<ExportFragment> {
  private final Provider<ZjzDatabase> zjzDatabaseProvider;

  public ExportFragment_MembersInjector(Provider<ZjzDatabase> zjzDatabaseProvider) {
    this.zjzDatabaseProvider = zjzDatabaseProvider;
  }

  public static MembersInjector<ExportFragment> create(Provider<ZjzDatabase> zjzDatabaseProvider) {
    return new ExportFragment_MembersInjector(zjzDatabaseProvider);
  }

  @Override
  public void injectMembers(ExportFragment instance) {
    // The provider is queried on every injection, not once when the injector is created.
    injectZjzDatabase(instance, zjzDatabaseProvider.get());
  }

  public static void injectZjzDatabase(ExportFragment instance, ZjzDatabase zjzDatabase) {
    instance.zjzDatabase = zjzDatabase;
  }
}
