/*
 * Receives callbacks from the WeChat Open SDK and turns them into EventBus events, closing itself
 * after each response. onCreate builds and registers the IWXAPI with an app id read from
 * CommonCache, then passes the launching intent to handleIntent, which calls back into onReq or
 * onResp. onNewIntent does the same for later intents delivered to the existing instance. onResp
 * posts a WeixinLoginEvent for SendAuth responses and a WeixinPayEvent for the branch the code
 * marks as payment.
 */
package com.elvovia.meiyanzjz.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.thirdlogin.ThirdLogin
import com.api.common.DataResult
import com.mh.zjzapp.databinding.ActivityWxentryBinding
import com.mh.zjzapp.event.WeixinLoginEvent
import com.mh.zjzapp.event.WeixinPayEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WXPayEntryActivity : BaseActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate; onNewIntent relies on onCreate having run first.
     */
    lateinit var api: IWXAPI

    @Inject
    lateinit var thirdLogin: ThirdLogin

    @Inject
    lateinit var cache: CommonCache

    override fun initView(binding: ActivityWxentryBinding) {

    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val weixinAppId = cache.getAppConfig("weixinAppId")
        api = WXAPIFactory.createWXAPI(this, weixinAppId)
        api.registerApp(weixinAppId)
        // If parsing the launch intent throws, the error is only printed, so no response handling
        // or finish() follows from this call.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent() in step with the intent being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        ui {
            if (resp == null) {
                finish()
                return@ui
            }
            // The login result comes from thirdLogin.onResp via await. A Success puts result.data
            // as the event's first value, and an Error puts false with its message.
            if (resp is SendAuth.Resp) {//登录授权
                val result = await { thirdLogin.onResp(resp) }
                if (result is DataResult.Success) {
                    // Results that are neither Success nor Error post nothing but still close.
                    EventBus.getDefault().post(WeixinLoginEvent(result.data, ""))
                } else if (result is DataResult.Error) {
                    EventBus.getDefault().post(WeixinLoginEvent(false, result.msg))
                }
                finish()
                return@ui
            }
            // A cancel (errCode -2) and every other non-zero code post a failure event. All
            // payment outcomes, and any other response type, still reach the finish() below.
            if (resp.type == 5) {//支付
                if (resp.errCode == 0) {
                    EventBus.getDefault().post(WeixinPayEvent(true, "支付成功"))
                    finish()
                } else if (resp.errCode == -2) {
                    EventBus.getDefault().post(WeixinPayEvent(false, "用户取消"))
                } else {
                    EventBus.getDefault().post(WeixinPayEvent(false, "参数错误"))
                }
            }
            finish()
        }
    }

    companion object {
        private const val TAG = "MicroMsg.WXEntryActivity"
    }
}
