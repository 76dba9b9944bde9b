/*
 * Dagger module providing singletons: a default OkHttpClient with 10-second timeouts, a client
 * named file with 10-minute timeouts, a Retrofit on the default client, the CommonNetworkCall
 * service made from it, and CommonNetwork backed by CommonNetworkImpl with the cache and
 * application context.
 */
package com.api.common.network

import android.content.Context

import com.api.common.cache.CommonCache

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

@Module
class CommonNetworkModule {
    @Provides
    @Singleton
    fun okHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    /**
     * Only injection points qualified with Named file get this client; the unqualified Retrofit
     * below uses the 10-second one.
     */
    @Provides
    @Singleton
    @Named("file")
    fun okHttpFileClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build()
    }
    @Provides
    @Singleton
    fun releaseRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("api.base.url", "https://app-api.example/"))
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    @Provides
    @Singleton
    fun commonNetworkCall(retrofit: Retrofit): CommonNetworkCall{
        return retrofit.create(CommonNetworkCall::class.java)
    }
    @Provides
    @Singleton
    fun commonNetwork(commonNetworkCall: CommonNetworkCall, commonCache: CommonCache, @ApplicationContext context: Context): CommonNetwork {
        return CommonNetworkImpl(commonNetworkCall,commonCache,context)
    }
}
