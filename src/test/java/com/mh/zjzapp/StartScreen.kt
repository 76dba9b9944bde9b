/*
 * Renders the launcher's first screen at 360x640 dp, xhdpi, and saves it as target/start.png. The
 * window's decor view is drawn into a bitmap of its own size. If a dialog is still showing,
 * half-opaque black dims the screen, and the dialog's own window is laid out and drawn centred on
 * top.
 */
package com.mh.zjzapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The README's start: launches the launcher activity under App and saves the screen it shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen : AppTestBase() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Runs the work posted on the main looper during start before anything is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawARGB(128, 0, 0, 0)
            // The dialog's window is not part of the screen's view tree, so it is measured here:
            // exactly 9/10 of the width, and height up to the screen's.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(root.width * 9 / 10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            // Centres the dialog. For a 720-pixel-wide root and a 648-pixel dialog, the x offset
            // is 36.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // The path is relative to the working directory, and mkdirs creates target first.
        FileOutputStream(File("target/start.png").apply { parentFile.mkdirs() }).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
