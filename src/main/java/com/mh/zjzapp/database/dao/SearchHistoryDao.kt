/*
 * Room data access for the search_history table, which is read newest first by updateAt and can be
 * emptied in one statement.
 */
package com.mh.zjzapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mh.zjzapp.database.entity.SearchHistory

@Dao
interface SearchHistoryDao {
    /**
     * REPLACE overwrites a row that clashes on a unique key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(searchHistory: SearchHistory)

    @Update
    fun update(searchHistory: SearchHistory)

    @Query("SELECT * FROM search_history ORDER BY updateAt DESC LIMIT :limit")
    fun findAll(limit: Int=20): List<SearchHistory>

    @Query("SELECT * FROM search_history WHERE searchKey=:key LIMIT 1")
    fun findBySearchKey(key: String): SearchHistory?

    @Query("DELETE FROM search_history")
    fun clearSearchHistory()
}
