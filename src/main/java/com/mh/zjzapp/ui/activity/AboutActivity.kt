/*
 * Shows the app's name, a line made of channel and version name, and the app icon with rounded
 * corners, and offers a static starter that can be called from any Context.
 */
package com.mh.zjzapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mh.zjzapp.App
import com.mh.zjzapp.databinding.ActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            // NEW_TASK lets callers start this screen from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showBack(this)
        binding.appName.setText(getAppName(this))
        // Reads as the channel, a dash, a "v" and the version name; for example, channel abc and
        // version name 2 give abc-v2.
        binding.version.setText("${App.ref.channel}-v${getVersionName(this)}")
        Glide.with(this).load(getAppIcon(this)).transform(RoundedCorners(8)).into(binding.icon)
    }

    override fun loadData() {
    }
}
