/*
 * Holds the typed binding whose tag label SearchHistoryAdapter fills with a searchKey.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemSearchHistoryBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class SearchHistoryViewHolder(view: View) :
    VMViewHolder<ItemSearchHistoryBinding>(view)
