/*
 * Resumes or abandons PhotoSizeInfoActivity's album request after its rationale. Only a weak
 * reference is kept, so a pending rationale does not hold on to the activity.
 */
package com.mh.zjzapp.ui.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PhotoSizeInfoActivityShowAlbumPermissionRequest(target: PhotoSizeInfoActivity) : PermissionRequest {
    private val weakTarget: WeakReference<PhotoSizeInfoActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // same permissions and request code as showAlbumWithPermissionCheck
        ActivityCompat.requestPermissions(target, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), 1)
    }

    override fun cancel() {
        // If the activity is gone, no callback is made; otherwise cancel reports a plain album
        // denial.
        val target = weakTarget.get() ?: return
        target.onAlbumDenied()
    }
}
