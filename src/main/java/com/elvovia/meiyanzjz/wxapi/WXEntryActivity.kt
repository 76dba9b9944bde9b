/*
 * Receives callbacks from the WeChat SDK, turns login and payment responses into EventBus events,
 * then closes itself. onCreate builds the IWXAPI from the app id held in the cache and passes it
 * the launching intent, and onNewIntent passes on later intents the same way. The SDK answers
 * through onResp, which runs inside a ui block. There, auth responses are resolved through
 * thirdLogin and payment responses are mapped by error code.
 */
package com.elvovia.meiyanzjz.wxapi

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

@AndroidEntryPoint
class WXEntryActivity : BaseActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    @Inject
    lateinit var thirdLogin: ThirdLogin

    @Inject
    lateinit var cache: CommonCache

    /**
     * Set in onCreate; onNewIntent reads it, so it relies on onCreate having run first.
     */
    lateinit var api: IWXAPI


    override fun initView(binding: ActivityWxentryBinding) {
    }

    override fun loadData() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the injected cache, so it must come after super.onCreate, where Hilt performs
        // injection; the same id both creates and registers the API.
        val weixinAppId = cache.getAppConfig("weixinAppId")
        api = WXAPIFactory.createWXAPI(this, weixinAppId)
        api.registerApp(weixinAppId)
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see this one rather than the
        // launching intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }


    override fun onResp(resp: BaseResp?) = ui {
        if (resp == null) {
            finish()
            return@ui
        }
        when (resp) {
            is SendAuth.Resp -> {
                // The login outcome is awaited before any event posts; success sends result.data
                // with an empty message, error sends false with result.msg.
                when (val result = await { thirdLogin.onResp(resp) }) {
                    is DataResult.Success -> {
                        EventBus.getDefault().post(WeixinLoginEvent(result.data, ""))
                    }
                    is DataResult.Error -> {
                        EventBus.getDefault().post(WeixinLoginEvent(false, result.msg))
                    }
                }
                finish()
            }
            else -> {
                // Responses of other types post nothing and only close the activity.
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    // For example, errCode 0 posts a success event, -2 posts a cancel event, and
                    // any other code, such as -1, posts an error event.
                    when (resp.errCode) {
                        0 -> {
                            EventBus.getDefault().post(WeixinPayEvent(true, "支付成功"))
                            finish()
                        }
                        -2 -> {
                            EventBus.getDefault().post(WeixinPayEvent(false, "用户取消"))
                        }
                        else -> {
                            EventBus.getDefault().post(WeixinPayEvent(false, "参数错误"))
                        }
                    }
                }
                finish()
            }
        }
    }

    companion object {
        private const val TAG = "MicroMsg.WXEntryActivity"
    }
}
