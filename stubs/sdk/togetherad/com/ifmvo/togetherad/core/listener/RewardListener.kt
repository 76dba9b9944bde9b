// Stand-in for TogetherAd core's RewardListener (ad SDK not served).
package com.ifmvo.togetherad.core.listener

interface RewardListener {

    fun onAdFailedAll(failedMsg: String?) {}
}
