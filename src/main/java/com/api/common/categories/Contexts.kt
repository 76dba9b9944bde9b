/*
 * Context helpers for app info, the device id, the clipboard, copying content to files, toasts and
 * the backend's legal page links. Most of them read this app's own package data through the
 * PackageManager. toast goes through globalUi so that it can be called from any thread. The two
 * URL builders share webUrl, which starts from the api.base.url system property and adds the
 * common query parameters; each builder then adds its own.
 */
package com.api.common.categories

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.core.content.pm.PackageInfoCompat

import com.api.common.globalUi
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon

import java.io.File
import java.util.UUID

fun Context.toast(message: String) {
    // globalUi launches on the main scope, so a call from a background thread is safe and the
    // toast shows a moment later. The application context keeps the toast from referring to a
    // short-lived activity.
    globalUi {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Returns a wrapper, so views and dialogs built from it use themeId while context itself keeps its
 * own theme.
 */
fun withTheme(context: Context, @StyleRes themeId: Int): Context = ContextThemeWrapper(context, themeId)

fun Context.getAppName(): String = applicationInfo.loadLabel(packageManager).toString()

/**
 * Without the JvmName this would compile to the same static getAppName(Context) signature as the
 * extension above, and the two would clash.
 */
@JvmName("getAppNameOf")
fun getAppName(context: Context): String = context.getAppName()

val Context.appName: String
    /**
     * The getter would also compile to getAppName(Context), so it is given its own JVM name.
     */
    @JvmName("appName") get() = getAppName()

/**
 * The launcher icon, or defaultIcon when it can't be read.
 */
@JvmName("getAppIconOf")
fun getAppIcon(context: Context, defaultIcon: Drawable? = null): Drawable? =
    context.applicationInfo.loadIcon(context.packageManager) ?: defaultIcon

fun Context.getAppIcon(defaultIcon: Drawable? = null): Drawable? = getAppIcon(this, defaultIcon)

/**
 * versionName may be null in the package info; an empty string is returned then.
 */
fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

@JvmName("getVersionNameOf")
fun getVersionName(context: Context): String = context.getVersionName()

/**
 * PackageInfoCompat returns the long version code on both old and new API levels.
 */
fun Context.getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/**
 * ANDROID_ID; where the device has none, a random id kept in this app's preferences. (Not a
 * Context extension: API 34 gave Context a member getDeviceId(), which would win.)
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    ?: context.getSharedPreferences("com.api.common.device", Context.MODE_PRIVATE).run {
        // The first call on a device without ANDROID_ID stores a random UUID. Later calls read the
        // same value back, so the id holds until the app's data is cleared. apply writes
        // asynchronously.
        getString("deviceId", null) ?: UUID.randomUUID().toString().also { edit().putString("deviceId", it).apply() }
    }

/**
 * A string <meta-data> of the application, or defaultValue.
 */
fun Context.metaData(key: String, defaultValue: String): String =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString(key) ?: defaultValue

/**
 * getPackageInfo throws NameNotFoundException when the package cannot be found, and that case maps
 * to false.
 */
fun isAppInstall(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun Context.copy(uri: Uri, file: File) {
    // openInputStream may return null; then nothing is copied and file is not opened. use closes
    // both streams even when copying throws.
    contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
}

/**
 * The clip's label is the app name, and the content is stored as plain text.
 */
fun Context.copyContentToClipboard(content: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(getAppName(), content))
}

fun Context.fontIcon(icon: IIcon): IconicsDrawable = IconicsDrawable(this, icon)

/**
 * 隐私政策: a page of the backend, "<api.base.url>api/v1/common/web/private?...".
 */
fun privateUrl(context: Context, softName: String, companyName: String, version: String): String =
    webUrl(context, "private", softName, companyName).appendQueryParameter("version", version).build().toString()

/**
 * 用户协议: a page of the backend, "<api.base.url>api/v1/common/web/protocol?...".
 */
fun protocolUrl(context: Context, softName: String, companyName: String): String =
    webUrl(context, "protocol", softName, companyName).build().toString()

private fun webUrl(context: Context, page: String, softName: String, companyName: String): Uri.Builder =
    Uri.parse(System.getProperty("api.base.url", "https://app-api.example/")).buildUpon()
        .appendEncodedPath("api/v1/common/web/$page")
        .appendQueryParameter("appName", context.getAppName())
        .appendQueryParameter("softName", softName)
        .appendQueryParameter("companyName", companyName)
