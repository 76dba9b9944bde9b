package com.mh.zjzapp.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapUtils {
    /**
     * Decodes the image behind a content:// or file:// Uri; null when it can't be opened or decoded.
     */
    fun getBitmapFromContentUri(contentResolver: ContentResolver, uri: Uri): Bitmap? {
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
}
