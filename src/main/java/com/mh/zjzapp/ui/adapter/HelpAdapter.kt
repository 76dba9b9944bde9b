/*
 * Shows a help list of question and answer nodes, with QNodeProvider and ANodeProvider each
 * drawing full-width rows.
 */
package com.mh.zjzapp.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.mh.zjzapp.ui.adapter.help.ANode
import com.mh.zjzapp.ui.adapter.help.ANodeProvider
import com.mh.zjzapp.ui.adapter.help.QNode
import com.mh.zjzapp.ui.adapter.help.QNodeProvider

class HelpAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(QNodeProvider())
        addFullSpanNodeProvider(ANodeProvider())
    }

    /**
     * Type 0 stands for QNode and type 1 for ANode, and the providers registered in init must
     * report these same item types. Any other node gets -1, which no registered provider handles.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is QNode -> {
                return 0
            }
            is ANode -> {
                return 1
            }
            else -> -1
        }
    }


}
