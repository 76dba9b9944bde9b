package com.api.common.ad.view

import com.ifmvo.togetherad.core.custom.splashSkip.BaseSplashSkipView

/**
 * The splash's own skip button.
 */
class AdSkipView : BaseSplashSkipView()
