/*
 * Room row per search term: searchKey is the primary key, so no term appears twice.
 */
package com.mh.zjzapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
class SearchHistory {
    @PrimaryKey
    var searchKey: String = ""
    var createTime: Long = 0
    @ColumnInfo(name = "updateAt")
    var updateTime: Long = 0
}
