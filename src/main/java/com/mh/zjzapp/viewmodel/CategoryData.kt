/*
 * Paging state for one category, with fetched photo sizes collected in a mutable list.
 */
package com.mh.zjzapp.viewmodel

import com.zjz.msg.ZjzResponse

data class CategoryData(
        var categoryId: Long,
        var pageNumber: Int = 0,
        var pageSize: Int  = 20,
        val data: ArrayList<ZjzResponse.PhotoSize> = ArrayList()
)
