/*
 * Room data access for Album rows: insert, update, delete, and one read filtered by pay state.
 */
package com.mh.zjzapp.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.mh.zjzapp.database.entity.Album

@Dao
interface AlbumDao {
    @Insert
    fun addAlbum(album: Album): Long

    @Update
    fun updateAlbum(album: Album)

    @Delete
    fun deleteAlbum(album: Album)

    /**
     * Returns rows with payState 0, plus rows with payState 1 only when data is not null.
     */
    @Query("SELECT * FROM album WHERE payState=0 OR (payState=1 AND data IS NOT NULL)")
    fun findAlbumByPay(): List<Album>
}
