package com.mh.zjzapp.database

import androidx.room.RoomDatabase
import com.mh.zjzapp.database.dao.AlbumDao
import com.mh.zjzapp.database.dao.SearchHistoryDao

/**
 * ZjzDatabaseImpl fetches both DAOs once, at construction, through these accessors.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun albumDao(): AlbumDao
}
