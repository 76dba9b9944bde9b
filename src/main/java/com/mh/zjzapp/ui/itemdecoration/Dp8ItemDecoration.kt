/*
 * Turns 8dp into pixels by the screen density and truncates the result, e.g. density 1.33 gives
 * 10.64 and then 10px; only the bottom offset is set.
 */
package com.mh.zjzapp.ui.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves 8dp below each item.
 */
class Dp8ItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (8 * parent.resources.displayMetrics.density).toInt()
    }
}
