// Stand-in for TogetherAd core's AdHelperBanner (ad SDK not served): loads no ad, reports that every provider failed.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.ifmvo.togetherad.core.listener.BannerListener

object AdHelperBanner {

    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>? = null, container: ViewGroup, listener: BannerListener? = null) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedAll("no ad provider") }
    }

    fun destroy() {
    }
}
