/*
 * Lists the string keys that name each kind of ad, each value equal to its constant's name.
 */
package com.api.common.ad.constant

object TogetherAdAlias {

    /**
     * 广告名称常量
     */
    const val AD_SPLASH = "AD_SPLASH"//开屏广告
    const val AD_BANNER = "AD_BANNER"//Banner广告
    const val AD_EXPRESS = "AD_EXPRESS"
    const val AD_REWARD = "AD_REWARD"//激励广告

}
