/*
 * Declares a camera filter with adjustable smoothing, brightness, step offset and tone levels,
 * each with a default minimum and maximum that the shown implementation clamps to.
 */
package com.mh.zjzapp.beauty

import com.otaliastudios.cameraview.filter.Filter

interface BeautyFilter : Filter {
    var beautyLevel: Float
    var brightLevel: Float
    var stepOffsetLevel: Float
    var toneLevel: Float
    val minBeautyLevel: Float get() = 0f
    val maxBeautyLevel: Float get() = 2.5f
    val minBrightLevel: Float get() = 0f
    val maxBrightLevel: Float get() = 1f
    val minStepOffsetLevel: Float get() = -10f
    val maxStepOffsetLevel: Float get() = 10f
    val minToneLevel: Float get() = -5f
    val maxToneLevel: Float get() = 5f
}
