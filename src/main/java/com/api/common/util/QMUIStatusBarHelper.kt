package com.api.common.util

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar icon colours: dark icons for a light bar, light icons for a dark bar.
 */
object QMUIStatusBarHelper {
    fun setStatusBarLightMode(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    fun setStatusBarDarkMode(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }
}
