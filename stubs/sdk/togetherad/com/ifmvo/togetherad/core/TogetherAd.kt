// Stand-in for TogetherAd core's TogetherAd (ad SDK not served): no provider is ever added.
package com.ifmvo.togetherad.core

object TogetherAd {

    fun setPrintLogEnable(printLogEnable: Boolean) {
    }
}
