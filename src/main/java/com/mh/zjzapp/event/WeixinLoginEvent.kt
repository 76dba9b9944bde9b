/*
 * Carries a login outcome and message; toString joins them with a colon.
 */
package com.mh.zjzapp.event

class WeixinLoginEvent(val success: Boolean, val message: String) {
    override fun toString(): String {
        return "$success:$message"
    }
}
