/*
 * Shows a list of plain strings, each bound unchanged into a tag label.
 */
package com.mh.zjzapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R

class TagAdapter : BaseQuickAdapter<String, TagViewHolder>(R.layout.item_tag) {

    override fun convert(holder: TagViewHolder, item: String) {
        holder.binding.tag.text = item
    }

}
