/*
 * Draws view type 1 of a node list by putting each node's a text into the view with id a.
 */
package com.mh.zjzapp.ui.adapter.help

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.zjzapp.R

class ANodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_help_a

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node of any other class that reaches this provider throws ClassCastException at this
        // cast.
        helper.setText(R.id.a, (item as ANode).a)
    }

}
