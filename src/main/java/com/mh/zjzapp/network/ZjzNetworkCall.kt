/*
 * Retrofit endpoint definitions, each a POST to a path under /api/v1/zjz that takes a prebuilt
 * RequestBody. Six of them return the nullable ApiDataResp, since a response body may be absent;
 * makePhotoSize alone returns ApiResp. The typed ZjzNetwork methods are served through these
 * calls.
 */
package com.mh.zjzapp.network

import com.api.msg.CommonProto
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ZjzNetworkCall {
    @POST("/api/v1/zjz/help")
    fun help(@Body body: RequestBody): Call<CommonProto.ApiDataResp?>

    @POST("/api/v1/zjz/photo/categories")
    fun categories(@Body body: RequestBody): Call<CommonProto.ApiDataResp?>

    @POST("/api/v1/zjz/photo/colors")
    fun colors(@Body body: RequestBody): Call<CommonProto.ApiDataResp?>

    @POST("/api/v1/zjz/photo/search")
    fun searchPhotoSize(@Body body: RequestBody): Call<CommonProto.ApiDataResp?>

    /**
     * Hot sizes are fetched from the /photo/size path.
     */
    @POST("/api/v1/zjz/photo/size")
    fun hotPhotoSize(@Body body: RequestBody): Call<CommonProto.ApiDataResp?>

    @POST("/api/v1/zjz/photo/category")
    fun categoryPhotoSize(@Body body: RequestBody): Call<CommonProto.ApiDataResp?>

    @POST("/api/v1/zjz/photo/make")
    fun makePhotoSize(@Body body: RequestBody): Call<CommonProto.ApiResp>
}
