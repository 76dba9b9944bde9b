/*
 * Prepares a photo and returns a status code. It shrinks the file and reads its size into
 * activity.wpx/hpx without decoding pixels. It rejects bad shapes with 1. Otherwise it reopens
 * zjzProcess on the file, attaches a cut-out alpha image when one succeeds, and returns
 * preProcess()'s result.
 */
package com.mh.zjzapp.ui.activity

import android.graphics.BitmapFactory

import com.api.common.DataResult
import com.mh.zjzapp.util.PhotoUtils

import java.io.File

internal class PreProcessCodeTask(private val file: File, private val activity: ChangeBackgroundActivity) {
    fun run(): Int {
        PhotoUtils.imageReduce(file)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        activity.wpx = options.outWidth
        activity.hpx = options.outHeight
        // A failed bounds decode leaves non-positive sizes, which are stored on the activity
        // before 1 is returned.
        if (activity.wpx <= 0 || activity.hpx <= 0) {
            return 1
        }
        // A portrait ratio under 0.6 is rejected: 500x1000 gives 0.5 and returns 1, while 600x1000
        // gives exactly 0.6 and passes. Any landscape shape passes.
        if (activity.wpx != activity.hpx && activity.wpx.toFloat() / activity.hpx < 0.6) {
            // 图片宽高不对
            return 1
        }
        activity.zjzProcess.close()
        activity.zjzProcess.open(file.absolutePath, activity.wpx, activity.hpx)

        //人体抠图
        when (val cut = activity.imageProcess.Cut(file.absolutePath)) {
            is DataResult.Success -> {
                // A failed or errored cut is ignored, and preProcess still runs without an alpha
                // image.
                if (cut.data.success) {
                    activity.zjzProcess.setAlphaImage(cut.data.alphaImage.toByteArray())
                }
            }
            is DataResult.Error -> {
            }
            else -> {
            }
        }

        return activity.zjzProcess.preProcess()
    }
}
