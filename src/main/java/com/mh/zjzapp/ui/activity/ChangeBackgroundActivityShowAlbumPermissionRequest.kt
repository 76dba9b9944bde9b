/*
 * Lets the rationale shown by ChangeBackgroundActivity either resume the album permission request
 * or drop it, while holding the activity only weakly.
 */
package com.mh.zjzapp.ui.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ChangeBackgroundActivityShowAlbumPermissionRequest(target: ChangeBackgroundActivity) : PermissionRequest {
    private val weakTarget: WeakReference<ChangeBackgroundActivity> = WeakReference(target)

    override fun proceed() {
        // If the activity has already been collected, nothing is requested.
        val target = weakTarget.get() ?: return
        // same permissions and request code as showAlbumWithPermissionCheck
        ActivityCompat.requestPermissions(target, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), 0)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Cancelling counts as a plain denial, not as never-ask-again.
        target.onAlbumDenied()
    }
}
