/*
 * Hosts three tab pages (home, album and mine) in a ViewPager driven by a bottom tab strip, and
 * hands its base class a view group for a banner. initView feeds the fragments array to the
 * adapter and builds one tab item per fragment in the same order. It then links the strip to the
 * pager, so a tab index is a page index, and copies each selected tab's text into the screen
 * title.
 */
package com.mh.zjzapp.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.api.common.categories.launch
import com.api.common.ad.ui.ADBaseActivity
import com.api.common.util.Weak
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.ActivityMainBinding
import com.mh.zjzapp.ui.fragment.AlbumFragment
import com.mh.zjzapp.ui.fragment.HomeFragment
import com.mh.zjzapp.ui.fragment.MineFragment
import dagger.hilt.android.AndroidEntryPoint
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.MaterialItemView
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

@AndroidEntryPoint
class MainActivity : ADBaseActivity<ActivityMainBinding>() {

    override fun bannerLayout(): ViewGroup? {
        // Gives the base class binding.ad as the container it uses for the banner.
        return binding.ad
    }

    lateinit var navigationController: NavigationController

    /**
     * Built once per activity instance; the adapter reads pages from here by position, so this
     * order must match the order of the tab items.
     */
    val fragments: Array<Fragment?> =
        arrayOf(
            HomeFragment.newInstance(),
            AlbumFragment.newInstance(),
            MineFragment.newInstance()
        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(R.string.title_home)
        // With three pages, a limit of two keeps every page within range of whichever one is
        // shown, so none falls out of range when switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = HomeAdapter(this, supportFragmentManager)
        navigationController =
            binding.tab.custom()
                .addItem(tabItem(R.drawable.ic_baseline_home_24, R.string.title_home))
                .addItem(tabItem(R.drawable.ic_baseline_account_box_24, R.string.title_album))
                .addItem(tabItem(R.drawable.ic_baseline_person_24, R.string.title_mine)).build()
        navigationController.setupWithViewPager(binding.viewPager)
        navigationController.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) {
                // Keeps the title in step with the selected tab; the title_home set earlier
                // matches tab 0.
                title = navigationController.getItemTitle(index)
            }

            override fun onRepeat(index: Int) {
            }
        })
    }

    override fun loadData() {
        launch {

        }
    }


    /**
     * Builds one tab with the given string as label, the same drawable for both icon arguments,
     * and grey_400 and primaryColor as its two colours.
     */
    fun tabItem(draw: Int, str: Int): MaterialItemView {
        val item = MaterialItemView(this)
        item.initialization(
            resources.getString(str),
            ContextCompat.getDrawable(this, draw),
            ContextCompat.getDrawable(this, draw),
            true,
            ContextCompat.getColor(this, R.color.color_grey_400),
            ContextCompat.getColor(this, R.color.primaryColor)
        )
        return item
    }

    class HomeAdapter(mainActivity: MainActivity, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        private val weakMain = Weak(mainActivity)

        /**
         * When weakMain.get() gives null, the pager sees zero pages and getItem falls back to an
         * empty Fragment.
         */
        override fun getCount(): Int = weakMain.get()?.fragments?.size ?: 0

        override fun getItem(position: Int): Fragment =
            weakMain.get()?.fragments?.get(position) ?: Fragment()

        /**
         * Left empty, so the adapter never detaches a page's fragment once it has been added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

}
