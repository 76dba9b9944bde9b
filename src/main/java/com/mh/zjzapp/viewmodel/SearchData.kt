/*
 * Search paging state: a key, page number defaulting to zero, and twenty per page.
 */
package com.mh.zjzapp.viewmodel

data class SearchData(
        var key: String,
        var pageNumber: Int = 0,
        var pageSize: Int = 20
)
