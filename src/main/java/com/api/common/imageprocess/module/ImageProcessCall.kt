/*
 * Retrofit endpoint that posts an already serialized request body to the cut path and returns the
 * common protobuf response wrapper.
 */
package com.api.common.imageprocess.module

import com.api.msg.CommonProto

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ImageProcessCall {
    @POST("/api/v1/image/cut")
    fun cut(@Body body: RequestBody): Call<CommonProto.ApiDataResp>
}
