/*
 * Shows colour swatches only, with each background taken from PhotoUtils.colorByName on the
 * colour's name. Unlike ChangePhotoColorAdapter, it has no check marks or selection.
 */
package com.mh.zjzapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R
import com.mh.zjzapp.util.PhotoUtils
import com.zjz.msg.ZjzResponse

/**
 * 背景色和证件照适用颜色
 */
class PhotoColorAdapter(

) : BaseQuickAdapter<ZjzResponse.PhotoColor, PhotoColorViewHolder>(R.layout.item_photo_color) {

    override fun convert(holder: PhotoColorViewHolder, item: ZjzResponse.PhotoColor) {
        val res = PhotoUtils.colorByName(item.name)
        holder.binding.image.setBackgroundResource(res)
    }
}
