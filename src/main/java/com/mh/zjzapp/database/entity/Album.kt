package com.mh.zjzapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zjz.msg.ZjzResponse
import java.io.Serializable

/**
 * One made photo; its images live under filesDir/<id>/. Serializable because it travels in an Intent.
 */
@Entity(tableName = "album")
class Album : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var photoSize: ZjzResponse.PhotoSize? = null
    @ColumnInfo(name = "payState")
    var pay: Boolean = false
    var data: String? = null
    var createTime: Long = 0
    var updateTime: Long = 0
}
