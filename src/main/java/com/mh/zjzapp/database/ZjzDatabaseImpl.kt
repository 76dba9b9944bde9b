/*
 * Implements ZjzDatabase on top of the Room DAOs and stamps timestamps in code before each write.
 * Search keys are upserted by key. Albums get create and update times on insert and a fresh update
 * time on every update.
 */
package com.mh.zjzapp.database

import com.mh.zjzapp.database.dao.AlbumDao
import com.mh.zjzapp.database.dao.SearchHistoryDao
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.database.entity.SearchHistory

class ZjzDatabaseImpl(private val appDatabase: AppDatabase) : ZjzDatabase {

    val searchHistoryDao: SearchHistoryDao = appDatabase.searchHistoryDao()
    val albumDao: AlbumDao = appDatabase.albumDao()

    /**
     * An existing key only gets its updateTime bumped, so repeated searches keep one row and its
     * original createTime; a new key gets both times set.
     */
    override fun saveSearchHistory(key: String) {
        searchHistoryDao.findBySearchKey(key)?.let {
            it.updateTime = System.currentTimeMillis()
            searchHistoryDao.update(it)
        } ?: run {
            searchHistoryDao.save(
                SearchHistory().apply {
                    this.searchKey = key
                    this.createTime = System.currentTimeMillis()
                    this.updateTime = System.currentTimeMillis()
                }
            )
        }
    }

    override fun getSearchHistory(limit: Int): List<SearchHistory> {
        return searchHistoryDao.findAll(limit)
    }

    override fun clearSearchHistory() {
        searchHistoryDao.clearSearchHistory()
    }


    /**
     * Returns whatever Long the DAO insert yields; the caller's album object is modified in place.
     */
    override fun addAlbum(album: Album): Long {
        album.createTime = System.currentTimeMillis()
        album.updateTime = System.currentTimeMillis()
        return albumDao.addAlbum(album)
    }

    override fun updateAlbum(album: Album) {
        album.updateTime = System.currentTimeMillis()
        albumDao.updateAlbum(album)
    }

    override fun findAlbumExport(): List<Album> {
        return albumDao.findAlbumByPay()
    }

    override fun deleteAlbum(album: Album) {
        albumDao.deleteAlbum(album)
    }
}
