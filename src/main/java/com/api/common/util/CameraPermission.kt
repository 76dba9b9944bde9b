/*
 * Helpers that check for the camera permission or ask for it through PermissionX.
 */
package com.api.common.util

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

object CameraPermission {

    /**
     * 是否拥有相机权限
     */
    fun hasCameraPermission(context: Context): Boolean = PermissionX.isGranted(context, Manifest.permission.CAMERA)

    /**
     * 请求相机权限，授权后做回调；拒绝则不回调
     */
    fun checkCameraPermission(context: Fragment, func: () -> Unit) {
        // The two granted and denied lists are ignored. With only the camera requested, allGranted
        // is true exactly when the camera permission is granted.
        PermissionX.init(context).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
            if (allGranted) func()
        }
    }
}
