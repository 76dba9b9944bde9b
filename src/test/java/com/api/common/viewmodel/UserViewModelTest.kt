package com.api.common.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.categories.getDeviceId
import com.api.common.categories.md5
import com.mh.zjzapp.App
import com.mh.zjzapp.AppTestBase
import com.mh.zjzapp.LauncherActivity
import com.mh.zjzapp.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login decision when the app starts: sign in again when there is no refresh token, it is over 10 days old, or refreshing fails. */
@RunWith(RobolectricTestRunner::class)
class UserViewModelTest : AppTestBase() {

    @Test
    fun needLoginBranches() {
        val app = RuntimeEnvironment.getApplication() as App
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val users = ViewModelProvider(launcher)[UserViewModel::class.java]
        val needLogin = { runBlocking { users.needLogin() } }
        assertEquals(true, needLogin())

        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor(60) { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val lastLogin = "com.api.common.last_login_time"
        val signedIn = app.commonCache.get<Long>(lastLogin)!!
        assertEquals(false, needLogin())
        // The device's account has a password of its own, not one anybody can work out from the device id.
        assertEquals(getDeviceId(app), app.commonCache.getUserName())
        assertNotEquals(getDeviceId(app).md5(), app.commonCache.getPassword())

        app.commonCache[lastLogin] = System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000L - 60_000
        assertEquals(true, needLogin())
        app.commonCache[lastLogin] = signedIn
        app.commonCache.setRefreshToken("not-issued")
        assertEquals(true, needLogin())
    }
}
