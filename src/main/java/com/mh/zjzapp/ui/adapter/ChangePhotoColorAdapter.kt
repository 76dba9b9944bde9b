/*
 * Renders a row of colour swatches. Each item's background comes from PhotoUtils.colorByName, and
 * a check mark shows where the parallel check list holds true for that item's position.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R
import com.mh.zjzapp.util.PhotoUtils
import com.zjz.msg.ZjzResponse

class ChangePhotoColorAdapter(
    private val check: List<Boolean>
) : BaseQuickAdapter<ZjzResponse.PhotoColor, ChangePhotoColorViewHolder>(R.layout.item_change_photo_color) {

    /**
     * While this is false, every check mark is hidden and check is never indexed.
     */
    var canCheck = true

    override fun convert(holder: ChangePhotoColorViewHolder, item: ZjzResponse.PhotoColor) {
        val res = PhotoUtils.colorByName(item.name)
        holder.binding.image.setBackgroundResource(res)
        // The item's position in the adapter data is the index into check, so check must be at
        // least as long as the data and in the same order.
        val position = getItemPosition(item)

        if (canCheck) {
            holder.binding.check.visibility = if (check[position]) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            holder.binding.check.visibility = View.GONE
        }
    }
}
