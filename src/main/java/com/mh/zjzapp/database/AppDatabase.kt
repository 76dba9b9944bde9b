/*
 * Room database at schema version 1, holding albums and search history with one DAO per table;
 * DBTypeConvert supplies column conversions Room lacks, and no schema file is exported.
 */
package com.mh.zjzapp.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.mh.zjzapp.database.dao.AlbumDao
import com.mh.zjzapp.database.dao.SearchHistoryDao
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.database.entity.SearchHistory
import com.mh.zjzapp.database.type.DBTypeConvert

@Database(entities = [Album::class, SearchHistory::class], version = 1, exportSchema = false)
@TypeConverters(DBTypeConvert::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun albumDao(): AlbumDao
}
