/*
 * Holds the typed binding for a size row's name, pixel and file size labels.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemPhotoSizeBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class PhotoSizeViewHolder(view: View) : VMViewHolder<ItemPhotoSizeBinding>(view)
