/*
 * Hosts the help screen. The activity shows a back button, sets its title from a string resource
 * and places a new HelpFragment in the fm container, and it has no data to load.
 */
package com.mh.zjzapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.showBack
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.ActivityHelpBinding
import com.mh.zjzapp.ui.fragment.HelpFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpActivity : BaseMVVMActivity<ActivityHelpBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityHelpBinding) {
        showBack()
        title = resources.getString(R.string.title_kefu)
        // replace drops any fragment already in fm, so running initView again still leaves only
        // one HelpFragment there.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fm, HelpFragment.newInstance())
            commit()
        }
    }

    override fun loadData() {
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, HelpActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
