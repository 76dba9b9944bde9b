/*
 * Holds the typed binding whose image view PhotoColorAdapter fills with a colour swatch.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemPhotoColorBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class PhotoColorViewHolder(
    val view : View
) : VMViewHolder<ItemPhotoColorBinding>(view)
