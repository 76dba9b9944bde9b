// Stand-in for TogetherAd core's size extensions (ad SDK not served): px2dp.
package com.ifmvo.togetherad.core.utils

import android.content.Context

fun Context.px2dp(pxValue: Int): Float = pxValue / resources.displayMetrics.density
