/*
 * Holds one export list row, typed to ItemExportBinding, and adds nothing to VMViewHolder.
 */
package com.mh.zjzapp.ui.fragment.album

import android.view.View
import com.mh.zjzapp.databinding.ItemExportBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class ExportViewHolder(view: View) : VMViewHolder<ItemExportBinding>(view)
