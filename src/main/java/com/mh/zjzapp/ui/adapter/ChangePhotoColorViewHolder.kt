/*
 * Holds the typed binding through which ChangePhotoColorAdapter sets each swatch image and its
 * check mark.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemChangePhotoColorBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class ChangePhotoColorViewHolder(
    val view : View
) : VMViewHolder<ItemChangePhotoColorBinding>(view)
