/*
 * Runs WeChat and Alipay sign-in and keeps its results, such as the last used app, auth codes and
 * openids, in CommonCache under the companion keys. For WeChat, openWeixin sends an auth request
 * tagged with a random state, and onResp checks that state and stores the returned code with its
 * time. getWeixinOpenId later trades a code younger than ten minutes for an openid through
 * CommonNetwork and caches it. For Alipay, openAlipay gets authInfo from the server, runs the
 * Alipay auth flow and caches the openid, authInfo and code on success.
 */
package com.api.common.thirdlogin

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork
import com.api.common.util.alipay.AuthResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.OkHttpClient

class ThirdLoginImpl(
    val context: Context,
    val cache: CommonCache,
    val network: CommonNetwork,
    val okHttpClient: OkHttpClient,
): ThirdLogin {

    companion object {
        /**
         * 上次登陆的APP
         */
        const val key_last_login = "com.api.common.last.login"

        /**
         * 微信 appId
         */
        const val key_weixin_appid = "weixinAppId"
        /**
         * 微信 用户手动授权，返回的code
         */
        const val key_weixin_code = "com.api.commmon.weixin.code"
        /**
         * 微信 code获取的时间
         */
        const val key_weixin_code_time = "com.api.commmon.weixin.code.time"
        /**
         * 微信 openid
         */
        const val key_weixin_openid = "com.api.commmon.weixin.openid"
        /**
         * 微信 code的获取超时时间: 默认 10分钟
         */
        val weixin_code_time = 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds

        /**
         * 阿里 用户手动授权，返回的code
         */
        const val key_alipay_code = "com.api.commmon.alipay.code"
        /**
         * alipay 自己服务器授权使用的授权信息AuthInfo
         */
        const val key_alipay_auth_info = "com.api.commmon.alipay.auth.info"
        /**
         * 阿里 openid
         */
        const val key_alipay_openid = "com.api.commmon.alipay.openid"
    }

    /**
     * 微信 授权请求的state，回调时校验
     */
    @Volatile
    private var weixinState: String? = null

    /**
     * Returns 32 lowercase hex characters, two per random byte; a negative byte such as -1 formats
     * as ff, so each byte always gives two digits.
     */
    private fun newWeixinState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Only the openids and the WeChat code are blanked; the Alipay code and authInfo and the
     * WeChat code time stay, but getWeixinOpenId then fails at its code check.
     */
    override fun logout() {
        cache.set(key_last_login, ThirdApp.NoLogin())
        cache.set(key_weixin_openid, "")
        cache.set(key_alipay_openid, "")
        cache.set(key_weixin_code, "")
    }

    /**
     * WeChat counts as supported only with a non-empty configured appId and the WeChat app
     * installed; Alipay always does, and any other app never does.
     */
    override fun isSupport(thirdApp: ThirdApp): Boolean {
        return if (thirdApp is ThirdApp.WeixinApp) {
            val id = cache.getAppConfig(key_weixin_appid)
            if (id == "") {
                false
            } else {
                val api = WXAPIFactory.createWXAPI(context, id)
                api.isWXAppInstalled
            }
        } else if (thirdApp is ThirdApp.AlipayApp) {
            true
        } else {
            false
        }
    }

    override fun lastThirdApp(): ThirdApp {
        // An empty cache yields NoLogin, so callers always get an app.
        return (cache.get(key_last_login) as ThirdApp?) ?: ThirdApp.NoLogin()
    }

    override fun saveLastThirdApp(thirdApp: ThirdApp) {
        cache.set(key_last_login, thirdApp)
    }

    override fun needOpen(thirdApp: ThirdApp): Boolean {
        // With no saved login every app needs opening; otherwise only the openid cached for the
        // requested app decides, not which app was last used.
        if (lastThirdApp().appName == ThirdApp.NoLogin().appName) {
            return true
        }

        return if (thirdApp is ThirdApp.WeixinApp) {
            val weixinOpenId = cache.get(key_weixin_openid, "")
            weixinOpenId.isEmpty()
        } else if (thirdApp is ThirdApp.AlipayApp) {
            val alipayOpenId = cache.get(key_alipay_openid, "")
            alipayOpenId.isEmpty()
        } else {
            true
        }
    }

    override fun openThirdApp(thirdApp: ThirdApp, activity: Activity): DataResult<String> {
        return if (thirdApp is ThirdApp.WeixinApp) {
            openWeixin()
        } else if (thirdApp is ThirdApp.AlipayApp) {
            openAlipay(activity)
        } else {
            DataResult.Error("", "不支持")
        }
    }

    private fun openAlipay(activity: Activity): DataResult<String> {
        val result = network.userAlipayLogin()
        return when (result) {
            is DataResult.Success -> {
                val authTask = AuthTask(activity)
                // The server-issued authInfo drives the Alipay auth flow, and its result map is
                // parsed by AuthResult.
                val map = authTask.authV2(result.data.authInfo, true)
                val authResult = AuthResult(map, true)
                val resultStatus = authResult.resultStatus

                // Success needs both status checks to match; anything else leaves the cache
                // untouched.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                        authResult.resultCode,
                        "200"
                    )
                ) {
                    cache.set(key_alipay_openid, authResult.alipayOpenId)
                    cache.set(key_alipay_auth_info, result.data.authInfo)
                    cache.set(key_alipay_code, authResult.authCode)
                    DataResult.Success("ok")
                } else {
                    DataResult.Error("", "授权失败")
                }
            }
            is DataResult.Error -> {
                // Server errors pass through with their own code and message.
                DataResult.Error(result.code, result.msg)
            }
        }
    }

    /**
     * Success only means the request was sent; the code arrives later through onResp.
     */
    private fun openWeixin(): DataResult<String> {
        val weixinAppId = cache.getAppConfig(key_weixin_appid)
        val api = WXAPIFactory.createWXAPI(context, weixinAppId)
        api.registerApp(weixinAppId)
        val req =  SendAuth.Req()
        req.scope = "snsapi_userinfo"
        val state = newWeixinState()
        // Stored before sending so that onResp can match it; a second call replaces it, so only
        // the latest request's response is accepted.
        weixinState = state
        req.state = state
        api.sendReq(req)

        return DataResult.Success("ok")
    }

    override fun getOpenId(thirdApp: ThirdApp): DataResult<String> {
        return if (thirdApp is ThirdApp.WeixinApp) {
            getWeixinOpenId()
        } else if (thirdApp is ThirdApp.AlipayApp) {
            val openid = cache.get(key_alipay_openid) as String?
            // logout() stores an empty openid, which counts as absent.
            if (openid.isNullOrEmpty()) {
                DataResult.Error("", "用户未授权")
            } else {
                DataResult.Success(openid)
            }
        } else {
            DataResult.Error("", "不支持")
        }
    }

    fun getWeixinOpenId(): DataResult<String> {
        // A cached openid skips the code check and the network exchange.
        val openid = cache.get(key_weixin_openid, "").trim()
        if (openid.isNotEmpty()) {
            return DataResult.Success(openid)
        }
        val code = cache.get(key_weixin_code) as String?
        // 空字符串表示授权码已被清除
        if (code.isNullOrEmpty()) {
            return DataResult.Error("", "未获取微信授权码，请重新登陆。")
        }
        val time = (cache.get(key_weixin_code_time, 0L) as Long)
        // A missing time reads as 0 and fails too; for example, a code stored at 1,000,000 ms and
        // checked at 1,700,000 ms gives 700,000 > 600,000, a timeout.
        if (time == 0L || System.currentTimeMillis() - time > weixin_code_time) {
            return DataResult.Error("", "微信授权码超时，请重新登陆。")
        }
        // The code stays cached, so a retry inside the window exchanges it again.
        val result = network.userWeixinLogin(code)
        return when (result) {
            is DataResult.Success -> {
                /**
                 * 缓存openid
                 */
                cache.set(key_weixin_openid, result.data.openid)
                DataResult.Success(result.data.openid)
            }
            is DataResult.Error -> {
                // The server's error detail is replaced with a fixed message.
                DataResult.Error("", "网络错误")
            }
        }
    }

    /**
     * Incoming requests are accepted without inspection.
     */
    override fun onReq(req: BaseReq): DataResult<Boolean> {
        return DataResult.Success(true)
    }

    override fun onResp(resp: SendAuth.Resp): DataResult<Boolean> {
        return when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val expectedState = weixinState
                // A response with no pending request or with a different state is rejected and
                // leaves the stored code as it was.
                if (expectedState == null || resp.state != expectedState) {
                    DataResult.Error("", "登陆失败")
                } else {
                    // Clearing the state makes a replayed response with the same state fail.
                    weixinState = null
                    cache.set(key_weixin_code, resp.code)
                    // This time starts the ten-minute window that getWeixinOpenId checks.
                    cache.set(key_weixin_code_time, System.currentTimeMillis())
                    DataResult.Success(true)
                }
            }
            // Each failure branch blanks the stored code, so getWeixinOpenId cannot use an older
            // one.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "用户取消")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "用户拒绝")
            }
            else -> {
                cache.set(key_weixin_code, "")
                DataResult.Error("", "登陆失败")
            }
        }
    }
}
