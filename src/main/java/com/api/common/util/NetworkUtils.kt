/*
 * Turns Retrofit responses carrying protobuf envelopes into DataResult values, and wraps calls
 * with one token-refresh retry. dataResult unpacks a typed payload packed in an Any, while
 * noDataResult returns the bare envelope. A non-2xx HTTP status maps to the shared errors: 501,
 * 503 and 504 each get their own, and any other status becomes the "999" network error. Before
 * replaying a request, the request helpers call refreshToken and then setAccessToken, so the
 * replayed call has to pick up the token stored by setAccessToken.
 */
package com.api.common.util

import com.api.common.DataResult
import com.api.msg.CommonProto
import com.api.msg.CommonResponse
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Message
import kotlin.Unit
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

object NetworkUtils {

    @JvmField val error501 = DataResult.Error("501", "错误请求")
    @JvmField val error503 = DataResult.Error("503", "服务器正在维护")
    @JvmField val error504 = DataResult.Error("504", "服务超时")
    @JvmField val errorNoNetwork = DataResult.Error("999", "网络错误")
    fun getError501() = error501
    fun getError503() = error503
    fun getError504() = error504
    fun getErrorNoNetwork() = errorNoNetwork

    /**
     * The body holds just the message's protobuf wire bytes, typed application/x-protobuf.
     */
    fun messageToBody(message: Message): RequestBody = RequestBody.create(MediaType.get("application/x-protobuf"), message.toByteArray())

    /**
     * 请求的默认错误结果
     */
    fun errorDataResp() = CommonProto.ApiDataResp.newBuilder().setCode("999").setMsg("网络错误").build()

    /**
     * 请求的默认错误结果
     */
    fun errorNoDataResp() = CommonProto.ApiResp.newBuilder().setCode("999").setMsg("网络错误").build()

    /**
     * 将请求的结果解析成一个对象
     */
    @Throws(InvalidProtocolBufferException::class)
    inline fun <reified T: Message> dataResult(result: Response<CommonProto.ApiDataResp>): DataResult<T> {
        return when {
            result.isSuccessful -> {
                // A 2xx response with no body becomes the "999" envelope, so the code below always
                // has an envelope to read.
                val resp: CommonProto.ApiDataResp = result.body() ?: errorDataResp()
                when (resp.code) {
                    "200" -> {// 200 请求成功。
                        when {
                            // Success needs a payload whose packed type matches T; a "200"
                            // envelope with no data, or with another message type, yields
                            // Error("200", "没有数据"). unpack can throw
                            // InvalidProtocolBufferException.
                            resp.hasData() && resp.data.`is`(T::class.java) -> {
                                DataResult.Success(resp.data.unpack(T::class.java))
                            }
                            else -> DataResult.Error(resp.code, "没有数据")
                        }
                    }
                    else -> DataResult.Error(resp.code, resp.msg)
                }
            }
            else -> {
                // Only reached on a non-2xx status; for example, 500 or 404 falls to else and
                // returns errorNoNetwork with code "999".
                when (result.code()) {
                    501 -> error501
                    503 -> error503
                    504 -> error504
                    else -> errorNoNetwork
                }
            }
        }
    }

    /**
     * 将请求的结果解析成一个对象
     */
    fun noDataResult(result: Response<CommonProto.ApiResp>): DataResult<CommonProto.ApiResp> {
        return when {
            result.isSuccessful -> {
                // Same null-body fallback as in dataResult, so an empty 2xx body yields
                // Error("999", ...).
                val resp = result.body() ?: errorNoDataResp()
                when (resp.code) {
                    "200" -> DataResult.Success(resp)
                    else -> DataResult.Error(resp.code, resp.msg)
                }
            }
            else -> {
                when (result.code()) {
                    501 -> error501
                    503 -> error503
                    504 -> error504
                    else -> errorNoNetwork
                }
            }
        }
    }

    /**
     * 请求资源
     */
    inline fun requestApiResp(req: () -> Message, resp: (Message) -> Response<CommonProto.ApiResp>,
                              refreshToken: () -> DataResult<CommonResponse.RefreshTokenResp>,
                              setAccessToken: (String) -> Unit)
            : DataResult<CommonProto.ApiResp> {
        // req runs here and again on a retry, so the second message is built after setAccessToken
        // has run.
        val result = resp.invoke(req.invoke())
        return when {
            result.isSuccessful -> {
                // Envelope code "1100" triggers exactly one refresh and replay; if the replay
                // answers "1100" again, noDataResult returns it as an Error with no further
                // refresh.
                when(result.body()?.code) {
                    "1100" -> {//访问令牌失效
                        val newToken = refreshToken.invoke()
                        // A failed refresh is returned as is, so the caller sees the refresh error
                        // instead of the original "1100" response.
                        when(newToken) {
                            is DataResult.Success -> {
                                setAccessToken(newToken.data.accessToken)
                                noDataResult(resp.invoke(req.invoke()))
                            }
                            is DataResult.Error -> newToken
                        }
                    }
                    else -> {
                        noDataResult(result)
                    }
                }
            }
            else -> noDataResult(result)
        }
    }

    /**
     * 请求资源
     */
    @Throws(InvalidProtocolBufferException::class)
    inline fun <reified T: Message> requestApiDataResp(req: () -> Message, resp: (Message) -> Response<CommonProto.ApiDataResp>, refreshToken: () -> DataResult<CommonResponse.RefreshTokenResp>, setAccessToken: (String) -> Unit): DataResult<T> {
        // Same refresh-and-replay flow as requestApiResp, with the final response unpacked as T by
        // dataResult.
        val result = resp.invoke(req.invoke())
        return when {
            result.isSuccessful -> {
                when(result.body()?.code) {
                    "1100" -> {//访问令牌失效
                        val newToken = refreshToken.invoke()
                        when(newToken) {
                            is DataResult.Success -> {
                                setAccessToken(newToken.data.accessToken)
                                dataResult(resp.invoke(req.invoke()))
                            }
                            is DataResult.Error -> newToken
                        }
                    }
                    else -> dataResult(result)
                }
            }
            else -> dataResult(result)
        }
    }

}
