/*
 * An expandable question node whose only child is its answer node, and which starts out collapsed.
 */
package com.mh.zjzapp.ui.adapter.help

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class QNode(val anode: ANode, val q : String) : BaseExpandNode() {

    /**
     * The list is built once, so childNode returns the same list on every call.
     */
    private val nodes = mutableListOf<BaseNode>(anode)

    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>
        get() = nodes
}
