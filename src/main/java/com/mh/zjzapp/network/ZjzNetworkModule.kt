/*
 * Hilt module that supplies the network layer as singletons. Retrofit builds the ZjzNetworkCall
 * proxy, which is then injected together with the common cache, the common network and the
 * application context into ZjzNetworkImpl, exposed only as ZjzNetwork.
 */
package com.mh.zjzapp.network

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ZjzNetworkModule {
    /**
     * retrofit.create builds a proxy that implements the annotated interface.
     */
    @Singleton
    @Provides
    fun zjzNetworkCall(retrofit: Retrofit): ZjzNetworkCall = retrofit.create(ZjzNetworkCall::class.java)

    @Singleton
    @Provides
    fun zjzNetwork(
        commonCache: CommonCache,
        commonNetwork: CommonNetwork,
        zjzNetworkCall: ZjzNetworkCall,
        @ApplicationContext context: Context
    ): ZjzNetwork = ZjzNetworkImpl(commonCache, commonNetwork, zjzNetworkCall, context)
}
