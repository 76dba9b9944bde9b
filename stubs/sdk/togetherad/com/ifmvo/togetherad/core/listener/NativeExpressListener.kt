// Stand-in for TogetherAd core's NativeExpressListener (ad SDK not served).
package com.ifmvo.togetherad.core.listener

interface NativeExpressListener {

    fun onAdFailedAll(failedMsg: String?) {}

    fun onAdLoaded(providerType: String, adList: List<Any>) {}
}
