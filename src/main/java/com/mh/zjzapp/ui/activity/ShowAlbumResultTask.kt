/*
 * Turns picker results into JPEG files and passes each one to preProcess. For each LocalMedia it
 * picks the final edited path and builds a Uri from either a content URI or a file path. It then
 * decodes and re-encodes the image into a new file from zjzMakeImage and calls preProcess with a
 * re-pick message resource. A null list does nothing.
 */
package com.mh.zjzapp.ui.activity

import android.graphics.Bitmap
import android.net.Uri

import com.luck.picture.lib.entity.LocalMedia
import com.api.common.categories.toFile
import com.mh.zjzapp.R
import com.mh.zjzapp.util.BitmapUtils
import com.mh.zjzapp.util.zjzMakeImage

import java.io.FileOutputStream

internal class ShowAlbumResultTask(private val result : ArrayList<LocalMedia>?, private val activity : ChangeBackgroundActivity) {
    fun run(){
        if (result != null) {
            for (media in result) {
                var path: String
                // Cut only uses cutPath. Neither cut nor compressed uses sandboxPath, falling back
                // to path when that is null or empty. Any compression uses compressPath.
                if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    path = media.cutPath
                } else if (!media.isCut && !media.isCompressed) {
                    // 未压缩 未裁剪
                    path = media.sandboxPath
                    if (path.isNullOrEmpty()) {
                        path = media.path
                    }
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.compressPath
                }
                val original: Uri = if (path.startsWith("content://", true)) {
                    Uri.parse(path)
                } else {
                    Uri.fromFile(toFile(path))
                }
                val file = zjzMakeImage(activity)
                // Re-encodes at JPEG quality 100 so every source format reaches preProcess as a
                // JPEG file. The stream is closed also when decoding or compressing fails.
                FileOutputStream(file).use { out ->
                    val bitmap = BitmapUtils.getBitmapFromContentUri(activity.contentResolver, original)
                    // When the bitmap is null nothing is written, so the file stays empty and
                    // preProcess still receives it.
                    bitmap?.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    )
                    bitmap?.recycle()
                }
                activity.preProcess(file, R.string.need_realbum_change_background)
            }
        }
    }
}
