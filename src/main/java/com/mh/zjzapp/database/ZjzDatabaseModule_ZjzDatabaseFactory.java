/*
 * Dagger factory that wraps an AppDatabase through ZjzDatabaseModule.zjzDatabase. Every get() asks
 * the provider for an AppDatabase and the module builds a new ZjzDatabaseImpl around it.
 */
package com.mh.zjzapp.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ZjzDatabase over the given AppDatabase.
 */
public final class ZjzDatabaseModule_ZjzDatabaseFactory implements Factory<ZjzDatabase> {
  private final ZjzDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ZjzDatabaseModule_ZjzDatabaseFactory(ZjzDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ZjzDatabase get() {
    return zjzDatabase(module, appDatabaseProvider.get());
  }

  public static ZjzDatabaseModule_ZjzDatabaseFactory create(ZjzDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ZjzDatabaseModule_ZjzDatabaseFactory(module, appDatabaseProvider);
  }

  public static ZjzDatabase zjzDatabase(ZjzDatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module becomes a NullPointerException here rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.zjzDatabase(appDatabase));
  }
}
