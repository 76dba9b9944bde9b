/*
 * Passes file and export to PhotoUtils.changeImageFileSize with both trailing arguments zero. The
 * share task makes the same call.
 */
package com.mh.zjzapp.ui.activity

import com.mh.zjzapp.util.PhotoUtils

import java.io.File

internal class ExportImageFileSuccessTask(private val file : File, private val export : File) {
    fun run(){
        PhotoUtils.changeImageFileSize(
            file,
            export,
            0,
            0
        )
    }
}
