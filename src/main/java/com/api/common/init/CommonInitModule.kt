/*
 * Dagger module that gives CommonInit as a CommonInitImpl built from the application context and
 * the network helper.
 */
package com.api.common.init

import android.content.Context
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CommonInitModule {
    @Singleton
    @Provides
    fun commonInit(@ApplicationContext context: Context, commonNetwork: CommonNetwork): CommonInit =
        CommonInitImpl(context, commonNetwork)
}
