package com.mh.zjzapp.process

/**
 * Channels go unchecked to ZjzCore; no range is enforced here.
 */
data class ZjzColor(val r: Int, val g: Int, val b: Int)
