package com.api.common.categories

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun convertDpToPx(res: Resources, dp: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics).toInt()

fun Number.dp(context: Context): Int = convertDpToPx(context.resources, this)

fun Number.dp2px(context: Context): Int = dp(context)
fun Number.px2dp(context: Context): Float {
    // 3 px at density 2.0 gives 1.5.
    return this.toFloat() / context.applicationContext.resources.displayMetrics.density
}

// 将字节大小转换为KB MB GB

/**
 * val fileSize = 1024f.toFileSize()
 * val fileSpeedSize = 1024f.toSpeedSize()
 */
fun Number.toFileSize(): String {
    val units = arrayListOf("Bytes", "KB", "MB", "GB", "TB")
    // toInt() truncates, so 0.5 also returns "0".
    if (this.toInt() == 0) return 0.toString()

    var input = this
    var index = 0
    // The loop stops at TB, and values from 1024 up are divided: 1024 gives "1.00KB" and 1536
    // gives "1.50KB".
    while (input.toLong() >= 1024 && index < units.size -1) {
        input = input.toFloat() / 1024.0
        index += 1
    }

    val formattedSize = String.format("%.02f",  input.toFloat())
    return formattedSize + units[index]
}
fun Number.toSpeedSize() = if (this.toInt() == 0) 0.toString() else "${this.toFileSize()}/s"

/**
 * 整数 范围
 * val range = 0 until 10
 * val range = 20 downTo 10
 * val range = 0 until 10 step 2
 */
fun Number.toRange(): IntRange = 0 until this.toInt()
fun Number.toLongRange(): LongRange = 0 until this.toLong()

/**
 * Now, in whole seconds since the epoch.
 */
fun seconds(): Long = System.currentTimeMillis() / 1000
