/*
 * A leaf node holding answer text; it reports no children, so it can never expand.
 */
package com.mh.zjzapp.ui.adapter.help

import com.chad.library.adapter.base.entity.node.BaseNode

class ANode(val a: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
