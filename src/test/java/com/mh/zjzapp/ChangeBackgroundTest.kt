/*
 * Drives the change-background job from Home and checks the photos it makes. Home's button starts
 * the screen, which is built from that start intent and must load its six colours before a person
 * picture is picked from the album. Once the adapter can be checked, each colour has its own
 * 600x800 JPEG with a vertical gradient and the person over it. With no feature bought, export
 * then starts the shop for a result.
 */
package com.mh.zjzapp

import android.Manifest
import android.graphics.BitmapFactory
import android.view.View
import com.mh.zjzapp.ui.activity.ChangeBackgroundActivity
import com.mh.zjzapp.ui.activity.ShopActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Job: change the background of any photo, from Home's change-background button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeBackgroundTest : AppTestBase() {

    @Test
    fun pickedPhotoGetsOnePhotoPerColourAndExportWithoutFeatureOpensShop() {
        val main = openHome()
        main.requireViewById<View>(R.id.changeBackground).performClick()
        // Building the screen from the intent Home actually started keeps the extras Home put on
        // it.
        val screen = Robolectric.buildActivity(ChangeBackgroundActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The picture is picked only after all six colours are there, so a photo is made for each
        // of them.
        waitFor { screen.photoColorAdapter.data.size == 6 }
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pickInPictureSelector(screen, R.id.add, personPicture(File(screen.cacheDir, "album.png")))
        waitFor { screen.photoColorAdapter.canCheck }

        assertEquals(600 to 800, screen.wpx to screen.hpx)
        for (colour in screen.photoColorAdapter.data) {
            // Each colour's photo is stored as filesDir/000000/<colorId>.jpg.
            val photo = BitmapFactory.decodeFile(File(screen.filesDir, "000000/${colour.colorId}.jpg").path)
            assertEquals(600 to 800, photo.width to photo.height)
            // Rows 2 and 797 of 800 sit near the top and bottom edges, so they must match the
            // gradient's start and end colours.
            assertNear(colour.startColor, photo.getPixel(2, 2))
            assertNear(colour.endColor, photo.getPixel(2, 797))
            // The centre of the picture must keep the person's colour rather than the new
            // background.
            assertNear("#3C281E", photo.getPixel(300, 300))
        }

        // No feature bought: export goes to the shop, which answers under request code 2000.
        ShadowEnvironment.addExternalDir("sdcard")
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(screen).clickMenuItem(R.id.menu_export)
        var shop: ShadowActivity.IntentForResult? = null
        waitFor { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ShopActivity::class.java.name }?.also { shop = it } != null }
        // The preview screen's export uses request code 1000 instead.
        assertEquals(2000, shop!!.requestCode)
    }
}
