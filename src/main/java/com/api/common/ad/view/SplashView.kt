/*
 * Hosts a splash ad: showAd passes this view as the container, its Activity context and
 * ADControl's splash ratio map to AdHelperSplash under the "AD_SPLASH" key. When the ad is
 * dismissed or every provider fails, result is posted to this view's message queue instead of
 * being run inside the listener. With customSkip, an AdSkipView is set on CsjProvider.Splash
 * before the ad is shown.
 */
package com.api.common.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.api.common.ad.module.ADControl
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.csj.provider.CsjProvider

/**
 * 开屏广告
 */
open class SplashView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * 显示广告
     * @param control 广告配置管理
     * @param customSkip 是否自定义跳过广告小部件
     */
    fun showAd(control: ADControl, customSkip: Boolean = false, result: () -> Unit) {
        // 广告结束后回调
        val defer = {
            post { result() }
        }
        if (customSkip) {
            CsjProvider.Splash.customSkipView = AdSkipView()
        }
        // Casts context, so the view must be created with an Activity context or this throws
        // ClassCastException.
        AdHelperSplash.show(
            context as Activity,
            "AD_SPLASH",
            control.ratioMapSplash(),
            this,
            object : SplashListener {
                override fun onAdFailedAll(failedMsg: String?) {
                    defer()
                }

                override fun onAdDismissed(providerType: String) {
                    defer()
                }
            }
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Passes window focus changes to the CSJ splash visibility hook; nothing happens while
        // that hook is null.
        CsjProvider.Splash.customVisibleAction?.invoke(hasWindowFocus)
    }
}
