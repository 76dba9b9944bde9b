/*
 * Checks the database rules the albums and search screens rely on. database() first agrees to the
 * launcher's consent, then takes the zjzDatabase injected into a created SearchSizeActivity. The
 * album test shows which rows findAlbumExport lists as pay and data change, and that the photo
 * size comes back equal. The history test shows ordering, de-duplication, the 20-entry list and
 * clearing.
 */
package com.mh.zjzapp.database

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.mh.zjzapp.AppTestBase
import com.mh.zjzapp.LauncherActivity
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.ui.activity.SearchSizeActivity
import com.zjz.msg.ZjzResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The database rules the jobs rest on, through the ZjzDatabaseImpl the app injects (Room over SQLCipher's stand-in). */
@RunWith(RobolectricTestRunner::class)
class ZjzDatabaseTest : AppTestBase() {

    /** The database opens once the user has agreed (its key needs the init that follows); then a screen gets it injected. */
    private fun database(): ZjzDatabase {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Only create() runs, which is enough to reach the injected database.
        return Robolectric.buildActivity(SearchSizeActivity::class.java).create().get().zjzDatabase
    }

    @Test
    fun albumsAreListedByPayState() {
        val db = database()
        val size = ZjzResponse.PhotoSize.newBuilder().setSizeId(1).setName("一寸").setWpx(295).setHpx(413).addColors(1).build()
        // Each album is stored right away, and the id addAlbum returns is kept on the object.
        fun add(pay: Boolean, data: String?) = Album().apply { photoSize = size; this.pay = pay; this.data = data; id = db.addAlbum(this) }
        val unpaid = add(false, null)
        val paidWithData = add(true, "x")
        add(true, null)
        // Unpaid and paid-with-data albums are listed, in insert order. The paid album with null
        // data is left out.
        assertEquals(listOf(unpaid.id, paidWithData.id), db.findAlbumExport().map { it.id })
        // The protobuf photo size comes back equal to the one stored.
        assertEquals(size, db.findAlbumExport()[0].photoSize)

        unpaid.pay = true
        db.updateAlbum(unpaid)
        // Once paid with no data, the first album drops out of the list.
        assertEquals(listOf(paidWithData.id), db.findAlbumExport().map { it.id })
        db.deleteAlbum(paidWithData)
        assertTrue(db.findAlbumExport().isEmpty())
    }

    @Test
    fun searchHistoryIsNewestFirstWithoutRepeatsAndClears() {
        val db = database()
        (1..21).forEach { db.saveSearchHistory("k$it"); Thread.sleep(2) }
        // Saving an existing key again moves it to the front rather than adding a second row.
        db.saveSearchHistory("k1")
        val history = db.getSearchHistory().map { it.searchKey }
        assertEquals(listOf("k1", "k21", "k20"), history.take(3))
        // Of 21 distinct keys, 20 are listed: k1, then k21 down to k3, so the oldest, k2, is
        // missing.
        assertEquals(20, history.size)
        assertEquals(1, history.count { it == "k1" })

        db.clearSearchHistory()
        assertTrue(db.getSearchHistory().isEmpty())
    }
}
