// Stand-in for TogetherAd core's BaseSplashSkipView (ad SDK not served): the base of a custom splash skip button.
package com.ifmvo.togetherad.core.custom.splashSkip

abstract class BaseSplashSkipView
