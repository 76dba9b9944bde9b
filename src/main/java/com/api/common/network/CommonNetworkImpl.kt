/*
 * Implements CommonNetwork by turning each call into a protobuf request, running it synchronously
 * through networkCall and mapping the outcome to a DataResult. Every request carries one
 * ApiReqHead, built on first use from the values given to initCommonNetwork plus app and device
 * details read from the Context. Authenticated calls read the access token from the cache. When a
 * reply carries code "1100", several of them call refreshToken, store the new token and repeat the
 * request once; cancelAccount and userFeatureUse hand that flow to requestApiResp. Methods that
 * parse replies themselves accept only code "200" with a payload of the expected type, and any
 * thrown exception becomes errorNoNetwork.
 */
package com.api.common.network

import android.content.Context
import android.os.Build
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.getDeviceId
import com.api.common.categories.getVersionCode
import com.api.common.categories.getVersionName
import com.api.common.categories.toAny
import com.api.common.network.bean.Ip2AddrBean
import com.api.common.util.NetworkUtils.error501
import com.api.common.util.NetworkUtils.error503
import com.api.common.util.NetworkUtils.error504
import com.api.common.util.NetworkUtils.errorDataResp
import com.api.common.util.NetworkUtils.errorNoNetwork
import com.api.common.util.NetworkUtils.messageToBody
import com.api.common.util.NetworkUtils.noDataResult
import com.api.common.util.NetworkUtils.requestApiResp
import com.api.msg.CommonProto.ApiReqHead
import com.api.msg.CommonProto.ApiResp
import com.api.msg.CommonRequest.AlipayLoginReq
import com.api.msg.CommonRequest.CommonReq
import com.api.msg.CommonRequest.FeatureUseReq
import com.api.msg.CommonRequest.LoginReq
import com.api.msg.CommonRequest.ProductReq
import com.api.msg.CommonRequest.RefreshTokenReq
import com.api.msg.CommonRequest.TradeInfoReq
import com.api.msg.CommonRequest.TradeListReq
import com.api.msg.CommonRequest.TradeReq
import com.api.msg.CommonRequest.TranslateReq
import com.api.msg.CommonRequest.WeixinLoginReq
import com.api.msg.CommonResponse.AlipayLoginResp
import com.api.msg.CommonResponse.AppConfigResp
import com.api.msg.CommonResponse.AppKefuResp
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.Product
import com.api.msg.CommonResponse.ProductResp
import com.api.msg.CommonResponse.RefreshTokenResp
import com.api.msg.CommonResponse.TradeListResp
import com.api.msg.CommonResponse.TradeResp
import com.api.msg.CommonResponse.TranslateResp
import com.api.msg.CommonResponse.UserFeatureResp
import com.api.msg.CommonResponse.WeixinLoginResp
import com.orhanobut.logger.Logger

/**
 * Each public method returns its result straight from execute(), so the call, any token refresh
 * and any retry all run on the caller's thread before the method returns. The cache is read for
 * tokens on every authenticated call and written only after a successful refresh.
 */
internal class CommonNetworkImpl(private val networkCall: CommonNetworkCall, private val cache: CommonCache, private val context: Context) : CommonNetwork {

    /**
     * These three defaults stay in effect until initCommonNetwork replaces them. They are read
     * only while requestHead builds the header for the first time.
     */
    private var agencyChannel: String = "1"
    private var appMarket: String = "1"
    private var softName: String = "1"
    /**
     * Holds the header once requestHead has built it. Nothing in this class sets it back to null,
     * so the first build is reused for the life of the instance.
     */
    private var reqHead: ApiReqHead? = null

    /**
     * Call this before the first request. Once requestHead has cached the header, new values land
     * in these fields but never reach any request. For example, calling it with "7" after
     * appConfig has run still sends agencyChannel "1".
     */
    override fun initCommonNetwork(agencyChannel: String, appMarket: String, softName: String) {
        this.agencyChannel = agencyChannel
        this.appMarket = appMarket
        this.softName = softName
    }

    /**
     * Builds the header on the first read and returns the cached object on every later read.
     * Because of this, app version, device and channel values are fixed from that moment on.
     */
    override val requestHead: ApiReqHead get() {
        if (reqHead == null) {
            val builder = ApiReqHead.newBuilder()
            builder.agencyChannel = agencyChannel
            builder.appMarket = appMarket
            builder.appName = context.getAppName()
            builder.appPackage = context.packageName
            // The version code is sent as a string, for example 42 becomes "42".
            builder.appVersionCode = context.getVersionCode().toString()
            builder.appVersionName = context.getVersionName()
            // The elvis fallback puts "unknown" in the header in place of a null Build field.
            builder.deviceBrand = Build.BRAND ?: "unknown"
            builder.deviceManufacturer = Build.MANUFACTURER ?: "unknown"
            // Model and OS release are joined with one space. For example, MODEL "Pixel 7" and
            // RELEASE "14" give "Pixel 7 14".
            builder.deviceName = "${Build.MODEL} ${Build.VERSION.RELEASE}"
            builder.devicePlatform = "android"
            builder.softName = softName
            builder.deviceId = getDeviceId(context)
            reqHead = builder.build()
        }
        // reqHead was assigned just above when it was null, so the non-null assertion reads the
        // value built in this call or in an earlier one.
        return reqHead!!
    }

    /**
     * Sends only the shared header, with no access token, so this call has no "1100" refresh
     * branch.
     */
    override fun appConfig(): DataResult<AppConfigResp> {
        val req = CommonReq
                .newBuilder()
        req.head = requestHead
        val buildReq = req
                .build()
        // The try covers building the body, the network call, and reading and unpacking the reply,
        // so a failure in any of them ends in the catch.
        return try {
            // run is inline, so this return exits appConfig itself with the branch's value.
            networkCall.appConfig(messageToBody(buildReq)).execute().run {
                return if (isSuccessful) {
                    // A null body is replaced by errorDataResp(), so the code and data checks
                    // below always run on a non-null object.
                    body().let { it ?: errorDataResp() }.run {
                        // The string literal is placed on the left and compared with ==, so a
                        // reply code such as "500" or "1100" falls to the error branch without any
                        // exception.
                        if ("200" == code) {
                            // Both hasData and the type check must pass before unpack runs. A
                            // reply with code "200" whose data packs some other message type gets
                            // an Error carrying "200" and the fixed message.
                            if (this.hasData() && this.data.`is`(AppConfigResp::class.java)) {
                                DataResult.Success(this.data.unpack(AppConfigResp::class.java))
                            } else {
                                DataResult.Error(this.code, "没有数据")
                            }
                        } else {
                            // The server's own code and msg are passed through unchanged, so
                            // callers see exactly what the backend reported.
                            DataResult.Error(this.code, this.msg)
                        }
                    }
                } else {
                    // Only HTTP 501, 503 and 504 have results of their own. Any other unsuccessful
                    // status, for example 500 or 404, maps to errorNoNetwork.
                    when (code()) {
                        501 -> error501
                        503 -> error503
                        504 -> error504
                        else -> errorNoNetwork
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception is logged and reported as errorNoNetwork. This covers both transport
            // failures and a failed unpack.
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends the header plus the cached access token. If the reply is successful and carries code
     * "1100", the method refreshes the token, stores it and calls againRequest. In every other
     * case the same response is checked the way appConfig checks its reply.
     */
    override fun appKefu(): DataResult<AppKefuResp> {
        // Performs the single retry. It has no "1100" check, so if the server answers "1100"
        // again, that reply comes back as Error("1100", msg) and no second refresh happens.
        fun againRequest(): DataResult<AppKefuResp> {
            val req = CommonReq
                    .newBuilder()
            req.head = requestHead
            // The token is read here, at retry time, so the request picks up the value that
            // setAccessToken has just stored.
            req.accessToken = cache.getAccessToken()
            return try {
                networkCall.appKefu(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(AppKefuResp::class.java)) {
                                    DataResult.Success(this.data.unpack(AppKefuResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = CommonReq
                .newBuilder()
        req.head = requestHead
        req.accessToken = cache.getAccessToken()
        return try {
            // The first attempt is checked in two stages: the if/else block yields a result only
            // for the refresh path, and a null from it hands the same response to the fallback
            // after the elvis.
            networkCall.appKefu(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    // With a null body, the safe call yields null and the fallback handles the
                    // reply through errorDataResp().
                    body()?.run {
                        // "1100" is the only reply code that triggers a token refresh here. Any
                        // other code, "200" included, gives null and goes on to the fallback.
                        if ("1100" == code) {
                            // refreshToken sends the refresh token from the cache and does not
                            // itself write to the cache.
                            refreshToken().run {
                                // A failed refresh is returned as it is, so the caller receives
                                // the refresh call's error in place of the error from this
                                // request.
                                when (this) {
                                    is DataResult.Success -> {
                                        // The new access token must be stored before againRequest
                                        // runs, because againRequest reads its token from the
                                        // cache.
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            // Null here means no refresh was needed, so the elvis below parses the
                            // reply.
                            null
                        }
                    }
                } else {
                    // An unsuccessful HTTP status also yields null, so its status code is mapped
                    // in the fallback.
                    null
                } ?: run {
                    // The fallback looks at the same response a second time; it sends no new
                    // request.
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(AppKefuResp::class.java)) {
                                    DataResult.Success(this.data.unpack(AppKefuResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends the user name and password in a LoginReq with the shared header. No access token is
     * sent and there is no refresh path.
     */
    override fun userLogin(userName: String, password: String): DataResult<LoginResp> {
        val req = LoginReq
                .newBuilder()
        req.head = requestHead
        req.userName = userName
        req.password = password
        val buildReq = req
                .build()
        return try {
            networkCall.userLogin(messageToBody(buildReq)).execute().run {
                return if (isSuccessful) {
                    body().let { it ?: errorDataResp() }.run {
                        if ("200" == code) {
                            if (this.hasData() && this.data.`is`(LoginResp::class.java)) {
                                DataResult.Success(this.data.unpack(LoginResp::class.java))
                            } else {
                                DataResult.Error(this.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(this.code, this.msg)
                        }
                    }
                } else {
                    when (code()) {
                        501 -> error501
                        503 -> error503
                        504 -> error504
                        else -> errorNoNetwork
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Builds the same LoginReq as userLogin, but passes the executed response to noDataResult, so
     * this method never unpacks a payload itself.
     */
    override fun userRegister(userName: String, password: String): DataResult<ApiResp> {
        val req = LoginReq
                .newBuilder()
        req.head = requestHead
        req.userName = userName
        req.password = password
        val buildReq = req
                .build()
        return try {
            // The response comes back from execute() already, so only the request and result
            // conversion sit inside the try. Any exception becomes errorNoNetwork.
            noDataResult(networkCall.userRegister(messageToBody(buildReq)).execute())
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Extends the LoginReq used by userLogin with three third-party fields; all six values are
     * sent exactly as passed.
     */
    override fun userRegisterLogin(userName: String, password: String, thirdLogin: Boolean, thirdName: String, thirdOpenId: String): DataResult<LoginResp> {
        val req = LoginReq
                .newBuilder()
        req.head = requestHead
        req.userName = userName
        req.password = password
        // The thirdLogin flag and the third-party name and open id travel in the same request as
        // the credentials.
        req.thirdLogin = thirdLogin
        req.thirdName = thirdName
        req.thirdOpenId = thirdOpenId
        val buildReq = req
                .build()
        return try {
            networkCall.userRegisterLogin(messageToBody(buildReq)).execute().run {
                return if (isSuccessful) {
                    body().let { it ?: errorDataResp() }.run {
                        if ("200" == code) {
                            if (this.hasData() && this.data.`is`(LoginResp::class.java)) {
                                DataResult.Success(this.data.unpack(LoginResp::class.java))
                            } else {
                                DataResult.Error(this.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(this.code, this.msg)
                        }
                    }
                } else {
                    when (code()) {
                        501 -> error501
                        503 -> error503
                        504 -> error504
                        else -> errorNoNetwork
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends only the shared header. The AlipayLoginResp payload is returned to the caller
     * unchanged.
     */
    override fun userAlipayLogin(): DataResult<AlipayLoginResp> {
        val req = AlipayLoginReq
                .newBuilder()
        req.head = requestHead
        val buildReq = req
                .build()
        return try {
            networkCall.userAlipayLogin(messageToBody(buildReq)).execute().run {
                return if (isSuccessful) {
                    body().let { it ?: errorDataResp() }.run {
                        if ("200" == code) {
                            if (this.hasData() && this.data.`is`(AlipayLoginResp::class.java)) {
                                DataResult.Success(this.data.unpack(AlipayLoginResp::class.java))
                            } else {
                                DataResult.Error(this.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(this.code, this.msg)
                        }
                    }
                } else {
                    when (code()) {
                        501 -> error501
                        503 -> error503
                        504 -> error504
                        else -> errorNoNetwork
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * The parameter named code is copied into the request here; inside the reply handling below it
     * would clash with the reply's own code.
     */
    override fun userWeixinLogin(code: String): DataResult<WeixinLoginResp> {
        val req = WeixinLoginReq
                .newBuilder()
        req.head = requestHead
        req.code = code
        val buildReq = req
                .build()
        return try {
            networkCall.userWeixinLogin(messageToBody(buildReq)).execute().run {
                return if (isSuccessful) {
                    body().let { it ?: errorDataResp() }.run {
                        // Inside run, an unqualified code would resolve to the method parameter,
                        // because locals take precedence over receiver members. The this qualifier
                        // makes this compare the reply's code.
                        if ("200" == this.code) {
                            if (this.hasData() && this.data.`is`(WeixinLoginResp::class.java)) {
                                DataResult.Success(this.data.unpack(WeixinLoginResp::class.java))
                            } else {
                                DataResult.Error(this.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(this.code, this.msg)
                        }
                    }
                } else {
                    // code() here is the HTTP status of the response, not the parameter or the
                    // reply field.
                    when (code()) {
                        501 -> error501
                        503 -> error503
                        504 -> error504
                        else -> errorNoNetwork
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Passes four lambdas to requestApiResp: one builds the request, one runs the call, and two
     * refresh the token and store the new one. The try turns anything they throw into
     * errorNoNetwork.
     */
    override fun cancelAccount(): DataResult<ApiResp> {
        return try {
            requestApiResp(
                    req = {
                        CommonReq
                                .newBuilder().setHead(requestHead)
                        .also {
                            // The token is read inside req, so each time the lambda runs it uses
                            // whatever token is cached at that moment.
                            it.setAccessToken(cache.getAccessToken())
                        }
                        .build()
                    },
                    resp = {
                        networkCall.cancelAccount(messageToBody(it)).execute()
                    },
                    refreshToken = { refreshToken() },
                    setAccessToken = { cache.setAccessToken(it) }
            )
        } catch (e: Exception) {
            // Exceptions that reach this catch are logged before the errorNoNetwork result is
            // returned.
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Follows the same first-attempt, refresh and single-retry sequence as appKefu, but calls
     * networkCall.userFeature and unpacks UserFeatureResp.
     */
    override fun userFeature(): DataResult<UserFeatureResp> {
        // This retry reports a repeated "1100" as an error and never refreshes a second time.
        fun againRequest(): DataResult<UserFeatureResp> {
            val req = CommonReq
                    .newBuilder()
            req.head = requestHead
            // Reading the token again here is what lets the retry use the token that was just
            // refreshed.
            req.accessToken = cache.getAccessToken()
            return try {
                networkCall.userFeature(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(UserFeatureResp::class.java)) {
                                    DataResult.Success(this.data.unpack(UserFeatureResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = CommonReq
                .newBuilder()
        req.head = requestHead
        req.accessToken = cache.getAccessToken()
        return try {
            networkCall.userFeature(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    // A null body skips the refresh check and leaves the reply to the fallback
                    // below.
                    body()?.run {
                        // Only a successful HTTP reply whose body code is "1100" leads to
                        // refreshToken.
                        if ("1100" == code) {
                            refreshToken().run {
                                when (this) {
                                    is DataResult.Success -> {
                                        // The token from RefreshTokenResp goes into the cache
                                        // first; againRequest then reads it from there.
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    // Unsuccessful HTTP statuses fall through to the 501/503/504 mapping in the
                    // fallback.
                    null
                } ?: run {
                    // Reached when no refresh happened, and it re-examines the first response
                    // without sending another request.
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(UserFeatureResp::class.java)) {
                                    DataResult.Success(this.data.unpack(UserFeatureResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends the refresh token held in the cache and returns the new tokens as RefreshTokenResp.
     * Storing the new access token is left to the caller, as the retry paths above do. A "1100"
     * reply here is just an error, so refreshing never recurses.
     */
    override fun refreshToken(): DataResult<RefreshTokenResp> {
        val req = RefreshTokenReq
                .newBuilder()
        req.head = requestHead
        // The refresh token is read from the cache on every call. This method never updates the
        // stored refresh token.
        req.refreshToken = cache.getRefreshToken()
        val buildReq = req
                .build()
        return try {
            networkCall.refreshToken(messageToBody(buildReq)).execute().run {
                return if (isSuccessful) {
                    body().let { it ?: errorDataResp() }.run {
                        if ("200" == code) {
                            // Success requires a RefreshTokenResp payload. Any other payload type
                            // gives an Error with the reply code and the fixed message.
                            if (this.hasData() && this.data.`is`(RefreshTokenResp::class.java)) {
                                DataResult.Success(this.data.unpack(RefreshTokenResp::class.java))
                            } else {
                                DataResult.Error(this.code, "没有数据")
                            }
                        } else {
                            DataResult.Error(this.code, this.msg)
                        }
                    }
                } else {
                    when (code()) {
                        501 -> error501
                        503 -> error503
                        504 -> error504
                        else -> errorNoNetwork
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * The feature name is set inside req, so a retried request carries the same feature as the
     * first.
     */
    override fun userFeatureUse(feature: String): DataResult<ApiResp> {
        // The try also covers the four lambdas, so an exception raised while building, sending or
        // refreshing is reported as errorNoNetwork.
        return try {
            requestApiResp(
                    req = {
                        FeatureUseReq
                                .newBuilder().setHead(requestHead)
                        .also {
                            // The token is read each time the request is built, so a rebuild after
                            // a refresh carries the stored new token.
                            it.setAccessToken(cache.getAccessToken())
                            // The feature value comes from the method parameter and is never
                            // changed here.
                            it.setFeature(feature)
                        }
                        .build()
                    },
                    resp = {
                        networkCall.userFeatureUse(messageToBody(it)).execute()
                    },
                    refreshToken = { refreshToken() },
                    setAccessToken = { cache.setAccessToken(it) }
            )
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Loads the product list with the appKefu pattern: the first attempt uses the cached token,
     * and a "1100" reply leads to one refresh and one retry before ProductResp is unpacked.
     */
    override fun productList(): DataResult<ProductResp> {
        fun againRequest(): DataResult<ProductResp> {
            val req = ProductReq
                    .newBuilder()
            req.head = requestHead
            // The retry rebuilds the ProductReq so that it picks up the freshly stored access
            // token.
            req.accessToken = cache.getAccessToken()
            return try {
                networkCall.productList(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(ProductResp::class.java)) {
                                    DataResult.Success(this.data.unpack(ProductResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = ProductReq
                .newBuilder()
        req.head = requestHead
        // The first attempt uses the token held in the cache when productList is called.
        req.accessToken = cache.getAccessToken()
        return try {
            networkCall.productList(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    body()?.run {
                        // The refresh path is taken only for reply code "1100"; any other code
                        // goes straight to the fallback check.
                        if ("1100" == code) {
                            refreshToken().run {
                                when (this) {
                                    is DataResult.Success -> {
                                        // The cache is updated before the retry, because
                                        // againRequest takes its token from the cache.
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                } ?: run {
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(ProductResp::class.java)) {
                                    DataResult.Success(this.data.unpack(ProductResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends the payment platform, contact phone, description and product with the cached token. It
     * shares the refresh-and-retry sequence with appKefu and returns TradeResp. The first attempt
     * and the retry both build their request from the same four arguments.
     */
    override fun tradeOrder(payPlatform: String, contactPhone: String, payDesc: String, product: Product): DataResult<TradeResp> {
        fun againRequest(): DataResult<TradeResp> {
            val req = TradeReq
                    .newBuilder()
            req.head = requestHead
            req.accessToken = cache.getAccessToken()
            req.payPlatform = payPlatform
            req.contactPhone = contactPhone
            req.payDesc = payDesc
            // The product is converted with toAny() on every build, so the retry sends the same
            // product as the first attempt.
            req.product = product.toAny()
            return try {
                networkCall.tradeOrder(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TradeResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TradeResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = TradeReq
                .newBuilder()
        req.head = requestHead
        req.accessToken = cache.getAccessToken()
        req.payPlatform = payPlatform
        req.contactPhone = contactPhone
        req.payDesc = payDesc
        // The request is rebuilt from the parameters in againRequest, so only the access token can
        // differ between the two attempts.
        req.product = product.toAny()
        return try {
            networkCall.tradeOrder(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    body()?.run {
                        if ("1100" == code) {
                            refreshToken().run {
                                when (this) {
                                    is DataResult.Success -> {
                                        // Storing the refreshed token first is what sends the
                                        // order retry with the new credentials.
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                } ?: run {
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TradeResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TradeResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Fetches a single trade by tradeNo with the same refresh-and-retry sequence, and returns
     * TradeResp just as tradeOrder does.
     */
    override fun tradeInfo(tradeNo: String): DataResult<TradeResp> {
        fun againRequest(): DataResult<TradeResp> {
            val req = TradeInfoReq
                    .newBuilder()
            req.head = requestHead
            req.accessToken = cache.getAccessToken()
            // tradeNo is passed through unchanged on the retry; the only new value there is the
            // access token.
            req.tradeNo = tradeNo

            return try {
                networkCall.tradeInfo(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TradeResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TradeResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = TradeInfoReq
                .newBuilder()
        req.head = requestHead
        req.accessToken = cache.getAccessToken()
        req.tradeNo = tradeNo
        return try {
            networkCall.tradeInfo(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    body()?.run {
                        // Reply code "1100" is the sole trigger for refreshToken; every other
                        // reply, including "200", is parsed in the fallback.
                        if ("1100" == code) {
                            refreshToken().run {
                                when (this) {
                                    is DataResult.Success -> {
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                } ?: run {
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TradeResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TradeResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Requests one page of trades. pageNumber and pageSize are sent exactly as given, with no
     * range checks here, and the refresh-and-retry sequence is the same as in appKefu.
     */
    override fun tradeList(pageNumber: Int, pageSize: Int): DataResult<TradeListResp> {
        fun againRequest(): DataResult<TradeListResp> {
            val req = TradeListReq
                    .newBuilder()
            req.head = requestHead
            req.accessToken = cache.getAccessToken()
            // The retry repeats the same page values, so a refresh does not move the caller to a
            // different page.
            req.pageNumber = pageNumber
            req.pageSize = pageSize

            return try {
                networkCall.tradeList(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TradeListResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TradeListResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = TradeListReq
                .newBuilder()
        req.head = requestHead
        req.accessToken = cache.getAccessToken()
        req.pageNumber = pageNumber
        req.pageSize = pageSize
        return try {
            networkCall.tradeList(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    body()?.run {
                        // A successful reply with code "1100" triggers one refresh followed by one
                        // retry of this page.
                        if ("1100" == code) {
                            refreshToken().run {
                                when (this) {
                                    is DataResult.Success -> {
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                } ?: run {
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TradeListResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TradeListResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends query, fl and tl with the cached token and returns TranslateResp. It uses the same
     * single refresh and retry as appKefu.
     */
    override fun translate(query: String, fl: String, tl: String): DataResult<TranslateResp> {
        fun againRequest(): DataResult<TranslateResp> {
            val req = TranslateReq
                    .newBuilder()
            req.head = requestHead
            req.accessToken = cache.getAccessToken()
            req.query = query
            // fl is sent as the request's from field and tl as its to field; this mapping is the
            // same in both builds.
            req.from = fl
            req.to = tl

            return try {
                networkCall.translate(messageToBody(req.build())).execute().run {
                    return if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TranslateResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TranslateResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.i("no network:$e")
                errorNoNetwork
            }
        }

        val req = TranslateReq
                .newBuilder()
        req.head = requestHead
        req.accessToken = cache.getAccessToken()
        req.query = query
        req.from = fl
        req.to = tl
        return try {
            networkCall.translate(messageToBody(req.build())).execute().run {
                return if (isSuccessful) {
                    body()?.run {
                        // Only "1100" leads to a token refresh; for any other reply code the body
                        // is parsed below.
                        if ("1100" == code) {
                            refreshToken().run {
                                when (this) {
                                    is DataResult.Success -> {
                                        // The new token is stored before the retry so that the
                                        // rebuilt TranslateReq carries it.
                                        cache.setAccessToken(data.accessToken)
                                        againRequest()
                                    }
                                    is DataResult.Error -> this
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                } ?: run {
                    if (isSuccessful) {
                        body().let { it ?: errorDataResp() }.run {
                            if ("200" == code) {
                                if (this.hasData() && this.data.`is`(TranslateResp::class.java)) {
                                    DataResult.Success(this.data.unpack(TranslateResp::class.java))
                                } else {
                                    DataResult.Error(this.code, "没有数据")
                                }
                            } else {
                                DataResult.Error(this.code, this.msg)
                            }
                        }
                    } else {
                        when (code()) {
                            501 -> error501
                            503 -> error503
                            504 -> error504
                            else -> errorNoNetwork
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }

    /**
     * Sends no request body, header or token, and does not check the HTTP status. The result
     * depends only on the body object returned by the call.
     */
    override fun ip2Address(): DataResult<Ip2AddrBean> {
        return try {
            // body() is read directly, so whenever it is null the result after the elvis below is
            // errorNoNetwork.
            networkCall.ip2Addr().execute().body().run {
                when {
                    // A null body maps to null here, which the elvis after this block turns into
                    // errorNoNetwork.
                    this == null -> null
                    // This service counts the integer code 0 as success. Any other value becomes
                    // an Error with the code as text, for example 7 becomes Error("7", message).
                    this.code == 0 -> DataResult.Success(this.data)
                    else -> DataResult.Error(this.code.toString(), this.message)
                }
            } ?: errorNoNetwork
        } catch (e: Exception) {
            // Failures while calling or reading the body are logged and reported as
            // errorNoNetwork, the same result as a null body.
            Logger.i("no network:$e")
            errorNoNetwork
        }
    }
}
