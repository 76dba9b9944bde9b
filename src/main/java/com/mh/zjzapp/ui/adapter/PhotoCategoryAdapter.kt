/*
 * Binds each photo category's name into a plain text row and keeps no selection state, unlike
 * PhotoCategorySelectAdapter.
 */
package com.mh.zjzapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R
import com.zjz.msg.ZjzResponse

class PhotoCategoryAdapter : BaseQuickAdapter<ZjzResponse.PhotoCategory,
        PhotoCategoryViewHolder>(R.layout.item_photo_category) {

    override fun convert(holder: PhotoCategoryViewHolder, item: ZjzResponse.PhotoCategory) {
        holder.binding.name.text = item.name
    }
}
