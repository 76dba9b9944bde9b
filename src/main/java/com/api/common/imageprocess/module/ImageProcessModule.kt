/*
 * Dagger module for the image-processing service: Retrofit builds the ImageProcessCall interface,
 * and that call, with the shared cache, the network helper and the application context, goes into
 * ImageProcessImpl, which is exposed only as ImageProcess.
 */
package com.api.common.imageprocess.module

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ImageProcessModule {
    @Singleton
    @Provides
    fun imageProcessCall(retrofit: Retrofit): ImageProcessCall = retrofit.create(ImageProcessCall::class.java)

    @Singleton
    @Provides
    fun imageProcess(
        commonCache: CommonCache,
        commonNetwork: CommonNetwork,
        imageProcessCall: ImageProcessCall,
        @ApplicationContext context: Context
    ): ImageProcess = ImageProcessImpl(commonCache, commonNetwork, imageProcessCall, context)
}
