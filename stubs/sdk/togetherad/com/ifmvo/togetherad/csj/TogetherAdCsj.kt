// Stand-in for TogetherAd csj's TogetherAdCsj (ad SDK not served): init reports failure, no provider is added.
package com.ifmvo.togetherad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

object TogetherAdCsj {

    private var initCallback: TTAdSdk.InitCallback? = null

    fun setInitCallback(initCallback: TTAdSdk.InitCallback?) {
        this.initCallback = initCallback
    }

    fun setDebug(debug: Boolean) {
    }

    fun setUseTextureView(useTextureView: Boolean) {
    }

    fun setIdMapCsj(idMapCsj: MutableMap<String, String>) {
    }

    fun init(context: Context, adProviderType: String, csjAdAppId: String, appName: String) {
        initCallback?.fail(-1, "no ad sdk")
    }
}
