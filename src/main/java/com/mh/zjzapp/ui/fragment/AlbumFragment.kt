/*
 * Hosts a view pager whose pages are export fragments, with initView attaching the adapter and
 * loadData doing nothing. The adapter reports one page, so only the ExportFragment created with
 * false is shown.
 */
package com.mh.zjzapp.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mh.zjzapp.databinding.FragmentAlbumBinding
import com.mh.zjzapp.ui.fragment.album.ExportFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumFragment : BaseOtherIocFragment<FragmentAlbumBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: FragmentAlbumBinding) {
        binding.apply {
            // childFragmentManager ties the page fragments to this fragment's lifecycle rather
            // than to the activity's.
            viewPager.adapter = AlbumAdapter(childFragmentManager)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AlbumFragment {
            return AlbumFragment()
        }
    }

    override fun loadData() {
    }

    /**
     * BEHAVIOR_SET_USER_VISIBLE_HINT keeps the behaviour where pages receive setUserVisibleHint
     * calls, rather than having their lifecycle capped at STARTED.
     */
    class AlbumAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getCount(): Int {
            return 1
        }

        override fun getItem(position: Int) : Fragment {
            // Position 0 creates ExportFragment with false and position 1 creates it with true,
            // while any other position gets an empty Fragment.
            return when(position) {
                0 -> ExportFragment.newInstance(false)
                1 -> ExportFragment.newInstance(true)
                else -> Fragment()
            }
        }

        // Pages are kept alive instead of being destroyed.
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }
    }
}
