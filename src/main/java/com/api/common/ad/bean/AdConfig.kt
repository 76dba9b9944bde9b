package com.api.common.ad.bean

/**
 * The ad settings the app config carries as JSON: the providers and, per market (channel), which
 * kinds of ads show. Switches are strings such as "true"/"1".
 */
data class AdConfig(
    val ads: List<Ad>?,
    val markets: List<Market>,
    val hpMessage: String?,
    val hpMinTime: String?,
    val hpMinTimeType: String?,
) {
    data class Ad(
        val name: String,
        val enable: String?,
        val weight: Int,
        val appId: String,
        val splashId: String?,
        val rewardId: String?,
        val bannerId: String?,
        val expressId: String?,
    )

    data class Market(
        val market: String,
        val disableVersion: String?,
        val showHP: String?,
        val showKP: String?,
        val showCP: String?,
        val showJL: String?,
        val showBanner: String?,
        val showExpress: String?,
    )
}
