/*
 * Dagger module that builds ThirdLoginImpl from the application context, the shared cache, the
 * network helper and an OkHttpClient, and exposes it only through the ThirdLogin interface.
 */
package com.api.common.thirdlogin

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ThirdLoginModule {
    @Singleton
    @Provides
    fun thirdLogin(
        @ApplicationContext context: Context,
        cache: CommonCache,
        network: CommonNetwork,
        okHttpClient: OkHttpClient
    ): ThirdLogin = ThirdLoginImpl(context, cache, network, okHttpClient)
}
