/*
 * Runs two helpers under Robolectric: px2dp divides a pixel count by the display density, and
 * toast on a fragment with no host neither crashes nor shows a toast.
 */
package com.api.common.categories

import android.os.Looper
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The shared helpers' rules: sizes in dp, and a fragment's toast once it is detached. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    @Config(qualifiers = "xhdpi")
    fun pxToDpDividesByDensity() {
        val app = RuntimeEnvironment.getApplication()
        // The xhdpi qualifier fixes the density at 2, so 3 pixels become 1.5dp.
        assertEquals(2f, app.resources.displayMetrics.density)
        assertEquals(1.5f, 3.px2dp(app))
    }

    @Test
    fun toastOfADetachedFragmentShowsNothing() {
        val crashes = mutableListOf<Throwable>()
        // Collects uncaught exceptions from this thread, so a crash in posted toast code becomes a
        // failed assertion instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        Fragment().toast("late")
        // Runs whatever toast posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(ShadowToast.getLatestToast())
    }
}
