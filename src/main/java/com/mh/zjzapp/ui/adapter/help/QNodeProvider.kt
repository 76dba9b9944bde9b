/*
 * Renders question rows for a node-based adapter, showing the question text and an arrow that
 * follows the node's expansion state. Tapping a row asks the owning adapter to expand or collapse
 * the node at that position.
 */
package com.mh.zjzapp.ui.adapter.help

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.zjzapp.R

class QNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_help_q

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if this provider is given any node other than a
        // QNode.
        val q = item as QNode
        helper.setText(R.id.q, q.q)
        // The up arrow shows while the answer is expanded, and the down arrow shows while it is
        // collapsed.
        if (q.isExpanded) {
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_up_24))
        } else {
            helper.setImageDrawable(R.id.icon, ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_down_24))
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // If the adapter is null the tap does nothing more, and true requests an animated toggle.
        getAdapter()?.expandOrCollapse(position, true)
    }

}
