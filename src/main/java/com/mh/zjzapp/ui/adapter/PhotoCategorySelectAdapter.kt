/*
 * Lists photo categories and shades each row blue-grey or white, depending on its entry in the
 * parallel dataSelect list.
 */
package com.mh.zjzapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R
import com.zjz.msg.ZjzResponse

class PhotoCategorySelectAdapter(
    val dataSelect: List<Boolean>
) : BaseQuickAdapter<ZjzResponse.PhotoCategory,
        PhotoCategorySelectViewHolder>(R.layout.item_photo_category_select) {

    override fun convert(holder: PhotoCategorySelectViewHolder, item: ZjzResponse.PhotoCategory) {
        holder.binding.name.text = item.name
        // Selection is looked up by the holder's RecyclerView position rather than by the item.
        // With no header rows, that position equals the data index, so dataSelect must match the
        // data in length and order.
        val pos = holder.adapterPosition
        val select = dataSelect[pos]
        holder.setBackgroundColor(
            R.id.itemRoot, ContextCompat.getColor(
                holder.binding.root.context,
                if (select) {
                    R.color.color_blue_grey_50
                } else {
                    R.color.white
                }
            )
        )
    }
}
