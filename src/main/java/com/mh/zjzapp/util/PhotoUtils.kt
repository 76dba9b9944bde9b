/*
 * Helps prepare ID photo images. It formats size rules as Chinese labels, maps colour names to
 * drawables and hex strings to ZjzColor, fixes EXIF rotation, and forces a JPEG file into a KB
 * range. In changeImageFileSize, the file is first copied to the target. If the source is too
 * large, the copy is recompressed at falling quality; if too small, it is padded with zero bytes.
 * Those choices use the source's length, read before the copy. imageReduce instead passes a
 * command-style argument list to ImageReduce.
 */
package com.mh.zjzapp.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import com.api.common.categories.copy
import com.mh.zjzapp.R
import com.mh.zjzapp.process.ZjzColor
import com.sl.image.ImageReduce
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

object PhotoUtils {
    /**
     * min and max are in KB and 0 means no bound, e.g. (0, 50) gives "不超过50kb", (10, 0) gives
     * "不低于10kb" and (10, 50) gives "10kb到50kb".
     */
    fun size(min: Int, max: Int): String {
        return when {
            min == 0 && max == 0 -> {
                "无要求"
            }
            min == 0 -> {
                String.format("不超过%dkb", max)
            }
            max == 0 -> {
                String.format("不低于%dkb", min)
            }
            else -> {
                String.format("%dkb到%dkb", min, max)
            }
        }
    }

    /**
     * Only exact matches count, so a name outside the set, such as "绿色", returns false.
     */
    fun isSupportColor(name: String): Boolean {
        val set = hashSetOf<String>("白色", "红色", "蓝色", "蓝白", "深蓝", "灰白", "淡灰", "暗蓝", "黄色")
        return set.contains(name)
    }

    /**
     * "红色" has no branch of its own and, like any unknown name, falls through to the red icon.
     */
    fun colorByName(name: String): Int {
        return when (name) {
            "白色" -> {
                R.drawable.ic_white
            }
            "蓝色" -> {
                R.drawable.ic_blue
            }
            "蓝白" -> {
                R.drawable.ic_blue_white
            }
            "淡灰" -> {
                R.drawable.ic_grey_white_light
            }
            "深蓝" -> {
                R.drawable.ic_dep_grey
            }
            "灰白" -> {
                R.drawable.ic_grey_white
            }
            "黄色" -> {
                R.drawable.ic_yellow
            }
            "暗蓝" -> {
                R.drawable.ic_dep_blue
            }
            else -> {
                R.drawable.ic_red
            }
        }
    }

    /**
     * A missing '#' is added, e.g. "FF0000" becomes "#FF0000" and gives ZjzColor(255, 0, 0), while
     * alpha is dropped. An empty string throws at value[0], and Color.parseColor throws
     * IllegalArgumentException on an unknown format.
     */
    fun parseColor(value: String): ZjzColor {
        val color = Color.parseColor(if (value[0] == '#') {
            value
        } else {
            "#$value"
        })
        return ZjzColor(Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Overwrites the file in place, and because it first encodes at quality 100, a file already
     * within max is still rewritten.
     */
    @Throws(IOException::class)
    fun compressImage(file: File, max: Int) {
        var options = 90
        val baos = ByteArrayOutputStream()
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Integer division means the loop stops only below (max + 1) KB, e.g. max 50 stops under
        // 52224 bytes. Quality steps 90, 80, 70 and so on down to 0, which is kept if still larger.
        while (baos.toByteArray().size / 1024 > max && options >= 0) { // 循环判断压缩后图片是否大于max kb,大于继续压缩
            baos.reset()// 重置baos即清空baos
            // 这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10// 每次都减少10
        }
        // The bitmap is freed only after its last encode, and the bytes are written afterwards.
        bitmap.recycle()
        val fos = FileOutputStream(file)
        fos.write(baos.toByteArray())// 写到文件
        fos.close()// 关闭输出流
    }

    /**
     * 修正照片被旋转
     */
    fun amendRotatePhoto(path: String): Bitmap {
        var bitmap: Bitmap = BitmapFactory.decodeFile(path)
        // 取得图片旋转角度
        val angle = readPictureDegree(path)
        // 按角度旋转图片
        return rotateBitmap(angle, bitmap)
    }

    /**
     * 读取照片exif信息中的旋转角度
     * @param path 照片路径
     * @return 角度
     */
    fun readPictureDegree(path: String): Int {
        // Only the three pure rotations are mapped, so mirrored orientations and read failures
        // give 0.
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 旋转照片
     * @param angle 角度
     * @param bitmap bitmap图像
     * @return 旋转后的图像
     */
    fun rotateBitmap(angle: Int, bitmap: Bitmap): Bitmap {
        // An angle of 0 returns the input itself. Otherwise a rotated copy is returned; if
        // creating it runs out of memory, the original comes back unrotated. The source is
        // recycled only when a new bitmap replaced it, so callers must not reuse the passed bitmap
        // after a successful rotation.
        var returnBm: Bitmap? = bitmap
        if (angle == 0) {
            return returnBm!!
        }
        // 根据旋转角度，生成旋转矩阵
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
        }

        if (returnBm == null) {
            returnBm = bitmap
        }
        if (bitmap != returnBm) {
            bitmap.recycle()
        }
        return returnBm!!
    }

    /**
     * Uses quality 75 by default.
     */
    fun imageReduce(file: File) {
        imageReduce(file, 75)
    }

    /**
     * For example, quality 75 on /a/b.jpg gives the list "jpeg", "-s", "-f", "-m75", "/a/b.jpg".
     */
    fun imageReduce(file: File, quality: Int) {
        val cmd = arrayListOf<String>()
        cmd.add("jpeg")
        cmd.add("-s")
        cmd.add("-f")
        cmd.add("-m$quality")
        cmd.add(file.absolutePath)
        ImageReduce.reduceJpeg(cmd)
    }

    /**
     * Sizes are in KB with 0 as no bound. For example, an 80 KB source with max 50 has 81920 >
     * 51200 bytes and is compressed, while a 5 KB source with min 10 is padded.
     */
    fun changeImageFileSize(from: File, to: File, min: Int, max: Int) {
        val fromFileSize = from.length()

        copy(from, to)
        // 无要求
        if (min == 0 && max == 0) {

        } else if (min == 0) {
            if (fromFileSize > max * 1024) {
                reduceImageFile(to, max)
            }
        } else if (max == 0) {
            if (fromFileSize < min * 1024) {
                addImageFile(to, min)
            }
        } else {
            if (fromFileSize > max * 1024) {
                reduceImageFile(to, max)
            } else if (fromFileSize < min * 1024) {
                addImageFile(to, min)
            }
        }
    }

    // 在文件末尾补零，使其超过最小大小
    @Throws(IOException::class)
    private fun addImageFile(to: File, min: Int) {
        // Pads up to min KB plus one more KB, e.g. min 10 gives 11264 bytes, so the result is
        // safely past min. Each write(0) adds one zero byte under Android's default UTF-8
        // encoding.
        var toFileSize = to.length()
        val fileWriter = FileWriter(to, true)
        while (toFileSize < min * 1024 + 1024) {
            fileWriter.write(0)
            toFileSize++
        }
        fileWriter.flush()
        fileWriter.close()
    }

    @Throws(IOException::class)
    private fun reduceImageFile(to: File, max: Int) {
        val toFileSize = to.length()
        // Checks the copied file's own length again before compressing.
        if (toFileSize > max * 1024) {
            compressImage(to, max)
        }
    }
}
