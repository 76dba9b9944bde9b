/*
 * Declares the app's server calls, each returning its typed protobuf response inside DataResult;
 * ZjzNetworkModule binds it to ZjzNetworkImpl.
 */
package com.mh.zjzapp.network

import com.api.common.DataResult
import com.api.msg.CommonProto
import com.zjz.msg.ZjzResponse

/**
 * Results come wrapped in DataResult.
 */
interface ZjzNetwork {
    fun help(): DataResult<ZjzResponse.HelpResp>

    fun categories(): DataResult<ZjzResponse.PhotoCategoryResp>

    fun colors(): DataResult<ZjzResponse.PhotoColorResp>

    /**
     * pageNumber and pageSize pick one page of the sizes matching key.
     */
    fun searchPhotoSize(key: String, pageNumber: Int, pageSize: Int): DataResult<ZjzResponse.PhotoSizeResp>

    fun hotPhotoSize(): DataResult<ZjzResponse.PhotoSizeResp>

    fun categoryPhotoSize(categoryId: Long, pageNumber: Int, pageSize: Int): DataResult<ZjzResponse.PhotoSizeResp>

    /**
     * Gives back a plain ApiResp with no typed payload.
     */
    fun makePhotoSize(sizeId: Long): DataResult<CommonProto.ApiResp>
}
