// Stand-in for TogetherAd core's AdHelperNativeExpress (ad SDK not served): loads no ad, reports that every provider failed.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressTemplate
import com.ifmvo.togetherad.core.listener.NativeExpressListener

class AdHelperNativeExpress(activity: Activity, alias: String, ratioMap: Map<String, Int>? = null, adCount: Int) {

    companion object {

        fun show(adObject: Any?, container: ViewGroup?, nativeExpressTemplate: BaseNativeExpressTemplate) {
        }
    }

    fun getExpressList(listener: NativeExpressListener? = null) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedAll("no ad provider") }
    }

    fun destroyAllExpressAd() {
    }
}
