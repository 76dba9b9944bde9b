/*
 * Makes the same PhotoUtils.changeImageFileSize call as the export task: file, export and two zero
 * arguments.
 */
package com.mh.zjzapp.ui.activity

import com.mh.zjzapp.util.PhotoUtils

import java.io.File

internal class ShareImageFileSuccessTask(private val file : File, private val export : File) {
    fun run(){
        PhotoUtils.changeImageFileSize(
            file,
            export,
            0,
            0
        )
    }
}
