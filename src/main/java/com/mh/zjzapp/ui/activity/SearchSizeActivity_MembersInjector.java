/*
 * Sets SearchSizeActivity's zjzDatabase field from a provider. injectMembers asks the provider for
 * one value and passes it to the static setter, which assigns the field directly.
 */
package com.mh.zjzapp.ui.activity;

import com.mh.zjzapp.database.ZjzDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSizeActivity_MembersInjector implements MembersInjector<SearchSizeActivity> {
  private final Provider<ZjzDatabase> zjzDatabaseProvider;

  public SearchSizeActivity_MembersInjector(Provider<ZjzDatabase> zjzDatabaseProvider) {
    this.zjzDatabaseProvider = zjzDatabaseProvider;
  }

  public static MembersInjector<SearchSizeActivity> create(
      Provider<ZjzDatabase> zjzDatabaseProvider) {
    return new SearchSizeActivity_MembersInjector(zjzDatabaseProvider);
  }

  @Override
  public void injectMembers(SearchSizeActivity instance) {
    // The provider is read here, not in the constructor, so nothing is fetched until injection
    // runs.
    injectZjzDatabase(instance, zjzDatabaseProvider.get());
  }

  public static void injectZjzDatabase(SearchSizeActivity instance, ZjzDatabase zjzDatabase) {
    instance.zjzDatabase = zjzDatabase;
  }
}
