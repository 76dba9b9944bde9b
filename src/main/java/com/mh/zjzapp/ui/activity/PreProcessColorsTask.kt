/*
 * Copies the source file to the album image for "000000" and "yuantu". Then it calls makeColor
 * with "000000" once for each adapter color, in order.
 */
package com.mh.zjzapp.ui.activity

import com.api.common.categories.copy
import com.mh.zjzapp.util.zjzAlbumImage
import com.zjz.msg.ZjzResponse

import java.io.File

internal class PreProcessColorsTask(private val file : File, private val activity: ChangeBackgroundActivity) {
    suspend fun run(){
        file.copy(activity.zjzAlbumImage("000000", "yuantu"))
        activity.photoColorAdapter.data.forEach { it: ZjzResponse.PhotoColor ->
            activity.makeColor("000000", it)
        }
    }
}
