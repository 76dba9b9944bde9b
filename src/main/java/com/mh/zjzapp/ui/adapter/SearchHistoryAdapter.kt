/*
 * Shows each stored SearchHistory record as a tag row labelled with its searchKey. No other field
 * of the record is displayed.
 */
package com.mh.zjzapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.zjzapp.R
import com.mh.zjzapp.database.entity.SearchHistory

class SearchHistoryAdapter : BaseQuickAdapter<SearchHistory,
        SearchHistoryViewHolder>(R.layout.item_search_history) {

    override fun convert(holder: SearchHistoryViewHolder, item: SearchHistory) {
        holder.binding.tag.text = item.searchKey
    }
}
