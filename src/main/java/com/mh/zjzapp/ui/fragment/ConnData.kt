/*
 * Holds whether a connection exists, the text to show, and the links to apply to that text.
 */
package com.mh.zjzapp.ui.fragment

import com.klinker.android.link_builder.Link

data class ConnData(val hasConn: Boolean, val text: CharSequence, val links: List<Link>)
