/*
 * Declares the ad operations that callers use through one injected instance: config loading,
 * splash, banner, express, reward, and the HP and CP dialogs. Defaults let callers leave out
 * debug, listener and autoShow.
 */
package com.api.common.ad.module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.api.common.DataResult
import com.ifmvo.togetherad.core.listener.RewardListener
import java.util.LinkedHashMap

interface ADControl {

    fun hasAd(): Boolean

    suspend fun loadConfig(debug: Boolean = false): DataResult<Boolean>

    /**
     * LinkedHashMap keeps its String keys, with their Int values, in insertion order.
     */
    fun ratioMapSplash(): LinkedHashMap<String, Int>

    fun showSplash(
        activity: FragmentActivity,
        group: ViewGroup,
        result: () -> Unit
    )

    fun destroyBanner(group: ViewGroup?)

    fun showAd(): Boolean

    fun showReward(activity: FragmentActivity, listener: RewardListener? = null)

    fun getAdExpress(activity: FragmentActivity):AdExpress

    /**
     * 跳过广告
     */
    fun skipAdFutures(futures: Array<String>)

    /**
     * The action callback receives a Float argument.
     */
    fun showHPDialog(activity: FragmentActivity, autoShow: Boolean = false, action: (Float) -> Unit)

    fun giveHP()

    fun isShowHP(): Boolean

    fun showCPDialog(activity: FragmentActivity)

    fun showBanner(activity: FragmentActivity, group: ViewGroup)

}
