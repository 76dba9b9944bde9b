/*
 * Hides views and swaps a TextView's right compound drawable while keeping the other three.
 */
package com.api.common.categories

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

fun View.gone() {
    visibility = View.GONE
}

fun TextView.setDrawableRight(drawable: Drawable?) {
    val drawables = compoundDrawables
    // Indexes 0, 1 and 3 are left, top and bottom, and they are passed back unchanged.
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3])
}
