/*
 * Builds the files the app reads and writes, and sets up a few list and tab views. Capture,
 * process and beauty images go to fixed names in the cache, so each write replaces the last one.
 * Album colour images live at filesDir/<albumId>/<colorId>.jpg, and deleteColorImage later empties
 * that folder. Export and share paths get a fresh millisecond name from unusedMillisJpg, and
 * exported files can be passed to scanImageFile so the media store lists them.
 */
package com.mh.zjzapp.util

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.api.common.categories.getAppName
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mh.zjzapp.R
import me.majiajie.pagerbottomtabstrip.item.MaterialItemView
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The name is the same on every call, so a new capture overwrites the previous one.
 */
fun zjzMakeImage(context: Context): File {
    return File(context.cacheDir, "capture.jpg")
}

fun Context.zjzMakeImageProcess(): File {
    return File(cacheDir, "capture_process.jpg")
}

fun Context.zjzBeautyImage(): File {
    return File(cacheDir, "beauty.jpg")
}

/**
 * For example, albumId 5 with colorId 2 gives filesDir/5/2.jpg, the layout that deleteColorImage
 * clears per album.
 */
fun zjzAlbumColorImage(context: Context, albumId: Long, colorId: Long): File {
    return context.zjzAlbumImage(albumId.toString(), colorId.toString())
}

/**
 * mkdirs creates any missing parent folders, but only the path of the returned file is built, not
 * the file itself.
 */
fun Context.zjzAlbumImage(dir: String, name: String): File {
    val f = File(filesDir, dir)
    if (!f.exists()) {
        f.mkdirs()
    }
    return File(f, "$name.jpg")
}

/**
 * The millisecond suffix keeps repeated exports apart, e.g. name "a" gives "a<millis>.jpg"; when a
 * file already holds that name, the next free millisecond is taken. mkdir creates only the last
 * level, so the Pictures directory must already exist.
 */
fun Context.zjzExportImage(name: String = ""): File {
    val dir = File("${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_PICTURES}${File.separator}${getAppName()}")
    if (!dir.exists()) {
        dir.mkdir()
    }
    return unusedMillisJpg(dir, name)
}

fun Context.zjzSharedImage(name: String = ""): File {
    // externalCacheDir is null when shared storage is unavailable, and the !! then throws
    // NullPointerException.
    val dir = externalCacheDir!!
    if (!dir.exists()) {
        dir.mkdir()
    }
    return unusedMillisJpg(dir, name)
}

/** "<name><millis>.jpg" in [dir], counting on from now to the first millisecond no file holds. */
private fun unusedMillisJpg(dir: File, name: String): File =
    generateSequence(System.currentTimeMillis()) { it + 1 }.map { File(dir, "${name}$it.jpg") }.first { !it.exists() }

/**
 * One "image/jpeg" entry per path keeps both arrays the same length and aligned by index, and the
 * listener is told of each scanned file.
 */
fun Context.scanImageFile(files: List<File>, listener: MediaScannerConnection.OnScanCompletedListener) {
    val fileList = arrayListOf<String>()
    val mimeTypes = arrayListOf<String>()
    files.forEach {
        fileList.add(it.absolutePath)
        mimeTypes.add("image/jpeg")
    }
    MediaScannerConnection.scanFile(this, fileList.toTypedArray(), mimeTypes.toTypedArray(), listener)
}

/**
 * Only plain files directly inside the album folder are deleted, and the folder itself and any
 * subfolders are kept.
 */
fun Context.deleteColorImage(albumId: Long) {
    val file = File(filesDir, albumId.toString())
    if (file.exists()) {
        if (file.isDirectory) {
            val files = file.listFiles()
            files.forEach {
                if (it.isFile) {
                    it.delete()
                }
            }
        } else if (file.isFile) {
            file.delete()
        }
    }
}

fun Context.readRaw(id: Int): String {
    //获得资源文件对象
    val ips = resources.openRawResource(id)
    //从资源文件中读取数据到缓冲区
    val buffer = ByteArray(1024)
    var len = 0
    val bos = ByteArrayOutputStream()
    // read returns -1 at end of stream, and each chunk of up to 1024 bytes is appended until then.
    while (len != -1) {
        len = ips.read(buffer)
        if (len != -1) {
            bos.write(buffer, 0, len)
        }
    }
    // The bytes are decoded with the platform default charset.
    val data = bos.toString()
    bos.close()
    ips.close()
    return data
}

/**
 * The label and icon come from resource ids, the same drawable fills both icon arguments, and grey
 * and primary colour follow.
 */
fun FragmentActivity.tabItem(draw: Int, str: Int): MaterialItemView {
    val newItem = MaterialItemView(this)
    newItem.initialization(resources.getString(str),
            ContextCompat.getDrawable(this, draw),
            ContextCompat.getDrawable(this, draw),
            true,
            ContextCompat.getColor(this, R.color.color_grey_400),
            ContextCompat.getColor(this, R.color.primaryColor))
    return newItem
}


fun FragmentActivity.flexboxItemDecoration(): FlexboxItemDecoration {
    val itemDecoration = FlexboxItemDecoration(this)
    itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_library_divider))
    return itemDecoration
}

/**
 * Items run in rows that wrap onto new lines, packed to the start on both axes.
 */
fun FragmentActivity.flexboxLayoutManager(): FlexboxLayoutManager {
    val manager = FlexboxLayoutManager(this)
    // 设置主方向
    manager.flexDirection = FlexDirection.ROW
    // 设置是否换行
    manager.flexWrap = FlexWrap.WRAP
    // 设置项目在主轴上的对齐方式
    manager.justifyContent = JustifyContent.FLEX_START
    // 设置项目在交叉轴的对齐方式
    manager.alignItems = AlignItems.FLEX_START
    return manager
}
