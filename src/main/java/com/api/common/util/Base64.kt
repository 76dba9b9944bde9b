package com.api.common.util

/**
 * java.util.Base64's basic encoder, on android.util.Base64 so it runs below API 26 too.
 */
object Base64 {
    fun getEncoder() = Encoder

    object Encoder {
        fun encodeToString(src: ByteArray): String = android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP)
    }
}
