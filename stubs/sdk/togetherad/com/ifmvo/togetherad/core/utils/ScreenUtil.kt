// Stand-in for TogetherAd core's ScreenUtil (ad SDK not served).
package com.ifmvo.togetherad.core.utils

import android.content.Context

object ScreenUtil {

    fun getDisplayMetricsWidth(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    fun getDisplayMetricsHeight(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.heightPixels
    }
}
