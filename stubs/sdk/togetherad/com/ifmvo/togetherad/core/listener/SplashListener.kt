// Stand-in for TogetherAd core's SplashListener (ad SDK not served).
package com.ifmvo.togetherad.core.listener

interface SplashListener {

    fun onAdFailedAll(failedMsg: String?) {}

    fun onAdDismissed(providerType: String) {}
}
