/*
 * Supplies ADControl to Dagger, built as ADControlImpl from the application context, CommonCache
 * and CommonNetwork. The Singleton scope makes every injection within its component share one
 * instance.
 */
package com.api.common.ad.module

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Suppress("unused")
@Module
class AdModule {

    @Singleton
    @Provides
    fun adConfig(
        @ApplicationContext context: Context,
        commonCache: CommonCache,
        commonNetwork: CommonNetwork,
    ): ADControl = ADControlImpl(context, commonCache, commonNetwork)

}
