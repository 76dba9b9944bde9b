/*
 * Dagger factory for AppDatabase. Each get() fetches a CommonCache and a CommonRoom and passes
 * both to ZjzDatabaseModule.appDatabase. That method opens the database named "zjz" through
 * CommonRoom.room with an empty array argument.
 */
package com.mh.zjzapp.database;

import com.api.common.cache.CommonCache;
import com.api.common.room.module.CommonRoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppDatabase, opened by the module through CommonRoom.
 */
public final class ZjzDatabaseModule_AppDatabaseFactory implements Factory<AppDatabase> {
  private final ZjzDatabaseModule module;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonRoom> commonRoomProvider;

  public ZjzDatabaseModule_AppDatabaseFactory(ZjzDatabaseModule module, Provider<CommonCache> commonCacheProvider, Provider<CommonRoom> commonRoomProvider) {
    this.module = module;
    this.commonCacheProvider = commonCacheProvider;
    this.commonRoomProvider = commonRoomProvider;
  }

  @Override
  public AppDatabase get() {
    // Both providers are called on every get(), so each call reaches CommonRoom.room again.
    return appDatabase(module, commonCacheProvider.get(), commonRoomProvider.get());
  }

  public static ZjzDatabaseModule_AppDatabaseFactory create(ZjzDatabaseModule module, Provider<CommonCache> commonCacheProvider, Provider<CommonRoom> commonRoomProvider) {
    return new ZjzDatabaseModule_AppDatabaseFactory(module, commonCacheProvider, commonRoomProvider);
  }

  public static AppDatabase appDatabase(ZjzDatabaseModule instance, CommonCache commonCache, CommonRoom commonRoom) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.appDatabase(commonCache, commonRoom));
  }
}
