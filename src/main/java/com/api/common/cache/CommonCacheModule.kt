/*
 * Provides the component's single CommonCache, built from the application context.
 */
package com.api.common.cache

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CommonCacheModule {
    @Singleton
    @Provides
    fun commonCache(@ApplicationContext context: Context): CommonCache = CommonCacheImpl(context)
}
