/*
 * Sends a person cut-out request synchronously. It builds a protobuf request around the image
 * file's bytes, posts it through the Retrofit call with execute, and leaves unpacking the reply to
 * requestApiDataResp. Any exception thrown along the way becomes errorNoNetwork.
 */
package com.api.common.imageprocess.module

import android.content.Context

import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.common.util.NetworkUtils.errorNoNetwork
import com.api.common.util.NetworkUtils.messageToBody
import com.api.common.util.NetworkUtils.requestApiDataResp
import com.api.image.process.msg.ImageProcessResponse.ImageCutResp
import com.api.msg.CommonRequest.ImageCutReq
import com.google.protobuf.ByteString
import com.orhanobut.logger.Logger

import java.io.File

/**
 * Posts the image file's bytes with the request head and access token; on "1100" the token is
 * refreshed and the request sent once more.
 */
class ImageProcessImpl(
    val cache: CommonCache,
    val network: CommonNetwork,
    val call: ImageProcessCall,
    val context: Context,
) : ImageProcess {

    override fun Cut(path: String): DataResult<ImageCutResp> {
        return try {
            // req reads the access token from the cache each time it runs. A request rebuilt after
            // setAccessToken therefore carries the new token, and the file is read again.
            requestApiDataResp<ImageCutResp>(req = {
                ImageCutReq.newBuilder().setHead(network.requestHead).setAccessToken(cache.getAccessToken())
                    .setImage(ByteString.copyFrom(File(path).readBytes())).build()
            }, resp = {
                call.cut(messageToBody(it)).execute()
            }, refreshToken = network::refreshToken, setAccessToken = cache::setAccessToken)
        } catch (e: Exception) {
            // Errors from reading the file and from execute both end up here, and the caller sees
            // both as no network.
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }
}
