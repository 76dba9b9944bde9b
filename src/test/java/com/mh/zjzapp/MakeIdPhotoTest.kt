/*
 * Runs the ID-photo job end to end under Robolectric with native graphics, so bitmaps are really
 * drawn and decoded. openSizeInfo goes from the launcher's consent through Home's first hot size
 * to the size info screen. Each test then feeds that screen a picture and checks the result. The
 * album test checks the saved album row, one JPEG per colour, and the preview's colour chips. The
 * camera test feeds a capture file cut in half and expects the row gone, a retake toast and no
 * ShowZjzActivity. The top-level helpers are internal, so other tests in the module can call them.
 */
package com.mh.zjzapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.mh.zjzapp.beauty.BeautyFilter
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.ui.MainActivity
import com.mh.zjzapp.ui.activity.CameraActivity
import com.mh.zjzapp.ui.activity.PhotoSizeInfoActivity
import com.mh.zjzapp.ui.activity.ShowZjzActivity
import com.mh.zjzapp.ui.fragment.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/** Job: make an ID photo from the size info screen, opened from Home's hot list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeIdPhotoTest : AppTestBase() {

    /** First start: agree on the launcher, open Home, tap its first hot size. */
    private fun openSizeInfo(): PhotoSizeInfoActivity {
        val main = openHome()
        // The cast assumes Home's first page is a HomeFragment; any other type throws
        // ClassCastException.
        val list = (main.fragments[0] as HomeFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The hot list fills after start, so the row is tapped only once position 0 has a bound
        // view holder.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric only records the intent Home started, so the size info screen is built here
        // from that recorded intent.
        val info = Robolectric.buildActivity(PhotoSizeInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Waiting for the colours matters: the album test later reads photoColorAdapter.data as
        // the list of colours that were made.
        waitFor { info.photoColorAdapter.data.isNotEmpty() }
        return info
    }

    @Test
    fun albumPictureMakesOneColouredPhotoPerColourAndShowsThem() {
        val info = openSizeInfo()
        // Storage permissions are granted before the album button is tapped.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pickInPictureSelector(info, R.id.takeAlbum, personPicture(File(info.cacheDir, "album.png")))
        var intent: Intent? = null
        // Each poll removes an intent from the list; the first non-null one is kept, and the loop
        // ends.
        waitFor { shadowOf(info).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ShowZjzActivity::class.java.name, intent!!.component!!.className)
        val album = intent!!.getSerializableExtra(ShowZjzActivity.EXTRA_ALBUM) as Album
        // Exactly one exported album must exist, the one the intent carries; the query runs on
        // Dispatchers.IO inside runBlocking.
        assertEquals(listOf(album.id), runBlocking(Dispatchers.IO) { info.zjzDatabase.findAlbumExport() }.map { it.id })

        val colours = info.photoColorAdapter.data
        // The test expects these three colour ids from the backend, in this order.
        assertEquals(listOf(1L, 2L, 3L), colours.map { it.colorId })
        val corners = colours.map { colour ->
            val photo = BitmapFactory.decodeFile(File(info.filesDir, "${album.id}/${colour.colorId}.jpg").path)
            // The photo's pixel size must equal the size's wpx by hpx.
            assertEquals(info.photoSize.wpx to info.photoSize.hpx, photo.width to photo.height)
            // Pixel (2,2) lies in the wall, so it must match the colour's start colour.
            assertNear(colour.startColor, photo.getPixel(2, 2))
            // In the 800-pixel-high source, 3/8 of the height is y 300, inside the hair circle
            // (centre 300,250, radius 130). 9/16 is y 450, the face oval's centre. For a 295x413
            // size the two points are (147,154) and (147,232).
            assertNear("#3C281E", photo.getPixel(photo.width / 2, photo.height * 3 / 8))
            assertNear(FACE, photo.getPixel(photo.width / 2, photo.height * 9 / 16))
            photo.getPixel(2, 2)
        }
        // Three distinct corner pixels show that each colour gives its own background.
        assertEquals(3, corners.toSet().size)

        // The preview shows the first colour; its chips switch to the others.
        val show = Robolectric.buildActivity(ShowZjzActivity::class.java, intent).setup().get()
        // The preview is checked only once the three chips are bound and the image holds a bitmap.
        waitFor { show.photoColorAdapter.data.size == 3 && previewCorner(show) != null }
        assertNear(colours[0].startColor, previewCorner(show)!!)
        waitFor { show.binding.changeBackgroundColor.recyclerView.findViewHolderForAdapterPosition(2) != null }
        show.binding.changeBackgroundColor.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // After the third chip is tapped, the preview corner must come close to the third colour's
        // start colour.
        waitFor { previewCorner(show)?.let { near(colours[2].startColor, it) } == true }
    }

    @Test
    fun pictureThatCannotBePreparedRemovesTheAlbumRowAndSaysSo() {
        val info = openSizeInfo()
        grant(Manifest.permission.CAMERA)
        info.requireViewById<View>(R.id.takeCamera).performClick()
        val camera = shadowOf(info).nextStartedActivityForResult
        // The camera is opened with startActivityForResult and request code 2000.
        assertEquals(CameraActivity::class.java.name to 2000, camera.intent.component!!.className to camera.requestCode)
        val cameraScreen = Robolectric.buildActivity(CameraActivity::class.java, camera.intent).setup()
        // A snapshot works on a copy of the beauty filter, which keeps the levels set on the screen.
        val beauty = cameraScreen.get().beautyFilter.apply { beautyLevel = 1.5f; brightLevel = 0.4f; stepOffsetLevel = -2f; toneLevel = 2f }
        val copy = beauty.copy() as BeautyFilter
        assertEquals(listOf(1.5f, 0.4f, -2f, 2f), listOf(copy.beautyLevel, copy.brightLevel, copy.stepOffsetLevel, copy.toneLevel))
        // What the camera screen leaves in the capture file: here a picture cut off halfway.
        val whole = ByteArrayOutputStream().also { personBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The file holds only the first half of a complete PNG's bytes.
        File(info.cacheDir, "capture.jpg").writeBytes(whole.copyOf(whole.size / 2))
        // The result carries no data intent, so only the capture file can give the screen its
        // picture.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null)

        waitFor { ShadowToast.getTextOfLatestToast() == info.getString(R.string.need_recamera) }
        // The album row made for the capture must be deleted again.
        waitFor { runBlocking(Dispatchers.IO) { info.zjzDatabase.findAlbumExport() }.isEmpty() }
        // This drains every started intent. CameraActivity must be the only one, so no preview
        // screen opened.
        val started = generateSequence { shadowOf(info).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(CameraActivity::class.java.name), started)
    }

    /**
     * Gives null until the preview ImageView holds a BitmapDrawable; pixel (2,2) samples the
     * background.
     */
    private fun previewCorner(show: ShowZjzActivity): Int? =
        (show.binding.showPhotoSize.image.drawable as? BitmapDrawable)?.bitmap?.getPixel(2, 2)
}

/** First start as a user makes it: agree on the launcher's consent dialog, then Home opens. */
internal fun AppTestBase.openHome(): MainActivity {
    // Agrees to the consent dialog the way a user would. The cast throws if the latest dialog is
    // not a MaterialDialog.
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    var main: Intent? = null
    // Each poll removes one started intent; any intent that is not MainActivity's is dropped, and
    // polling goes on.
    waitFor { shadowOf(launcher).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }?.also { main = it } != null }
    // MainActivity is built from the intent the launcher started, so it sees that intent's extras.
    return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
}

/**
 * The permissions are granted on the application shadow, so every activity's check sees them.
 */
internal fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/** Taps [button], which opens PictureSelector, and hands back [picture] as PictureSelector's result. */
internal fun pickInPictureSelector(activity: Activity, button: Int, picture: File) {
    // PictureSelector drops a second open within 600 ms of the last; Robolectric's clock restarts per test.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    activity.requireViewById<View>(button).performClick()
    // Reading nextStartedActivity also removes the selector's intent, so later polls do not see
    // it.
    assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    // path and realPath both name the PNG, and the mime type matches what personPicture writes.
    val media = LocalMedia().apply {
        path = picture.absolutePath
        realPath = picture.absolutePath
        mimeType = "image/png"
    }
    // Gives the pick straight to the result listener in PictureSelector's current config, so the
    // selector screen never runs.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
}

/**
 * A person on a light pink wall, 600x800: dark hair (centre 300,300), a skin-toned face (centre
 * 300,450) and blue shoulders running off the bottom edge.
 */
internal fun personBitmap(): Bitmap {
    // The picture is 600x800 ARGB_8888 on a wall of rgb(240,210,215).
    val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.rgb(240, 210, 215))
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3C281E") }
    // The hair circle spans y 120 to 380.
    canvas.drawCircle(300f, 250f, 130f, paint)
    paint.color = Color.parseColor(FACE)
    // The face oval spans x 210 to 390 and y 340 to 560.
    canvas.drawOval(210f, 340f, 390f, 560f, paint)
    paint.color = Color.rgb(30, 60, 160)
    // The shoulder oval reaches y 1200, so it is cut off at the bottom edge, 800.
    canvas.drawOval(60f, 560f, 540f, 1200f, paint)
    return bitmap
}

/**
 * Used both to draw the face and to check it in the output.
 */
internal const val FACE = "#E6B48C"

/**
 * PNG is lossless, so the quality of 100 has no effect. The same File is returned so the call can
 * be passed inline.
 */
internal fun personPicture(file: File): File {
    FileOutputStream(file).use { personBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

internal fun near(hex: String, pixel: Int): Boolean {
    val c = Color.parseColor(hex)
    // Each RGB channel may differ by at most 23, and alpha is ignored. For #3C281E (60,40,30), red
    // 83 passes and red 84 fails.
    return abs(Color.red(c) - Color.red(pixel)) < 24 && abs(Color.green(c) - Color.green(pixel)) < 24 && abs(Color.blue(c) - Color.blue(pixel)) < 24
}

/**
 * The failure message prints the pixel's RGB as six hex digits, with alpha masked off.
 */
internal fun assertNear(hex: String, pixel: Int) =
    assertTrue("expected about $hex, got #%06X".format(pixel and 0xFFFFFF), near(hex, pixel))
