/*
 * Lists photo sizes with their name, pixel dimensions and file size range. It mixes in
 * LoadMoreModule so the list can page in further sizes.
 */
package com.mh.zjzapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mh.zjzapp.R
import com.mh.zjzapp.util.PhotoUtils
import com.zjz.msg.ZjzResponse

class PhotoSizeAdapter :
    BaseQuickAdapter<ZjzResponse.PhotoSize, PhotoSizeViewHolder>(R.layout.item_photo_size),
    LoadMoreModule{

    override fun convert(holder: PhotoSizeViewHolder, item: ZjzResponse.PhotoSize) {
        holder.binding.name.text = item.name
        // Both values go through %s, so a width of 295 and a height of 413 read "295x413 px".
        holder.binding.px.text = String.format("%sx%s px", item.wpx, item.hpx)
        holder.binding.size.text = PhotoUtils.size(item.minSize, item.maxSize)
    }
}
