/*
 * Tests the tabs Home holds, each started through launchToHome. On the album tab a stored album
 * reopens in ShowZjzActivity on tap, and a long press plus confirm removes it with its colour
 * files. The Mine tab shows the uid and copies it to the clipboard, shows the VIP row, and
 * reflects a feature granted through BackendControl. It also leads to help, logout and account
 * cancel, which needs exact confirmation text. MainActivity.fragments is read by position: 1 is
 * the album tab, 2 is Mine.
 */
package com.mh.zjzapp.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.DataResult
import com.mh.zjzapp.App
import com.mh.zjzapp.AppTestBase
import com.mh.zjzapp.R
import com.mh.zjzapp.database.entity.Album
import com.mh.zjzapp.databinding.FragmentMineBinding
import com.mh.zjzapp.ui.MainActivity
import com.mh.zjzapp.ui.activity.HelpActivity
import com.mh.zjzapp.ui.activity.LoginActivity
import com.mh.zjzapp.ui.activity.ShowZjzActivity
import com.mh.zjzapp.ui.activity.launchToHome
import com.mh.zjzapp.ui.activity.nextStarted
import com.mh.zjzapp.ui.adapter.help.ANode
import com.mh.zjzapp.ui.adapter.help.QNode
import com.mh.zjzapp.ui.fragment.album.ExportFragment
import com.mh.zjzapp.util.zjzAlbumColorImage
import com.zjz.msg.ZjzResponse.PhotoSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendControl

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : AppTestBase() {

    /**
     * launchToHome only gives the intent, so MainActivity is built from it here.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, launchToHome()).setup().get()

    private fun mine(main: MainActivity) = main.fragments[2] as MineFragment

    /**
     * Confirms whichever MaterialDialog was shown last; the cast throws if the latest dialog is
     * not one.
     */
    private fun positive() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    @Test
    fun albumTapReopensAndLongPressDeletes() {
        val main = home()
        // single() throws unless the album tab holds exactly one ExportFragment.
        val export = (main.fragments[1] as AlbumFragment).childFragmentManager.fragments.filterIsInstance<ExportFragment>().single()
        // The album's size has two colours, ids 1 and 2, so two colour files go with it.
        val album = Album().apply {
            photoSize = PhotoSize.newBuilder().setSizeId(1).setName("一寸").setWpx(295).setHpx(413).addColors(1).addColors(2).build()
            createTime = System.currentTimeMillis()
        }
        album.id = export.zjzDatabase.addAlbum(album)
        // Three placeholder bytes per file are enough, since only each file's existence is
        // checked.
        val files = listOf(1L, 2L).map { zjzAlbumColorImage(main, album.id, it).apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        main.binding.viewPager.currentItem = 1
        // The album was added after the tab loaded, so the list is reloaded.
        export.loadData()
        // Waits until position 0 is an album row with the itemRoot id, not some other view.
        waitFor { export.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.id == R.id.itemRoot }
        val row = export.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView

        row.performClick()
        val show = nextStarted(ShowZjzActivity::class.java)!!
        assertEquals(album.id, (show.getSerializableExtra(ShowZjzActivity.EXTRA_ALBUM) as Album).id)

        // The long press asks for confirmation, which positive() gives.
        row.performLongClick()
        positive()
        waitFor { export.exportAdapter.data.isEmpty() }
        assertTrue(export.zjzDatabase.findAlbumExport().isEmpty())
        // Deleting the album also deletes its colour files.
        assertTrue(files.none { it.exists() })
    }

    @Test
    fun mineShowsUserAndVipRow() {
        var binding = mine(home()).binding as FragmentMineBinding
        // The uid comes from the login response cached at start.
        val uid = App.ref.commonCache.getLoginResp()!!.uid
        assertEquals("uid:$uid", binding.uid.text.toString())
        // Tapping the account row copies the bare uid, without the uid: prefix.
        binding.account.performClick()
        val clipboard = App.ref.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(uid.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor { binding.userVip.visibility == View.VISIBLE }
        // 普通用户 is shown while the user holds no feature.
        assertEquals("普通用户", binding.vipInfo.text.toString())

        // Grants the feature on BackendServer as its definition in the served data says.
        BackendControl.grantFeature(backend, uid, "zjz.vip.forever")
        // A fresh Home is built, so its Mine tab loads the user's features again.
        binding = mine(home()).binding as FragmentMineBinding
        waitFor { binding.vipInfo.text.toString() == "永久会员" }
    }

    @Test
    fun helpListsTheBackendFaq() {
        mine(home()).binding.root.findViewById<View>(R.id.help)!!.performClick()
        val help = Robolectric.buildActivity(HelpActivity::class.java, nextStarted(HelpActivity::class.java)).setup().get()
        val fragment = help.supportFragmentManager.findFragmentById(R.id.fm) as HelpFragment
        // The help list holds four question nodes before anything is expanded.
        waitFor { fragment.helpAdapter.data.size == 4 }
        val questions = fragment.helpAdapter.data.map { (it as QNode).q }
        assertEquals(listOf("照片不合格怎么办?", "如何更换底色?", "购买后无法保存?", "导出的证件照在哪里看?"), questions)
        assertTrue(fragment.binding.connUs.text.contains("support@localhost"))

        waitFor { fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first question inserts its answer node right after it, at position 1.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals((fragment.helpAdapter.data[0] as QNode).anode, fragment.helpAdapter.data[1] as ANode)
    }

    @Test
    fun logoutOpensLogin() {
        val main = home()
        (mine(main).binding as FragmentMineBinding).cvLogout.performClick()
        positive()
        waitFor { nextStarted(LoginActivity::class.java) != null }
        assertTrue(main.isFinishing)
        // After logout, the refresh token reads as empty, with "" as the default.
        assertEquals("", App.ref.commonCache.getRefreshToken(""))
    }

    @Test
    fun cancelAccountNeedsTheExactText() {
        val main = home()
        val mine = mine(main)
        // Each call opens the cancel dialog, types the text and confirms.
        fun cancel(text: String) {
            (mine.binding as FragmentMineBinding).userCancelAccount.performClick()
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.tvCancelAccount)!!.setText(text)
            positive()
        }
        // 注销 is not the whole required text, so the account stays and Home stays open.
        cancel("注销")
        waitFor { ShadowToast.getTextOfLatestToast() == "输入有误" }
        assertNull(nextStarted(LoginActivity::class.java))
        assertFalse(main.isFinishing)

        cancel("注销账号")
        waitFor { nextStarted(LoginActivity::class.java) != null }
        assertTrue(main.isFinishing)
        // BackendServer.cancelAccount removed the user and its tokens, so the feature call now
        // fails.
        assertTrue(runBlocking { mine.userViewModel.userFeature() } is DataResult.Error)
    }
}
