/*
 * Receives results that the WeChat SDK routes back to this app. onCreate reads the WeChat app id
 * from CommonCache, creates and registers an IWXAPI, and hands the current intent to it so the SDK
 * can call onResp. onNewIntent repeats this for each further intent. Auth responses are resolved
 * through ThirdLogin into a WeixinLoginEvent, and payment responses into a WeixinPayEvent, each
 * posted on the default EventBus before the activity finishes.
 */
package com.sl.app.zjz.wxapi

import android.content.Intent
import android.os.Bundle
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.thirdlogin.ThirdLogin
import com.mh.zjzapp.databinding.ActivityWxentryBinding
import com.mh.zjzapp.event.WeixinLoginEvent
import com.mh.zjzapp.event.WeixinPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * 接收微信支付响应
 */
@AndroidEntryPoint
class WXPayEntryActivity : BaseActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    @Inject
    lateinit var cache: CommonCache

    @Inject
    lateinit var thirdLogin: ThirdLogin

    /**
     * Created in onCreate and read again by onNewIntent, which therefore needs onCreate to have
     * completed first.
     */
    lateinit var api: IWXAPI

    override fun initView(binding: ActivityWxentryBinding) {

    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId: String = cache.getAppConfig("weixinAppId")
        api = WXAPIFactory.createWXAPI(this, appId)
        api.registerApp(appId)
        // A failure while handling the launching intent is printed and swallowed rather than
        // crashing the activity.
        try {
            api.handleIntent(intent, this);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the launching intent instead of the
        // newest result.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    //微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq?) {

    }

    //发送到微信请求的响应结果
    override fun onResp(resp: BaseResp?) =ui {
        // A null response carries nothing to report, so the screen just closes.
        if (resp == null) finish()
        else when(resp) {
            is SendAuth.Resp -> {
                // The awaited DataResult from ThirdLogin chooses the event: Success forwards its
                // data with an empty message, and Error sends false with the error text.
                val result = await { thirdLogin.onResp(resp) }
                when(result){
                    is DataResult.Success -> EventBus.getDefault().post(WeixinLoginEvent(result.data, ""))
                    is DataResult.Error -> EventBus.getDefault().post(WeixinLoginEvent(false, result.msg))
                }
                finish()
            }

            else -> {
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    // Only 0 counts as paid; -2 is treated as a user cancel, and every other code,
                    // for example -1, gets the parameter-error message.
                    when(resp.errCode) {
                        0 -> {
                            EventBus.getDefault().post(WeixinPayEvent(true, "支付成功"))
                            finish()
                        }

                        -2 -> EventBus.getDefault().post(WeixinPayEvent(false, "用户取消"))

                        else -> EventBus.getDefault().post(WeixinPayEvent(false, "参数错误"))
                    }
                }
                // Reached for every non-auth response, including types other than payment, which
                // produce no event.
                finish()
            }
        }
    }

    companion object {
        private const val TAG = "MicroMsg.WXEntryActivity"
    }
}
