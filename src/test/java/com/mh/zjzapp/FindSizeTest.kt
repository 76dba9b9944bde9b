/*
 * Tests the Home tab's ways of finding a photo size against the local backend. home() agrees on
 * the launcher's consent and catches the MainActivity start through started(). It drops the cached
 * colours so Home must fetch them again, and builds Home while holding the backend's monitor, so a
 * test can act before the colours arrive. Each test then follows Home's hot sizes, categories,
 * search or custom size dialog, checking the intents started and the adapters' data.
 */
package com.mh.zjzapp

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.mh.zjzapp.ui.MainActivity
import com.mh.zjzapp.ui.activity.CategoriesActivity
import com.mh.zjzapp.ui.activity.PhotoSizeInfoActivity
import com.mh.zjzapp.ui.activity.SearchSizeActivity
import com.mh.zjzapp.ui.fragment.HomeFragment
import com.zjz.msg.ZjzResponse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs: find a photo size from the Home tab (hot sizes, categories, search, custom size). */
@RunWith(RobolectricTestRunner::class)
class FindSizeTest : AppTestBase() {

    /** The next started activity of [cls] (others, such as the ad screen, are passed over); the first start in a run is slow. */
    private fun started(cls: Class<*>): Intent {
        // Starts are read from the application's queue, which takes activities started from any
        // screen.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // Each poll drains the queue until null. Intents of any other class are consumed and lost,
        // so a later call cannot find them.
        waitFor(60) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        // It is never null here: waitFor returns only once found is set, and throws "timed out"
        // otherwise.
        return found!!
    }

    /**
     * From the launcher: agree, sign in on the stand-in, splash; then the Home tab with its hot sizes.
     * [whileLoading] runs on Home while the backend holds back its colours.
     */
    private fun home(whileLoading: (HomeFragment) -> Unit = {}): HomeFragment {
        // setup() runs create, start and resume, so the consent dialog is already the latest
        // dialog.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val intent = started(MainActivity::class.java)
        // Without the cached colours, Home has to ask the backend for them, so the loading phase
        // really happens.
        App.ref.commonCache.remove("com.zjz.key.colors")
        // The monitor is released only after whileLoading returns, so Home's colour answer comes
        // after that code has run.
        val home = synchronized(backend) {
            (Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().fragments[0] as HomeFragment).also(whileLoading)
        }
        // Callers get Home with its hot sizes already loaded.
        waitFor { home.photoSizeAdapter.data.isNotEmpty() }
        return home
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // A row has no view holder until the RecyclerView has laid it out, which needs the looper
        // to run.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.itemRoot)!!.performClick()
    }

    /**
     * The size is sent as protobuf bytes under the info screen's extra key, and every screen
     * checked here uses that key.
     */
    private fun sizeOf(intent: Intent) = ZjzResponse.PhotoSize.parseFrom(intent.getByteArrayExtra(PhotoSizeInfoActivity.EXTRA_PHOTO_SIZE))

    @Test
    fun hotSizeOpensItsInfoAndCategoriesListTheirSizes() {
        val home = home()
        // Compared as a set, so the order of the hot sizes does not matter.
        assertEquals(setOf(1L, 2, 5, 8), home.photoSizeAdapter.data.map { it.sizeId }.toSet())
        assertEquals(3, home.categoryAdapter.data.size)
        clickItem(home.binding.recyclerView, 0)
        assertEquals(home.photoSizeAdapter.data[0], sizeOf(started(PhotoSizeInfoActivity::class.java)))

        home.binding.more.performClick()
        val categories = Robolectric.buildActivity(CategoriesActivity::class.java, started(CategoriesActivity::class.java)).setup().get()
        waitFor { categories.photoSizeAdapter.data.isNotEmpty() }
        // This is a list, so the category's order of sizes is checked too.
        assertEquals(listOf(1L, 2, 3, 4, 10), categories.photoSizeAdapter.data.map { it.sizeId })

        // Paging, one size a page: loading page 0 again sets the next load-more back to page 1.
        val sizes = categories.zjzViewModel
        // With one size per page, the sequence goes page 0, next page, page 0, next page.
        runBlocking {
            sizes.categoryPhotoSize(3, 0, 1)
            sizes.loadMoreCategoryPhotoSize(3)
            sizes.categoryPhotoSize(3, 0, 1)
            sizes.loadMoreCategoryPhotoSize(3)
        }
        // Only sizes 8 and 9 stay: the second page 0 load replaces the first pass, and the
        // load-more that follows adds page 1.
        assertEquals(listOf(8L, 9), sizes.localCategoryPhotoSize(3).map { it.sizeId })
    }

    @Test
    fun searchListsResultsAndKeepsHistory() {
        val home = home()
        home.binding.searchRoot.performClick()
        val search = Robolectric.buildActivity(SearchSizeActivity::class.java, started(SearchSizeActivity::class.java)).setup().get()
        // Submitting runs the search and stores the key in the history.
        search.searchView.setQuery("签证", true)
        waitFor { search.photoSizeAdapter.data.isNotEmpty() && search.searchHistoryAdapter.data.isNotEmpty() }
        assertEquals(listOf(8L, 9), search.photoSizeAdapter.data.map { it.sizeId })
        assertEquals(listOf("签证"), search.searchHistoryAdapter.data.map { it.searchKey })

        // Clearing without submitting empties the results but keeps the history.
        search.searchView.setQuery("", false)
        waitFor { search.photoSizeAdapter.data.isEmpty() }
        // Tapping a history row runs its search again.
        clickItem(search.searchHistoryBinding.recyclerView, 0)
        waitFor { search.photoSizeAdapter.data.isNotEmpty() }
        assertEquals(listOf(8L, 9), search.photoSizeAdapter.data.map { it.sizeId })

        search.searchHistoryBinding.clearHistory.performClick()
        waitFor { search.searchHistoryAdapter.data.isEmpty() }
        // Clearing the history also removes it from the database, not only from the list.
        assertTrue(search.zjzDatabase.getSearchHistory().isEmpty())
    }

    /** Types a size into the Home's custom size dialog and presses OK. */
    private fun customSize(w: String, h: String): MaterialDialog {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The looper runs on a second so the newly shown dialog has finished its pending work
        // before the fields are filled in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<EditText>(R.id.kuan)!!.setText(w)
        dialog.findViewById<EditText>(R.id.gao)!!.setText(h)
        // This stops an earlier attempt's toast from satisfying the wait or the assertion below.
        ShadowToast.reset()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // A refusal shows a toast and keeps the dialog open; an accepted size closes it.
        waitFor { ShadowToast.getTextOfLatestToast() != null || !dialog.isShowing }
        return dialog
    }

    @Test
    fun acceptedCustomSizeOpensInfoWithSizeIdZero() {
        // A tap before the colours have loaded opens nothing.
        val home = home { it.binding.customSize.performClick() }
        // The tap made during loading left no dialog showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        home.binding.customSize.performClick()
        assertFalse(customSize("300", "400").isShowing)
        val size = sizeOf(started(PhotoSizeInfoActivity::class.java))
        // A custom size has sizeId 0 and takes its width and height from the input, here 300 and
        // 400.
        assertEquals(listOf(0L, 300L, 400L), listOf(size.sizeId, size.wpx.toLong(), size.hpx.toLong()))
        assertEquals(listOf(1L, 2, 3, 4, 5, 6), size.colorsList)
    }

    @Test
    fun customSizeRangeRules() {
        val home = home()
        home.binding.customSize.performClick()
        // Checked in this order: 69 is below the width floor of 70, 2001 is above 2000, and an
        // empty width also fails the width range. Height 99 is below 100 and 2001 is above 2000. A
        // width of 500 over 400 is not less than the height, and 120 by 250 passes those checks
        // but fails the ratio.
        val refused = mapOf(
            ("69" to "400") to "输入错误:宽度范围70~2000",
            ("2001" to "2001") to "输入错误:宽度范围70~2000",
            ("" to "400") to "输入错误:宽度范围70~2000",
            ("70" to "99") to "输入错误:高度范围100~2000",
            ("1000" to "2001") to "输入错误:高度范围100~2000",
            ("500" to "400") to "输入错误:宽度小于高度",
            ("120" to "250") to "输入错误:宽高比例错误",
        )
        // A refused size keeps the same dialog open, so the next pair is typed into it.
        refused.forEach { (size, message) ->
            assertTrue(customSize(size.first, size.second).isShowing)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Accepted: the range bounds 70x100, 2000x2000 (so an equal width and height pass the
        // width-below-height rule), and 600x1000.
        listOf("70" to "100", "2000" to "2000", "600" to "1000").forEach { (w, h) ->
            assertFalse(customSize(w, h).isShowing)
            // After the reset, a null toast means no error message was shown.
            assertEquals(null, ShadowToast.getTextOfLatestToast())
            // An accepted size closes the dialog, so it is opened again for the next pair.
            home.binding.customSize.performClick()
        }
    }
}
