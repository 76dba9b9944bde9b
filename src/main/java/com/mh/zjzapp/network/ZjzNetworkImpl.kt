/*
 * Implements ZjzNetwork for photo-size categories, sizes, search, colors, size making and help.
 * Each method builds a protobuf request with the shared request head and the cached access token,
 * sends it through zjzNetworkCall with a blocking execute(), and turns the reply into a
 * DataResult. When the HTTP call succeeds but the business code is "1100", the method asks
 * commonNetwork for a new token, stores it in commonCache, rebuilds the request and sends it once
 * more. Otherwise only code "200" with an Any payload of the expected type counts as success; HTTP
 * failures map to the 501/503/504 helpers or a no-network error, and any exception is logged and
 * reported as no network.
 */
package com.mh.zjzapp.network

import android.content.Context
import android.util.Log

import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.common.util.NetworkUtils.errorDataResp
import com.api.common.util.NetworkUtils.getError501
import com.api.common.util.NetworkUtils.getError503
import com.api.common.util.NetworkUtils.getError504
import com.api.common.util.NetworkUtils.getErrorNoNetwork
import com.api.common.util.NetworkUtils.messageToBody
import com.api.common.util.NetworkUtils.requestApiResp
import com.api.msg.CommonProto
import com.zjz.msg.ZjzRequest
import com.zjz.msg.ZjzResponse

/**
 * The access token in commonCache is the only state these methods change. If two calls run at the
 * same time and both get "1100", each refreshes and each writes the token, and the later write is
 * the one that stays. Every call blocks its thread for one or two round trips.
 */
class ZjzNetworkImpl(
    private val commonCache: CommonCache,
    private val commonNetwork: CommonNetwork,
    private val zjzNetworkCall: ZjzNetworkCall,
    val context: Context
) : ZjzNetwork {
    /**
     * Sends only the head and token, and expects a PhotoCategoryResp packed in the reply's Any
     * field.
     */
    override fun categories(): DataResult<ZjzResponse.PhotoCategoryResp> {
        return try {
            // The token is read from the cache at this moment. The retry below rebuilds the
            // request for that reason, so it can pick up the refreshed value.
            val req = ZjzRequest.PhotoSizeCommonReq.newBuilder().setHead(commonNetwork.requestHead)
                .setAccessToken(commonCache.getAccessToken()).build()
            // messageToBody turns the built message into the request body. An exception from
            // execute() or from reading the body skips the rest of the block and lands in the
            // catch at the end.
            val response = zjzNetworkCall.categories(messageToBody(req)).execute()
            // code "1100": the access token has expired, refresh it and retry once
            if (response.isSuccessful && response.body()?.code == "1100") {
                // A refresh failure is returned unchanged. A success carries the new token, which
                // is saved before the retry.
                when (val refreshResult = commonNetwork.refreshToken()) {
                    is DataResult.Success -> {
                        // The token must be stored before req2 is built, because req2 reads it
                        // back through getAccessToken rather than from refreshResult.
                        commonCache.setAccessToken(refreshResult.data.accessToken)
                        // A built protobuf message is immutable, so changing the token needs a
                        // fresh builder. The head is also read again from commonNetwork.
                        val req2 = ZjzRequest.PhotoSizeCommonReq.newBuilder()
                            .setHead(commonNetwork.requestHead)
                            .setAccessToken(commonCache.getAccessToken()).build()
                        // This second call is final. If it also answers "1100", there is no
                        // further refresh: "1100" fails the "200" check below and comes back as
                        // DataResult.Error("1100", msg).
                        val response2 = zjzNetworkCall.categories(messageToBody(req2)).execute()
                        if (response2.isSuccessful) {
                            // A null body is replaced by errorDataResp(), so the code checks below
                            // still run instead of dereferencing null.
                            val data = response2.body() ?: errorDataResp()
                            // The literal goes on the left, and only the exact string "200" counts
                            // as success. Any other business code becomes an Error carrying the
                            // server's own code and msg.
                            if ("200" == data.code) {
                                // Any.is compares the packed type against PhotoCategoryResp. A
                                // missing payload, or one of another type, yields an Error instead
                                // of letting unpack throw.
                                if (data.hasData() && data.data.`is`(ZjzResponse.PhotoCategoryResp::class.java)) {
                                    // unpack parses the payload bytes. Malformed bytes throw, and
                                    // the catch reports that as a no-network error.
                                    DataResult.Success(data.data.unpack(ZjzResponse.PhotoCategoryResp::class.java))
                                } else {
                                    // The server code ("200") is kept, but the message is a fixed
                                    // no-data text rather than data.msg.
                                    DataResult.Error(data.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(data.code, data.msg)
                            }
                        } else {
                            // isSuccessful is false for any status outside 200–299. Only 501, 503
                            // and 504 get their own helpers. For example, a 500 or a 404 falls
                            // through to getErrorNoNetwork().
                            if (response2.code() == 501) {
                                getError501()
                            } else if (response2.code() == 503) {
                                getError503()
                            } else if (response2.code() == 504) {
                                getError504()
                            } else {
                                getErrorNoNetwork()
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // The cached token is left as it was, and the request is not sent again.
                        refreshResult
                    }
                }
            } else {
                // Reached when the first call failed at the HTTP level, or when it succeeded with
                // any code other than "1100". A null body also lands here, because the safe call
                // yields null and null never equals "1100".
                if (response.isSuccessful) {
                    // The same mapping as the retry path, applied to the first response.
                    val data = response.body() ?: errorDataResp()
                    if ("200" == data.code) {
                        if (data.hasData() && data.data.`is`(ZjzResponse.PhotoCategoryResp::class.java)) {
                            DataResult.Success(data.data.unpack(ZjzResponse.PhotoCategoryResp::class.java))
                        } else {
                            DataResult.Error(data.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(data.code, data.msg)
                    }
                } else {
                    // For example, status 503 returns getError503(), while 502 returns
                    // getErrorNoNetwork().
                    if (response.code() == 501) {
                        getError501()
                    } else if (response.code() == 503) {
                        getError503()
                    } else if (response.code() == 504) {
                        getError504()
                    } else {
                        getErrorNoNetwork()
                    }
                }
            }
        } catch (e: Exception) {
            // This catches any Exception from the whole block, whether a network I/O failure, a
            // body conversion error or an unpack failure. It logs at info level under "http_repo",
            // and every cause is reported as getErrorNoNetwork().
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }

    /**
     * categoryId, pageNumber and pageSize are passed to the request unchecked; no range or zero
     * check happens here. The same three values go into the retry, so a refreshed call asks for
     * the same page.
     */
    override fun categoryPhotoSize(
        categoryId: Long,
        pageNumber: Int,
        pageSize: Int
    ): DataResult<ZjzResponse.PhotoSizeResp> {
        return try {
            // PhotoSizeCategoryReq carries the category and paging fields in addition to the head
            // and token.
            val req = ZjzRequest.PhotoSizeCategoryReq.newBuilder().setHead(commonNetwork.requestHead)
                .setAccessToken(commonCache.getAccessToken()).setCategoryId(categoryId)
                .setPageNumber(pageNumber).setPageSize(pageSize).build()
            val response = zjzNetworkCall.categoryPhotoSize(messageToBody(req)).execute()
            // As in categories(), only a successful HTTP response with code "1100" triggers the
            // single refresh and retry.
            if (response.isSuccessful && response.body()?.code == "1100") {
                when (val refreshResult = commonNetwork.refreshToken()) {
                    is DataResult.Success -> {
                        // Saved first, so the rebuilt request below reads the new token from the
                        // cache.
                        commonCache.setAccessToken(refreshResult.data.accessToken)
                        val req2 = ZjzRequest.PhotoSizeCategoryReq.newBuilder()
                            .setHead(commonNetwork.requestHead)
                            .setAccessToken(commonCache.getAccessToken()).setCategoryId(categoryId)
                            .setPageNumber(pageNumber).setPageSize(pageSize).build()
                        // The retried call's response is handled once. A second "1100" is returned
                        // as an Error rather than refreshed again.
                        val response2 =
                            zjzNetworkCall.categoryPhotoSize(messageToBody(req2)).execute()
                        if (response2.isSuccessful) {
                            val data = response2.body() ?: errorDataResp()
                            if ("200" == data.code) {
                                // The payload must be a PhotoSizeResp. Any other packed type gives
                                // the fixed no-data Error.
                                if (data.hasData() && data.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                                    DataResult.Success(data.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                                } else {
                                    DataResult.Error(data.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(data.code, data.msg)
                            }
                        } else {
                            // Non-2xx status mapping: 501, 503 and 504 each have a helper, and
                            // every other status gives getErrorNoNetwork().
                            if (response2.code() == 501) {
                                getError501()
                            } else if (response2.code() == 503) {
                                getError503()
                            } else if (response2.code() == 504) {
                                getError504()
                            } else {
                                getErrorNoNetwork()
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // The refresh error goes back to the caller as-is, without a second
                        // request.
                        refreshResult
                    }
                }
            } else {
                // The first response is used directly when it failed at the HTTP level or did not
                // carry "1100".
                if (response.isSuccessful) {
                    val data = response.body() ?: errorDataResp()
                    if ("200" == data.code) {
                        // The same type guard as the retry path, so unpack only runs on a
                        // PhotoSizeResp payload.
                        if (data.hasData() && data.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                            DataResult.Success(data.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                        } else {
                            DataResult.Error(data.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(data.code, data.msg)
                    }
                } else {
                    // For example, status 504 returns getError504().
                    if (response.code() == 501) {
                        getError501()
                    } else if (response.code() == 503) {
                        getError503()
                    } else if (response.code() == 504) {
                        getError504()
                    } else {
                        getErrorNoNetwork()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including unpack parse failures, is logged and reported as no
            // network.
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }

    /**
     * Uses the same head-and-token request as categories(), but unpacks a PhotoSizeResp.
     */
    override fun hotPhotoSize(): DataResult<ZjzResponse.PhotoSizeResp> {
        return try {
            val req = ZjzRequest.PhotoSizeCommonReq.newBuilder().setHead(commonNetwork.requestHead)
                .setAccessToken(commonCache.getAccessToken()).build()
            val response = zjzNetworkCall.hotPhotoSize(messageToBody(req)).execute()
            // A refresh happens only on HTTP success with code "1100". Every other outcome takes
            // the else branch.
            if (response.isSuccessful && response.body()?.code == "1100") {
                when (val refreshResult = commonNetwork.refreshToken()) {
                    is DataResult.Success -> {
                        // The new token must be in the cache before req2 reads it.
                        commonCache.setAccessToken(refreshResult.data.accessToken)
                        val req2 = ZjzRequest.PhotoSizeCommonReq.newBuilder()
                            .setHead(commonNetwork.requestHead)
                            .setAccessToken(commonCache.getAccessToken()).build()
                        // Sent once. Its result is final, whatever its code.
                        val response2 = zjzNetworkCall.hotPhotoSize(messageToBody(req2)).execute()
                        if (response2.isSuccessful) {
                            val data = response2.body() ?: errorDataResp()
                            if ("200" == data.code) {
                                // Only a PhotoSizeResp payload becomes Success.
                                if (data.hasData() && data.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                                    DataResult.Success(data.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                                } else {
                                    DataResult.Error(data.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(data.code, data.msg)
                            }
                        } else {
                            // A status outside 200–299 is mapped here, with unlisted statuses
                            // treated as no network.
                            if (response2.code() == 501) {
                                getError501()
                            } else if (response2.code() == 503) {
                                getError503()
                            } else if (response2.code() == 504) {
                                getError504()
                            } else {
                                getErrorNoNetwork()
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // The failed refresh result is passed through unchanged.
                        refreshResult
                    }
                }
            } else {
                // The first response is used as-is when no refresh applies.
                if (response.isSuccessful) {
                    val data = response.body() ?: errorDataResp()
                    if ("200" == data.code) {
                        // The type guard keeps unpack from throwing on a payload of another type.
                        if (data.hasData() && data.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                            DataResult.Success(data.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                        } else {
                            DataResult.Error(data.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(data.code, data.msg)
                    }
                } else {
                    // For example, status 501 returns getError501().
                    if (response.code() == 501) {
                        getError501()
                    } else if (response.code() == 503) {
                        getError503()
                    } else if (response.code() == 504) {
                        getError504()
                    } else {
                        getErrorNoNetwork()
                    }
                }
            }
        } catch (e: Exception) {
            // Logged under the same tag as the other methods, and mapped to the no-network error.
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }

    /**
     * key goes into the request unchanged, so an empty key is not rejected here. pageNumber and
     * pageSize are passed without checks and reused for the retry.
     */
    override fun searchPhotoSize(
        key: String,
        pageNumber: Int,
        pageSize: Int
    ): DataResult<ZjzResponse.PhotoSizeResp> {
        return try {
            val req = ZjzRequest.PhotoSizeSearchReq.newBuilder().setHead(commonNetwork.requestHead)
                .setAccessToken(commonCache.getAccessToken()).setSearchKey(key)
                .setPageNumber(pageNumber).setPageSize(pageSize).build()
            val response = zjzNetworkCall.searchPhotoSize(messageToBody(req)).execute()
            // A null body makes the safe call yield null, so the else branch runs and
            // errorDataResp() supplies the data.
            if (response.isSuccessful && response.body()?.code == "1100") {
                when (val refreshResult = commonNetwork.refreshToken()) {
                    is DataResult.Success -> {
                        // Stored before rebuilding, since the rebuilt request reads the token back
                        // from the cache.
                        commonCache.setAccessToken(refreshResult.data.accessToken)
                        val req2 = ZjzRequest.PhotoSizeSearchReq.newBuilder()
                            .setHead(commonNetwork.requestHead)
                            .setAccessToken(commonCache.getAccessToken()).setSearchKey(key)
                            .setPageNumber(pageNumber).setPageSize(pageSize).build()
                        // There is no further retry after this call. A repeated "1100" returns as
                        // an Error.
                        val response2 = zjzNetworkCall.searchPhotoSize(messageToBody(req2)).execute()
                        if (response2.isSuccessful) {
                            val data = response2.body() ?: errorDataResp()
                            if ("200" == data.code) {
                                // The payload must be a PhotoSizeResp to unpack.
                                if (data.hasData() && data.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                                    DataResult.Success(data.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                                } else {
                                    DataResult.Error(data.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(data.code, data.msg)
                            }
                        } else {
                            // 501, 503 and 504 have their own helpers, and every other non-2xx
                            // status maps to no network.
                            if (response2.code() == 501) {
                                getError501()
                            } else if (response2.code() == 503) {
                                getError503()
                            } else if (response2.code() == 504) {
                                getError504()
                            } else {
                                getErrorNoNetwork()
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // The refresh error is handed back without retrying.
                        refreshResult
                    }
                }
            } else {
                // The first response is handled directly when it failed over HTTP or its code is
                // not "1100".
                if (response.isSuccessful) {
                    val data = response.body() ?: errorDataResp()
                    if ("200" == data.code) {
                        if (data.hasData() && data.data.`is`(ZjzResponse.PhotoSizeResp::class.java)) {
                            DataResult.Success(data.data.unpack(ZjzResponse.PhotoSizeResp::class.java))
                        } else {
                            DataResult.Error(data.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(data.code, data.msg)
                    }
                } else {
                    // For example, status 400 falls to getErrorNoNetwork().
                    if (response.code() == 501) {
                        getError501()
                    } else if (response.code() == 503) {
                        getError503()
                    } else if (response.code() == 504) {
                        getError504()
                    } else {
                        getErrorNoNetwork()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in this method is reported as no network after logging.
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }

    /**
     * Uses the head-and-token request and expects a PhotoColorResp payload.
     */
    override fun colors(): DataResult<ZjzResponse.PhotoColorResp> {
        return try {
            val req = ZjzRequest.PhotoSizeCommonReq.newBuilder().setHead(commonNetwork.requestHead)
                .setAccessToken(commonCache.getAccessToken()).build()
            val response = zjzNetworkCall.colors(messageToBody(req)).execute()
            // Only "1100" on a successful HTTP reply leads to the refresh path.
            if (response.isSuccessful && response.body()?.code == "1100") {
                when (val refreshResult = commonNetwork.refreshToken()) {
                    is DataResult.Success -> {
                        // The cache must hold the new token before req2 is built from it.
                        commonCache.setAccessToken(refreshResult.data.accessToken)
                        val req2 = ZjzRequest.PhotoSizeCommonReq.newBuilder()
                            .setHead(commonNetwork.requestHead)
                            .setAccessToken(commonCache.getAccessToken()).build()
                        // A single retried call, with its result final.
                        val response2 = zjzNetworkCall.colors(messageToBody(req2)).execute()
                        if (response2.isSuccessful) {
                            val data = response2.body() ?: errorDataResp()
                            if ("200" == data.code) {
                                // A payload of any other type yields the fixed no-data Error.
                                if (data.hasData() && data.data.`is`(ZjzResponse.PhotoColorResp::class.java)) {
                                    DataResult.Success(data.data.unpack(ZjzResponse.PhotoColorResp::class.java))
                                } else {
                                    DataResult.Error(data.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(data.code, data.msg)
                            }
                        } else {
                            // Non-2xx statuses other than 501, 503 and 504 become
                            // getErrorNoNetwork().
                            if (response2.code() == 501) {
                                getError501()
                            } else if (response2.code() == 503) {
                                getError503()
                            } else if (response2.code() == 504) {
                                getError504()
                            } else {
                                getErrorNoNetwork()
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // The refresh error is returned unchanged.
                        refreshResult
                    }
                }
            } else {
                // The first response is used as-is outside the "1100" case.
                if (response.isSuccessful) {
                    val data = response.body() ?: errorDataResp()
                    if ("200" == data.code) {
                        if (data.hasData() && data.data.`is`(ZjzResponse.PhotoColorResp::class.java)) {
                            DataResult.Success(data.data.unpack(ZjzResponse.PhotoColorResp::class.java))
                        } else {
                            DataResult.Error(data.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(data.code, data.msg)
                    }
                } else {
                    // For example, status 503 returns getError503().
                    if (response.code() == 501) {
                        getError501()
                    } else if (response.code() == 503) {
                        getError503()
                    } else if (response.code() == 504) {
                        getError504()
                    } else {
                        getErrorNoNetwork()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from sending, converting or unpacking all end up here.
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }

    /**
     * Unlike the other methods, this one returns the whole ApiResp instead of an unpacked payload.
     * Building, sending and the token refresh are left to requestApiResp, which receives
     * refreshToken and setAccessToken as function references.
     */
    override fun makePhotoSize(sizeId: Long): DataResult<CommonProto.ApiResp> {
        return try {
            // The request is built inside a lambda that reads the token from the cache each time
            // it runs, so a token saved through setAccessToken is used by any later build.
            requestApiResp(req = {
                ZjzRequest.PhotoSizeMakeReq.newBuilder().setHead(commonNetwork.requestHead)
                    .setAccessToken(commonCache.getAccessToken()).setSizeId(sizeId).build()
            }, resp = {
                zjzNetworkCall.makePhotoSize(messageToBody(it)).execute()
            }, refreshToken = commonNetwork::refreshToken, setAccessToken = commonCache::setAccessToken)
        } catch (e: Exception) {
            // This catches any exception that escapes requestApiResp or the lambdas it runs, and
            // reports it as no network.
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }

    /**
     * Uses the head-and-token request and expects a HelpResp payload.
     */
    override fun help(): DataResult<ZjzResponse.HelpResp> {
        return try {
            val req = ZjzRequest.PhotoSizeCommonReq.newBuilder().setHead(commonNetwork.requestHead)
                .setAccessToken(commonCache.getAccessToken()).build()
            val response = zjzNetworkCall.help(messageToBody(req)).execute()
            // Only a successful HTTP reply with code "1100" causes the refresh and the single
            // retry.
            if (response.isSuccessful && response.body()?.code == "1100") {
                when (val refreshResult = commonNetwork.refreshToken()) {
                    is DataResult.Success -> {
                        // The token is saved before req2 reads it from the cache.
                        commonCache.setAccessToken(refreshResult.data.accessToken)
                        val req2 = ZjzRequest.PhotoSizeCommonReq.newBuilder()
                            .setHead(commonNetwork.requestHead)
                            .setAccessToken(commonCache.getAccessToken()).build()
                        // The retried response is final. A second "1100" becomes an Error.
                        val response2 = zjzNetworkCall.help(messageToBody(req2)).execute()
                        if (response2.isSuccessful) {
                            val data = response2.body() ?: errorDataResp()
                            if ("200" == data.code) {
                                // Only a HelpResp payload is unpacked. Any other type gives the
                                // fixed no-data Error.
                                if (data.hasData() && data.data.`is`(ZjzResponse.HelpResp::class.java)) {
                                    DataResult.Success(data.data.unpack(ZjzResponse.HelpResp::class.java))
                                } else {
                                    DataResult.Error(data.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(data.code, data.msg)
                            }
                        } else {
                            // Statuses outside 200–299 map to the 501, 503 or 504 helpers, or
                            // otherwise to no network.
                            if (response2.code() == 501) {
                                getError501()
                            } else if (response2.code() == 503) {
                                getError503()
                            } else if (response2.code() == 504) {
                                getError504()
                            } else {
                                getErrorNoNetwork()
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // A failed refresh goes back unchanged, with no second request.
                        refreshResult
                    }
                }
            } else {
                // The first response is used directly when no refresh applies.
                if (response.isSuccessful) {
                    val data = response.body() ?: errorDataResp()
                    if ("200" == data.code) {
                        if (data.hasData() && data.data.`is`(ZjzResponse.HelpResp::class.java)) {
                            DataResult.Success(data.data.unpack(ZjzResponse.HelpResp::class.java))
                        } else {
                            DataResult.Error(data.code, "没有数据")
                        }
                    } else {
                        DataResult.Error(data.code, data.msg)
                    }
                } else {
                    // For example, status 504 returns getError504().
                    if (response.code() == 501) {
                        getError501()
                    } else if (response.code() == 503) {
                        getError503()
                    } else if (response.code() == 504) {
                        getError504()
                    } else {
                        getErrorNoNetwork()
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception is logged at info level and reported as getErrorNoNetwork().
            Log.i("http_repo", "error", e)
            getErrorNoNetwork()
        }
    }
}
