/*
 * Acts as the screen the WeChat SDK opens to deliver a result: onCreate builds an IWXAPI from the
 * app id stored in CommonCache and passes it the launching intent, and onNewIntent does the same
 * for later intents. The SDK then calls onResp. An auth response goes through ThirdLogin and comes
 * back as a WeixinLoginEvent, and a payment response becomes a WeixinPayEvent chosen by its error
 * code. Both events are posted on the default EventBus, and the activity then finishes.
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
 * 接收微信授权响应
 */
@AndroidEntryPoint
class WXEntryActivity : BaseActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    @Inject
    lateinit var thirdLogin: ThirdLogin

    @Inject
    lateinit var cache: CommonCache

    /**
     * Assigned in onCreate; onNewIntent uses it without a check, so it relies on onCreate having
     * run first.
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
        // Any exception thrown while the SDK parses the launching intent is printed instead of
        // rethrown, so the activity stays alive.
        try {
            api.handleIntent(intent, this);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return this result and not the one that
        // first launched the screen.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    //微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq?) {

    }

    //发送到微信请求的响应结果
    override fun onResp(resp: BaseResp?) =ui {
        if (resp == null) finish()
        else when(resp) {
            is SendAuth.Resp -> {
                // ThirdLogin turns the auth response into a DataResult: Success posts a login
                // event carrying its data with an empty message, and Error posts false with its
                // message.
                val result = await { thirdLogin.onResp(resp) }
                when(result){
                    is DataResult.Success -> EventBus.getDefault().post(WeixinLoginEvent(result.data, ""))
                    is DataResult.Error -> EventBus.getDefault().post(WeixinLoginEvent(false, result.msg))
                }
                finish()
            }
            else -> {
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    // For example, errCode 0 posts success, -2 posts the cancel message, and any
                    // other value, such as -1, posts the parameter-error message.
                    when(resp.errCode) {
                        0 -> {
                            EventBus.getDefault().post(WeixinPayEvent(true, "支付成功"))
                            finish()
                        }

                        -2 -> EventBus.getDefault().post(WeixinPayEvent(false, "用户取消"))

                        else -> EventBus.getDefault().post(WeixinPayEvent(false, "参数错误"))
                    }
                }
                // Responses that are neither auth nor payment post nothing and only close the
                // screen.
                finish()
            }
        }
    }

    companion object {
        private const val TAG = "MicroMsg.WXEntryActivity"
    }
}
