// Stand-in for TogetherAd csj's CsjProvider (ad SDK not served): only the settings the app touches.
package com.ifmvo.togetherad.csj.provider

import com.ifmvo.togetherad.core.custom.splashSkip.BaseSplashSkipView

class CsjProvider {

    object Splash {

        var customSkipView: BaseSplashSkipView? = null

        var customVisibleAction: ((Boolean) -> Unit)? = null

        fun setMaxFetchDelay(maxFetchDelay: Int) {
        }

        fun setImageAcceptedSize(width: Int, height: Int) {
        }
    }

    object Banner {

        fun setSlideIntervalTime(slideIntervalTime: Int) {
        }

        fun setExpressViewAcceptedSize(widthDp: Float, heightDp: Float) {
        }
    }
}
