// Stand-in for TogetherAd core's BannerListener (ad SDK not served).
package com.ifmvo.togetherad.core.listener

interface BannerListener {

    fun onAdFailedAll(failedMsg: String?) {}
}
