// Stand-in for TogetherAd core's AdHelperRewardPro (ad SDK not served): loads no ad, reports that every provider failed.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ifmvo.togetherad.core.listener.RewardListener

object AdHelperRewardPro {

    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>? = null, listener: RewardListener? = null) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedAll("no ad provider") }
    }
}
