/*
 * Resumes or abandons PhotoSizeInfoActivity's camera request after its rationale, reaching the
 * activity through a weak reference.
 */
package com.mh.zjzapp.ui.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PhotoSizeInfoActivityShowCameraPermissionRequest(target: PhotoSizeInfoActivity) : PermissionRequest {
    private val weakTarget: WeakReference<PhotoSizeInfoActivity> = WeakReference(target)

    override fun proceed() {
        // Returns silently if the activity is gone, so no request is made.
        val target = weakTarget.get() ?: return
        // same permission and request code as showCameraWithPermissionCheck
        ActivityCompat.requestPermissions(target, arrayOf("android.permission.CAMERA"), 2)
    }

    override fun cancel() {
        // Cancelling is reported as an ordinary camera denial.
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
