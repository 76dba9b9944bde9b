/*
 * Alias strings naming the splash and reward ad slots.
 */
package com.mh.zjzapp.gg

object TogetherAdAlias {
    const val AD_SPLASH = "ad_splash"
    const val AD_REWARD = "ad_reward"
}
