/*
 * Creates a separate AdHelperNativeExpress for every load, so each load can ask for its own ad
 * count. All of them are kept so that destroyAllExpressAd can release every batch loaded so far.
 */
package com.api.common.ad.module

import android.app.Activity

import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress
import com.ifmvo.togetherad.core.listener.NativeExpressListener

/**
 * AdHelperNativeExpress with the ad count given per load; destroyAllExpressAd destroys every load.
 */
class CommonAdHelperNativeExpress(val activity: Activity, val alias: String, val ratioMap: Map<String, Int>?) {

    private val helpers = mutableListOf<AdHelperNativeExpress>()

    fun getExpressList(adCount: Int, listener: NativeExpressListener) {
        AdHelperNativeExpress(activity, alias, ratioMap, adCount).also { helpers.add(it) }.getExpressList(listener)
    }

    fun destroyAllExpressAd() {
        helpers.forEach { it.destroyAllExpressAd() }
        // Clearing means a later destroy does not touch helpers already destroyed, and new loads
        // start a fresh list.
        helpers.clear()
    }
}
