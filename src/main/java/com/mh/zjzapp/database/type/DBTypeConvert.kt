/*
 * Lets Room store ZjzResponse.PhotoSize columns as protobuf bytes and read them back; null stays
 * null in both directions.
 */
package com.mh.zjzapp.database.type

import androidx.room.TypeConverter
import com.zjz.msg.ZjzResponse

class DBTypeConvert {
    @TypeConverter
    fun convertPhotoSizeToByteArray(photoSize: ZjzResponse.PhotoSize?): ByteArray? {
        if (photoSize==null) return null
        return photoSize.toByteArray()
    }

    @TypeConverter
    fun convertByteArrayToPhotoSize(photoSize: ByteArray?): ZjzResponse.PhotoSize? {
        if (photoSize== null) return null
        // parseFrom throws if the bytes are not a valid PhotoSize message.
        return ZjzResponse.PhotoSize.parseFrom(photoSize)
    }
}
