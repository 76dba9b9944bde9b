/*
 * Storage contract for search history and albums; getSearchHistory passes a limit to the store
 * that defaults to 20 when omitted.
 */
package com.mh.zjzapp.database

import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.database.entity.SearchHistory

interface ZjzDatabase {
    fun saveSearchHistory(key: String)
    fun getSearchHistory(limit: Int = 20): List<SearchHistory>
    fun clearSearchHistory()

    fun addAlbum(album: Album): Long
    fun updateAlbum(album: Album)
    fun findAlbumExport(): List<Album>
    fun deleteAlbum(album: Album)

}
