package com.mh.zjzapp.database

import com.api.common.cache.CommonCache
import com.api.common.room.module.CommonRoom
import dagger.Module
import dagger.Provides

@Module
class ZjzDatabaseModule {
    /**
     * CommonRoom keeps one open database per name, so every call hands back the same one.
     */
    @Provides
    fun appDatabase(commonCache: CommonCache, commonRoom: CommonRoom): AppDatabase =
        commonRoom.room("zjz", AppDatabase::class.java, arrayOf())

    @Provides
    fun zjzDatabase(appDatabase: AppDatabase): ZjzDatabase = ZjzDatabaseImpl(appDatabase)
}
