/*
 * Drives the client side of paying for a product: tradeOrder creates a trade on the server, and
 * reTrade checks the trade's expiry and sends it to the Alipay, WeChat or browser payment path
 * named in its payPlatform. checkTradeInfo then polls the server until the trade is marked as
 * paid. Each public method wraps its work in await and reports through DataResult, where Error
 * carries a code and a user-facing message. The payment paths only start the external flow from
 * the tradeData string the server returned. Alipay's outcome is read back at once, but the WeChat
 * and web paths return Success as soon as the request or browser is launched, so the real outcome
 * comes from the server state read through checkTradeInfo.
 */
package com.api.common.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import com.alipay.sdk.app.PayTask
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.isAppInstall
import com.api.common.categories.seconds
import com.api.common.categories.toLower
import com.api.common.categories.toUpper
import com.api.common.globalUi
import com.api.common.network.CommonNetwork
import com.api.common.util.alipay.PayResult
import com.api.msg.CommonResponse
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class TradeViewModel @Inject constructor(
    private val commonNetwork: CommonNetwork,
    private val commonCache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : SavedStateViewModel(context, savedStateHandle) {
    var currentTradeNo: String = ""

    suspend fun tradeOrder(
        payPlatform: String,
        contactPhone: String,
        product: CommonResponse.Product
    ): DataResult<CommonResponse.TradeResp> = await {
        // Builds payDesc from which payment apps are installed, so the server sees the device's
        // options with the order. For example, Alipay present and WeChat absent gives "有支付宝;无微信;".
        val builder = StringBuilder()
        if (isAppInstall(context, "com.eg.android.AlipayGphone")) {
            builder.append("有支付宝;")
        } else {
            builder.append("无支付宝;")
        }
        if (isAppInstall(context, "com.tencent.mm")) {
            builder.append("有微信;")
        } else {
            builder.append("无微信;")
        }

        commonNetwork.tradeOrder(
            payPlatform = payPlatform,
            contactPhone = contactPhone,
            payDesc = builder.toString(),
            product = product
        )
    }

    suspend fun tradeInfo(tradeNo: String): DataResult<CommonResponse.TradeResp> = await {
        commonNetwork.tradeInfo(tradeNo)
    }


    suspend fun tradeList(pageNumber: Int, pageSize: Int): DataResult<CommonResponse.TradeListResp> =
        await {
            commonNetwork.tradeList(pageNumber, pageSize)
        }

    suspend fun reTrade(
        info: CommonResponse.TradeResp,
        activity: Activity
    ): DataResult<CommonResponse.TradeResp> =
        await {
            // Trades without an expiry skip this check. The comparison is strict: with
            // expireTime.seconds 100 and seconds() 150 this returns Error with code "-1", while
            // equal values still go on to payment.
            if (info.hasExpireTime()) {
                if (info.expireTime.seconds < seconds()) {
                    return@await DataResult.Error("-1", "订单超时")
                }
            }
            // Platform names match in any case, and the platform's own result is returned. An
            // unknown or null platform returns Success without launching anything.
            info.payPlatform?.let { it ->
                if ("alipay" == it.toLower()) {
                    return@await alipay(info, activity)
                } else if ("weixinpay" == it.toLower()) {
                    return@await weixinpay(info)
                } else if ("webpay" == it.toLower()) {
                    return@await webpay(info)
                }
                return@await DataResult.Success(info)
            }
            return@await DataResult.Success(info)
        }

    suspend fun webpay(info: CommonResponse.TradeResp): DataResult<CommonResponse.TradeResp> = await {
        info.tradeData?.let {
            globalUi {
                val intent = Intent(Intent.ACTION_VIEW)
                // tradeData is treated as a URL and opened by whatever app handles ACTION_VIEW.
                intent.data = Uri.parse(it)
                // This flag is required because context is the application context, not an
                // Activity. Starting an activity from it without FLAG_ACTIVITY_NEW_TASK throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // Success here means only that the view intent was fired, not that payment finished.
            return@await DataResult.Success(info)
        }
        return@await DataResult.Error("", "支付失败")
    }

    suspend fun weixinpay(info: CommonResponse.TradeResp): DataResult<CommonResponse.TradeResp> = await {
        info.tradeData?.let {
            val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, null)
            // The SDK is registered with the app id from the cached app config before sending. The
            // appid inside tradeData is set separately on the request.
            wxapi.registerApp(commonCache.getAppConfig("weixinAppId"))

            try {
                // Every field is read with getString, so any missing key throws JSONException.
                // That exception is logged and falls through to the Error below, so no partial
                // request is sent.
                val jsonObject = JSONObject(it)
                val appId = jsonObject.getString("appid")
                val partnerId = jsonObject.getString("partnerid")
                val prepayId = jsonObject.getString("prepayid")
                val nonceStr = jsonObject.getString("noncestr")
                val timeStamp = jsonObject.getString("timestamp")
                val `package` = jsonObject.getString("package")
                val sign = jsonObject.getString("sign")

                val req = PayReq()
                req.appId = appId
                req.partnerId = partnerId
                req.prepayId = prepayId
                req.nonceStr = nonceStr
                req.timeStamp = timeStamp
                req.packageValue = `package`
                req.sign = sign
                wxapi.sendReq(req)
                // This returns as soon as the request is handed to WeChat; the payment result is
                // not awaited here.
                return@await DataResult.Success(info)
            } catch (e: JSONException) {
                Logger.e(e, "${e.message}")
            }
            return@await DataResult.Error("", "支付失败")
        }
        return@await DataResult.Error("", "支付失败")
    }

    suspend fun alipay(
        info: CommonResponse.TradeResp,
        activity: Activity
    ): DataResult<CommonResponse.TradeResp> = await {
        info.tradeData?.let {

            val alipay = PayTask(activity)
            // payV2 blocks until the Alipay flow returns its result string; true asks the SDK to
            // show its loading indicator.
            val result = alipay.payV2(it, true)

            val payResult = PayResult(result)

            // Only status 9000 counts as Success. 6001 and 6002 map to the cancel and network
            // messages, and any other value, including null, maps to the generic failure.
            val resultStatus = payResult.resultStatus
            if (TextUtils.equals(resultStatus, "9000")) {
                return@await DataResult.Success(info)
            } else if (TextUtils.equals(resultStatus, "6001")) {
                return@await DataResult.Error("", "用户取消")
            } else if (TextUtils.equals(resultStatus, "6002")) {
                return@await DataResult.Error("", "网络错误")
            } else {
                return@await DataResult.Error("", "支付失败")
            }
        }

        return@await DataResult.Error("", "支付失败")
    }

    // Polls the trade up to five times, one second apart, until it is reported as paid.
    private suspend fun checkOrderState(tradeNo: String?): DataResult<CommonResponse.TradeResp> {
        // A null trade number fails at once without polling.
        if (tradeNo == null) return DataResult.Error("", "支付失败（如果已经支付，请两分钟后重启APP）")
        for (i in 0 until 5) {
            // The delay comes before each query, so the first check happens one second in and the
            // last about five seconds after the call.
            delay(1000)
            // Error results are ignored but still use up an attempt. Only a payStatus of PAID,
            // matched in any case, ends the loop early.
            when (val result = commonNetwork.tradeInfo(tradeNo)) {
                is DataResult.Success -> {
                    if (result.data.payStatus.toUpper() == "PAID") {
                        return result
                    }
                }
                is DataResult.Error -> {}
            }
        }
        return DataResult.Error("", "支付超时（如果已经支付，请两分钟后重启APP）")
    }

    suspend fun checkTradeInfo(tradeNo: String): DataResult<CommonResponse.TradeResp> =
        await {
            checkOrderState(tradeNo)
        }
}
