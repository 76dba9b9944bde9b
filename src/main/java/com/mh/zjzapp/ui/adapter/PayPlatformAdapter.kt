/*
 * Lists payment options. Each row shows its payTitle, a logo chosen from its payPlatform string,
 * and a selected mark driven by the parallel selected list.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.api.msg.CommonResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R

/**
 * The adapter only reads this list, indexed by each item's position in the data. A change shows
 * only after the rows are bound again.
 */
class PayPlatformAdapter(
    val selected: List<Boolean>
) : BaseQuickAdapter<CommonResponse.PayConfig, PayPlatformViewHolder>(R.layout.item_pay_platform) {

    override fun convert(holder: PayPlatformViewHolder, item: CommonResponse.PayConfig) {
        val position = getItemPosition(item)
        // GONE removes the mark's space entirely, so an unselected row collapses around the name
        // and logo.
        holder.binding.selected.visibility = if (selected[position]) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.binding.name.text = item.payTitle
        with(holder.context) {
            // Only the exact strings alipay and weixinpay get their own logos. Any other value,
            // including a differently cased one, falls back to the generic web icon.
            when (item.payPlatform) {
                "alipay" -> {
                    holder.binding.logo.setBackgroundDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.alipay_logo))
                }
                "weixinpay" -> {
                    holder.binding.logo.setBackgroundDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.wechat_logo))

                }
                else -> {
                    holder.binding.logo.setBackgroundDrawable(
                        AppCompatResources.getDrawable(this, R.drawable.ic_baseline_web_24))
                }
            }
        }
    }
}
