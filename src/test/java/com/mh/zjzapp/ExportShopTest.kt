package com.mh.zjzapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.DataResult
import com.api.common.categories.getAppName
import com.api.msg.CommonResponse.AppConfigResp
import com.api.msg.CommonResponse.LoginResp
import com.api.msg.CommonResponse.UserFeature
import com.google.protobuf.Timestamp
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.feature.ZjzFeature
import com.mh.zjzapp.ui.activity.ShopActivity
import com.mh.zjzapp.ui.activity.ShowZjzActivity
import com.mh.zjzapp.ui.activity.resolvedScreen
import com.mh.zjzapp.ui.activity.weixinAnswer
import com.mh.zjzapp.util.PhotoUtils
import com.mh.zjzapp.util.zjzAlbumColorImage
import com.mh.zjzapp.util.zjzExportImage
import com.mh.zjzapp.util.zjzSharedImage
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zjz.msg.ZjzResponse.PhotoSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendControl
import java.io.File
import java.time.Duration
import java.util.Random

/** Jobs: export and share behind the VIP check, and the shop where orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportShopTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val size = PhotoSize.newBuilder().setSizeId(1).setName("一寸").setWpx(295).setHpx(413)
        .setMinSize(20).setMaxSize(40).addAllColors(listOf(1L, 2L, 3L)).build()

    @Test
    fun exportWithoutFeatureOpensShop() {
        startApp()
        val show = showZjz()
        shadowOf(show).clickMenuItem(R.id.menu_export)
        waitFor { shadowOf(show).peekNextStartedActivityForResult() != null }
        val started = shadowOf(show).nextStartedActivityForResult
        assertEquals(ShopActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1000, started.requestCode)
    }

    /** On a common phone's screen the products leave the pay list only part of the viewport. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun shopOrderStaysUnpaid() {
        startApp()
        val intent = Intent(app, ShopActivity::class.java).putExtra(ShopActivity.EXTRA_PHOTO_SIZE, size.toByteArray())
        // With the backend down the products don't load: the shop says so, and pay orders nothing.
        BackendControl.setMaintenance(backend, true)
        try {
            val down = Robolectric.buildActivity(ShopActivity::class.java, intent).setup().get()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            down.binding.pay.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        } finally {
            BackendControl.setMaintenance(backend, false)
        }
        val shop = Robolectric.buildActivity(ShopActivity::class.java, intent).setup().get()
        waitFor { shop.productAdapter.data.size == 4 && shop.payPlatformAdapter.data.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Every pay option is laid out below the products, not only those that fit the screen.
        val payList = shop.binding.payPlatformRecyclerView
        assertEquals(shop.payPlatformAdapter.itemCount, payList.childCount)
        assertEquals("alipay", shop.currentPay.payPlatform)
        // Alipay: the PayTask stand-in answers unpaid.
        shop.binding.pay.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "用户取消" }
        // Paying the same order again gives Alipay's answer back, not a success.
        assertEquals(DataResult.Error("", "用户取消"), runBlocking { shop.tradeViewModel.reTrade(shop.tradeResp!!, shop) })
        // WeChat Pay: WeChat's answer comes back to its entry screen, then the order is checked on
        // the backend, where it stays unpaid.
        val weixinpay = shop.payPlatformAdapter.data.indexOfFirst { it.payPlatform == "weixinpay" }
        payList.findViewHolderForAdapterPosition(weixinpay)!!.itemView.findViewById<View>(R.id.itemRoot)!!.performClick()
        assertEquals("weixinpay", shop.currentPay.payPlatform)
        shop.binding.pay.performClick()
        waitFor { shop.tradeResp?.payPlatform == "weixinpay" }
        val answer = weixinAnswer("WXPayEntryActivity", PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        val entry = Robolectric.buildActivity(resolvedScreen(answer), answer).setup().get()
        waitFor(15) { dialogShows("支付超时") }
        assertTrue(entry.isFinishing)
        assertFalse(shop.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).resultCode)
        runBlocking { shop.userViewModel.userFeature() }
        assertTrue(ZjzFeature.values().none { shop.userViewModel.hasFeature(it.feature) })
    }

    @Test
    fun exportWithFeatureWritesFilesWithinLimits() {
        BackendControl.grantFeature(backend, startApp(), ZjzFeature.ZJZ_VIP_ONE_TIMES.feature)
        val show = showZjz()
        runBlocking { show.userViewModel.userFeature() }
        shadowOf(show).clickMenuItem(R.id.menu_export)
        waitFor { dialogShows("导出成功") }
        val files = File(Environment.getExternalStorageDirectory(), "Pictures/${app.getAppName()}").listFiles()!!
        assertEquals(3, files.size)
        files.forEach { assertTrue(it.name, it.length() >= 20 * 1024 && it.length() / 1024 <= 40) }
        assertEquals(files.map { it.absolutePath }.toSet(), ShadowMediaScannerConnection.getSavedPaths())
        // The one use is spent on the backend, and the album is marked paid.
        assertTrue(show.zjzViewModel.hasFeature() is DataResult.Error)
        assertEquals(1, payState())
    }

    @Test
    fun shareWithFeatureSendsIntent() {
        BackendControl.grantFeature(backend, startApp(), ZjzFeature.ZJZ_VIP_FOREVER.feature)
        val show = showZjz()
        runBlocking { show.userViewModel.userFeature() }
        shadowOf(show).clickMenuItem(R.id.menu_share)
        waitFor { payState() == 1 && !ShadowDialog.getLatestDialog().isShowing }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(3, uris.size)
        uris.forEach {
            assertEquals("com.mh.zjzapp.fileprovider", it.authority)
            assertTrue(app.contentResolver.openInputStream(it)!!.use { s -> s.readBytes().size } >= 20 * 1024)
        }
        assertEquals("请选择微信分享", ShadowToast.getTextOfLatestToast())
    }

    /** Each colour is written before the next name is asked for, as the export and share loops do. */
    @Test
    fun exportAndShareNamesNeverRepeat() {
        ShadowEnvironment.addExternalDir("sdcard")
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs()
        for (target in listOf<(String) -> File>(app::zjzExportImage, app::zjzSharedImage)) {
            val names = List(40) { target(size.name).also { it.writeBytes(ByteArray(1)) }.name }
            assertEquals(names.size, names.toSet().size)
        }
    }

    @Test
    fun changeImageFileSizeRules() {
        val dir = app.cacheDir
        val small = File(dir, "small.jpg").also { jpeg(it, false) }
        val big = File(dir, "big.jpg").also { jpeg(it, true) }
        val smallLen = small.length()
        val bigLen = big.length()
        assertTrue(smallLen < 10 * 1024 && bigLen > 60 * 1024)
        val to = File(dir, "to.jpg")
        fun change(from: File, min: Int, max: Int): Long {
            PhotoUtils.changeImageFileSize(from, to, min, max)
            return to.length()
        }
        // No limits: a plain copy.
        assertEquals(bigLen, change(big, 0, 0))
        // Only a maximum: larger files are compressed under it, smaller ones are copied.
        assertTrue(change(big, 0, 40) / 1024 <= 40)
        assertEquals(smallLen, change(small, 0, 40))
        // Only a minimum: smaller files are padded to one KB past it, larger ones are copied.
        assertEquals(21L * 1024, change(small, 20, 0))
        assertEquals(bigLen, change(big, 20, 0))
        // Both: whichever side is broken is mended; a file within them is copied.
        assertEquals(21L * 1024, change(small, 20, 40))
        assertTrue(change(big, 20, 40) / 1024 <= 40)
        // A maximum that even quality 0 can't reach: the smallest JPEG is written.
        val random = Random(2)
        val noise = Bitmap.createBitmap(IntArray(1000 * 1400) { random.nextInt() or Color.BLACK }, 1000, 1400, Bitmap.Config.ARGB_8888)
        val huge = File(dir, "huge.jpg").also { f -> f.outputStream().use { noise.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        assertTrue(change(huge, 0, 1) in 1 until huge.length())
        assertEquals(smallLen, change(small, 1, 40))
        // The source is never changed.
        assertEquals(smallLen, small.length())
        assertEquals(bigLen, big.length())
    }

    @Test
    fun hasFeatureRules() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).create().get()
        val vm = ViewModelProvider(launcher)[ZjzViewModel::class.java]
        val cache = app.commonCache
        fun config(free: String?) = cache.saveAppConfig(AppConfigResp.newBuilder().apply { if (free != null) putConfigs("free", free) }.build())
        fun features(vararg f: UserFeature) = cache.saveLoginResp(LoginResp.newBuilder().setUid(1).addAllFeatures(f.toList()).build())
        fun days(d: Long) = Timestamp.newBuilder().setSeconds(System.currentTimeMillis() / 1000 + d * 86400).build()
        val oneTime = UserFeature.newBuilder().setFeature(ZjzFeature.ZJZ_VIP_ONE_TIMES.feature).setLimitAmount(true).setAmount(1).build()
        val month = UserFeature.newBuilder().setFeature(ZjzFeature.ZJZ_VIP_ONE_MONTH.feature).setLimitExpireTime(true).setExpireTime(days(3)).build()
        val yearExpired = UserFeature.newBuilder().setFeature(ZjzFeature.ZJZ_VIP_ONE_YEAR.feature).setLimitExpireTime(true).setExpireTime(days(-1)).build()
        val forever = UserFeature.newBuilder().setFeature(ZjzFeature.ZJZ_VIP_FOREVER.feature).setForever(true).build()

        // Nothing stored: no config means not free, and no feature.
        assertTrue(vm.hasFeature() is DataResult.Error)
        // The "free" config, in any case, frees everyone.
        config("true")
        assertEquals(ZjzFeature.FREE, (vm.hasFeature() as DataResult.Success).data)
        config(null)
        assertTrue(vm.hasFeature() is DataResult.Error)
        // Otherwise the highest still valid feature is the one charged.
        features(oneTime, yearExpired, month)
        assertEquals(ZjzFeature.ZJZ_VIP_ONE_MONTH, (vm.hasFeature() as DataResult.Success).data)
        features(oneTime, month, forever)
        config("false")
        assertEquals(ZjzFeature.ZJZ_VIP_FOREVER, (vm.hasFeature() as DataResult.Success).data)
        features(oneTime.toBuilder().setAmount(0).build(), yearExpired)
        assertTrue(vm.hasFeature() is DataResult.Error)
    }

    /** Starts as a user does: the launcher, the consent agreed, auto sign-in and colours loaded. Returns the uid. */
    private fun startApp(): Long {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { launcher.isFinishing }
        while (shadowOf(launcher).nextStartedActivityForResult != null) Unit
        while (shadowOf(app).nextStartedActivity != null) Unit
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // A device's shared storage: a volume with its Pictures folder.
        ShadowEnvironment.addExternalDir("sdcard")
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs()
        return app.commonCache.getLoginResp()!!.uid
    }

    /** The preview screen for a made album: one colour file per colour of the size, the first one large. */
    private fun showZjz(): ShowZjzActivity {
        val album = Album().apply { id = 5; photoSize = size }
        size.colorsList.forEachIndexed { i, c -> jpeg(zjzAlbumColorImage(app, album.id, c), i == 0) }
        val intent = Intent(app, ShowZjzActivity::class.java).putExtra(ShowZjzActivity.EXTRA_PHOTO_SIZE, size.toByteArray())
            .putExtra(ShowZjzActivity.EXTRA_ALBUM, album)
        val show = Robolectric.buildActivity(ShowZjzActivity::class.java, intent).setup().get()
        show.zjzDatabase.addAlbum(album)
        waitFor { show.photoColorAdapter.data.size == 3 }
        return show
    }

    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.run {
        isShowing && ArrayList<View>().also { window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    } == true

    private fun payState(): Int = SQLiteDatabase.openDatabase(app.getDatabasePath("zjz.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT payState FROM album WHERE id=5", null).use { it.moveToFirst(); it.getInt(0) }
    }

    /** A 295x413 JPEG: plain white (a few KB) or with noise (well over 100 KB). */
    private fun jpeg(file: File, noisy: Boolean) {
        val bitmap = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (noisy) {
            val random = Random(1)
            for (y in 0 until 413) for (x in 0 until 295) {
                val v = 128 + random.nextInt(64) - 32 + x / 4
                bitmap.setPixel(x, y, Color.rgb(v, v, 255 - v))
            }
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }
}
