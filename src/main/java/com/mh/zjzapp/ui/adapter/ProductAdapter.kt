/*
 * Shows purchasable products with title, description, a struck-through list price beside the real
 * price, and a selected mark from the parallel selected list.
 */
package com.mh.zjzapp.ui.adapter

import android.graphics.Paint
import android.view.View
import com.api.msg.CommonResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R

class ProductAdapter(
    val selected: List<Boolean>
) : BaseQuickAdapter<CommonResponse.Product, ProductViewHolder>(R.layout.item_product) {

    override fun convert(holder: ProductViewHolder, item: CommonResponse.Product) {
        // Assigning flags replaces any others already set on the paint, so anti-aliasing is set
        // again alongside the strike-through.
        holder.binding.price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.binding.name.text = item.title
        holder.binding.productDesc.text = item.productDesc
        holder.binding.price.text = item.price.toString()
        holder.binding.realPrice.text = item.realPrice.toString()

        val pos = getItemPosition(item)
        // The item's data position indexes selected, so the list must cover every product in the
        // same order.
        holder.binding.selected.visibility = if (selected[pos]) {
            View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the mark's space, so rows keep their layout when the
            // selection moves.
            View.INVISIBLE
        }
    }
}
