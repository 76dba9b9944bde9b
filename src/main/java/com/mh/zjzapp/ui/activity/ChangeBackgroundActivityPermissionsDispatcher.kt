/*
 * Gates the change-background screen's album action behind the two storage permissions. The check
 * function opens the album at once when both are held; otherwise it shows a rationale or asks the
 * system directly. onRequestPermissionsResult then handles the answer that comes back under
 * request code 0.
 */
@file:JvmName("ChangeBackgroundActivityPermissionsDispatcher")

package com.mh.zjzapp.ui.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWALBUM: Int = 0
private val PERMISSION_SHOWALBUM: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
/**
 * 获得相册权限
 */
fun ChangeBackgroundActivity.showAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM)) {
        showAlbum()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWALBUM)) {
            showRationaleForAlbum(ChangeBackgroundActivityShowAlbumPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM)
        }
    }
}

/**
 * Routes a permission result by its request code; any code other than 0 is ignored.
 */
fun ChangeBackgroundActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWALBUM -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum()
            } else {
                // After a denial, having no rationale to show means the user chose not to be asked
                // again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWALBUM)) {
                    onAlbumNeverAskAgain()
                } else {
                    onAlbumDenied()
                }
            }
        }

    }
}
