/*
 * Tests the launcher from a cold start against the local backend. Agreeing on the consent dialog
 * stores the consent, signs in and starts MainActivity, where the tabs and titles are checked. The
 * dialog's links open WebActivity, and refusing finishes without storing consent. A backend in
 * maintenance leads to a retry dialog, a needAccount config leads to LoginActivity, and returning
 * to MainActivity after more than two minutes in the background starts ShowGGActivity. agree() and
 * next() build the launcher and catch what it starts.
 */
package com.mh.zjzapp

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.api.common.globalUi
import com.mh.zjzapp.ui.MainActivity
import com.mh.zjzapp.ui.activity.LoginActivity
import com.mh.zjzapp.ui.activity.ShowGGActivity
import com.mh.zjzapp.ui.activity.WebActivity
import com.mh.zjzapp.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendConfig
import stub.backend.BackendControl

/** Job: start the app from the launcher (consent, start-up flow, home tabs) and the ad screen on return. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest : AppTestBase() {

    /**
     * Both the consent dialog and the retry dialog are MaterialDialogs.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** Launches the launcher activity and agrees on its consent dialog. */
    private fun agree(): ActivityController<LauncherActivity> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        return launcher
    }

    /** Waits until the launcher finishes and returns the activity it started. */
    private fun next(launcher: LauncherActivity): Intent {
        waitFor { launcher.isFinishing }
        // This reads the launcher's own started activities, so it returns null if the launcher
        // started nothing.
        return shadowOf(launcher).nextStartedActivity
    }

    @Test
    fun agreeGoesToHomeTabs() {
        val launcher = agree().get()
        val intent = next(launcher)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Agreeing stores the consent under "zjz.agree".
        assertEquals(true, App.ref.commonCache.get<Boolean>("zjz.agree"))
        // Sign-in happens without a login screen and leaves a stored uid.
        assertTrue(App.ref.commonCache.getLoginResp()!!.uid > 0)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val home = main.fragments[0] as HomeFragment
        waitFor { home.photoSizeAdapter.data.isNotEmpty() }
        assertTrue(home.photoSizeAdapter.data.any { it.name == "一寸" })
        assertEquals(3, home.categoryAdapter.data.size)
        // The first child of the tab view is the group holding one view per tab.
        val tabs = main.binding.tab.getChildAt(0) as ViewGroup
        // Each tap moves to (i + 1) % 3, so the tabs go 1, 2 and then 0, ending back on Home.
        listOf(R.string.title_album, R.string.title_mine, R.string.title_home).forEachIndexed { i, title ->
            val index = (i + 1) % 3
            tabs.getChildAt(index).performClick()
            assertEquals(index, main.binding.viewPager.currentItem)
            assertEquals(main.getString(title), main.getToolbarTitle())
        }
        // Low memory cancels only the work running then: the app's shared scope still runs what comes after.
        App.ref.onLowMemory()
        var ran = false
        globalUi { ran = true }
        waitFor { ran }
    }

    @Test
    fun consentLinksOpenPagesAndExitFinishes() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val content = dialog().getCustomView().findViewById<TextView>(R.id.content)!!
        // The spans come in text order, which is why the expected URLs below are in that order.
        val links = (content.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java) }
        val urls = links.map { link ->
            link.onClick(content)
            shadowOf(launcher).nextStartedActivity.also { assertEquals(WebActivity::class.java.name, it.component!!.className) }
                .getStringExtra(WebActivity.EXTRA_URL)
        }
        assertEquals(listOf(App.ref.protocolUrl(), App.ref.privateUrl()), urls)

        // Refusing starts nothing and leaves the consent flag unset.
        dialog().getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertNull(App.ref.commonCache.get<Boolean>("zjz.agree"))
    }

    @Test
    fun configFailureOffersRetry() {
        // The finally block switches maintenance off again, so the retry can succeed and later
        // tests get a working backend.
        BackendControl.setMaintenance(backend, true)
        val launcher = try {
            val launcher = agree().get()
            val consent = dialog()
            // A dialog that is shown and is not the consent dialog is the failure dialog.
            waitFor { dialog() !== consent && dialog().isShowing }
            assertEquals("重试", dialog().getActionButton(WhichButton.POSITIVE).text.toString())
            launcher
        } finally {
            BackendControl.setMaintenance(backend, false)
        }
        val retry = dialog()
        retry.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, next(launcher).component!!.className)
        // Agreed now: the retry goes on without asking again.
        assertTrue(dialog() === retry)
    }

    @Test
    fun needAccountWithoutLoginOpensLogin() {
        // set returns the previous value, which the finally block puts back.
        val old = BackendConfig.set(backend, "needAccount", "true")
        try {
            val launcher = agree().get()
            assertEquals(LoginActivity::class.java.name, next(launcher).component!!.className)
        } finally {
            BackendConfig.set(backend, "needAccount", old)
        }
    }

    @Test
    fun returnAfterTwoMinutesShowsAdScreen() {
        val launcher = agree()
        val main = Robolectric.buildActivity(MainActivity::class.java, next(launcher.get())).setup()
        // The first return comes right after going to the background, so no ad screen starts.
        launcher.pause().stop().destroy()
        main.pause().stop().restart().resume()
        assertNull(shadowOf(main.get()).nextStartedActivity)

        main.pause().stop()
        // Two minutes plus one second ago is just past the two-minute limit. It is written after
        // stop(), so this is the value present when the activity comes back.
        App.ref.commonCache["app.in.background.time"] = System.currentTimeMillis() - 2 * 60 * 1000 - 1000
        main.restart().resume()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(ShowGGActivity::class.java.name, intent.component!!.className)
        val gg = Robolectric.buildActivity(ShowGGActivity::class.java, intent).setup().get()
        // The ad screen finishes by itself, and the test waits for that.
        waitFor { gg.isFinishing }
    }
}
