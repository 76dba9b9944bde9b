/*
 * Keeps the application context for later device-id lookups.
 */
package com.api.common.util

import android.content.Context

import com.api.common.categories.getDeviceId

/**
 * The device's unique id; initContext must run first.
 */
object IdUtils {
    private lateinit var context: Context

    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    fun getUniqueId(): String = getDeviceId(context)

    val uniqueId: String
        /**
         * JvmName stops this getter clashing with getUniqueId() on the JVM; Java calls it as
         * uniqueId().
         */
        @JvmName("uniqueId") get() = getUniqueId()
}
