/*
 * Logger adapter whose gate reads one constructor flag and ignores both priority and tag.
 */
package com.api.common.init

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

/**
 * Logs only when debug is true.
 */
class LogAdapter(private val debug: Boolean, formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
    override fun isLoggable(priority: Int, tag: String?): Boolean = debug
}
