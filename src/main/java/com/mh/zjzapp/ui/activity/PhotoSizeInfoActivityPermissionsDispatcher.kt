/*
 * Runs the permission flow for PhotoSizeInfoActivity's camera and album actions. Each check
 * function calls the action straight away when its permissions are held. Otherwise it shows a
 * rationale backed by a request object, or asks the system with its own request code: 2 for camera
 * and 1 for album. onRequestPermissionsResult then matches that code and either runs the action or
 * reports a denial.
 */
@file:JvmName("PhotoSizeInfoActivityPermissionsDispatcher")

package com.mh.zjzapp.ui.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * These codes must stay distinct from each other and match the literals used in the two
 * PermissionRequest classes.
 */
private const val REQUEST_SHOWALBUM: Int = 1
private const val REQUEST_SHOWCAMERA: Int = 2
private val PERMISSION_SHOWALBUM: Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
private val PERMISSION_SHOWCAMERA: Array<String> = arrayOf("android.permission.CAMERA")
/**
 * 获得相机权限
 */
fun PhotoSizeInfoActivity.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
            showRationaleForCamera(PhotoSizeInfoActivityShowCameraPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
        }
    }
}

/**
 * 获得相册权限
 */
fun PhotoSizeInfoActivity.showAlbumWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWALBUM)) {
        showAlbum()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWALBUM)) {
            showRationaleForAlbum(PhotoSizeInfoActivityShowAlbumPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM)
        }
    }
}

fun PhotoSizeInfoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWALBUM -> {
            // The album action runs only when the granted results pass verifyPermissions.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showAlbum()
            } else {
                // After a denial, having no rationale to show means the user picked don't ask
                // again, so the never-ask path is taken instead of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWALBUM)) {
                    onAlbumNeverAskAgain()
                } else {
                    onAlbumDenied()
                }
            }
        }

        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }

    }
}
