/*
 * Checks and requests the two legacy external-storage runtime permissions through PermissionX, and
 * optionally the Android 11 all-files-access grant. The FragmentActivity and Fragment entry points
 * build a PermissionMediator and pass it, together with the host activity, to the four-argument
 * checkSdcardPermission, which does the work. The callback func runs only once every needed grant
 * is present. If runtime permissions are denied, it is never called. If the all-files grant is
 * missing, a dialog points the user to system settings instead of calling it. hasSdcardPermission
 * reads the same state without prompting.
 */
package com.api.common.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.showMaterialDialog
import com.api.common.databinding.CommonDialogPermission11Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

object SdcardPermission {

    /**
     * 是否拥有手机外部存储权限
     * requestStorageManager: android11以上是否需要手机存储权限：true=需要,false=不需要
     */
    fun hasSdcardPermission(context: Context, requestStorageManager: Boolean = false): Boolean {

        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val grantedWriteSdcard = permissions.all { PermissionX.isGranted(context, it) }
        // When requestStorageManager is false, or the device is below API 30, only the two runtime
        // permissions count. Otherwise isExternalStorageManager must also be true. For example, on
        // API 30 with both permissions granted but no all-files access, the result is false.
        return when {
            !requestStorageManager -> grantedWriteSdcard
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> grantedWriteSdcard
            else -> grantedWriteSdcard && Environment.isExternalStorageManager()
        }
    }

    /**
     * 请求手机外部存储权限，并且做回调
     * requestStorageManager: android11以上是否需要手机存储权限：true=需要,false=不需要
     */
    fun checkSdcardPermission(context: FragmentActivity, requestStorageManager: Boolean = false, func: () -> Unit) {
        val collection = PermissionX.init(context)
        checkSdcardPermission(context, requestStorageManager, collection, func)
    }

    /**
     * 请求手机外部存储权限，并且做回调
     * requestStorageManager: android11以上是否需要手机存储权限：true=需要,false=不需要
     */
    fun checkSdcardPermission(context: Fragment, requestStorageManager: Boolean = false, func: () -> Unit) {
        // The mediator is built from the fragment, while the activity is used for grant checks and
        // the dialog. requireActivity throws if the fragment is not attached.
        val activity = context.requireActivity()
        val collection = PermissionX.init(context)
        checkSdcardPermission(activity, requestStorageManager, collection, func)
    }

    /**
     * 请求手机外部存储权限，并且做回调
     * requestStorageManager: android11以上是否需要手机存储权限：true=需要,false=不需要
     */
    fun checkSdcardPermission(context: FragmentActivity, requestStorageManager: Boolean = false, collection: PermissionMediator, func: () -> Unit) {

        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        when {
            // When both permissions are already held, no prompt appears and func runs at once, or
            // after the all-files check when that is requested.
            permissions.all { PermissionX.isGranted(context, it) } -> {// 拥有权限
                when {
                    !requestStorageManager -> func()
                    else -> {
                        // 判断Android11/R以上的所有文件访问权限
                        checkSdcardPermissionAndroid11(context, func)
                    }
                }
            }
            else -> {// 未获得权限
                // A rationale dialog covers denials that can be asked again, and a settings dialog
                // covers permanent ones. If anything is still denied at the end, allGranted is
                // false and func is skipped.
                collection.permissions(*permissions).onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "运行核心功能需要您的授权", "授权", "拒绝")
                }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "运行核心功能需要您的授权,去APP设置界面授权[读写手机存储]权限.", "去授权", "拒绝")
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        when {
                            !requestStorageManager -> func()
                            else -> {
                                // 判断Android11/R以上的所有文件访问权限
                                checkSdcardPermissionAndroid11(context, func)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断Android11/R以上的所有文件访问权限
     */
    fun checkSdcardPermissionAndroid11(activity: FragmentActivity, func: () -> Unit) {
        when {
            // Below API 30 there is no all-files grant to check, so func runs directly.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                when {
                    Environment.isExternalStorageManager() -> func()
                    else -> {
                        val binding = CommonDialogPermission11Binding.inflate(activity.layoutInflater)
                        // Neither button calls func. After the user grants access in settings,
                        // func runs only if this check is started again.
                        activity.showMaterialDialog {
                            customView(view = binding.root)
                            positiveButton(text = "去授权") {
                                // 跳转到所有文件访问权限设置界面
                                activity.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName)))
                            }
                            negativeButton(text = "拒绝")
                        }
                        // The views are filled in after showMaterialDialog is called. Glide loads
                        // the icon asynchronously with 4-pixel rounded corners.
                        Glide.with(activity).load(activity.getAppIcon()).transform(RoundedCorners(4)).into(binding.ivAppIcon)
                        binding.tvAppName.text = activity.getAppName()
                        binding.tvContent.text = "由于Android11对访问[手机储存]权限变更,需要您去授权[${activity.getAppName()}][所有文件访问权限],我们才能处理[手机存储]中的文件."
                    }
                }
            }
            else -> func()
        }
    }
}
