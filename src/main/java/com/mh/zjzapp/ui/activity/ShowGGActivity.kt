/*
 * Shows a full-screen splash ad screen. initView fills in the app icon, name and version. loadData
 * then has adControl show the splash ad in flAdContainer and finishes the activity from the ad's
 * callback.
 */
package com.mh.zjzapp.ui.activity

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.api.common.ad.module.ADControl
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.launch
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.ActivityShowGgBinding
import com.mh.zjzapp.viewmodel.ZjzViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 展示广告
 */
@AndroidEntryPoint
class ShowGGActivity : BaseMVVMActivity<ActivityShowGgBinding>() {
    @Inject
    lateinit var adControl: ADControl
    val zjzViewModel: ZjzViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The title removal and full-screen flags are set before super.onCreate, because window
        // features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityShowGgBinding, savedInstanceState: Bundle?) {
        super.initView(binding, savedInstanceState)
        binding.icon.setImageDrawable(
            getAppIcon(
                this,
                resources.getDrawable(R.drawable.icon)
            )
        )
        binding.appName.text = getAppName(this)
        // Produces a label such as v1.2 when the version name is 1.2.
        binding.version.text = "v" + getVersionName(this)
    }

    override fun loadData() {
        super.loadData()
        launch {
            adControl.showSplash(activity, binding.flAdContainer) {
                // The screen closes once the ad flow calls back.
                finish()
            }
        }

    }

    override fun onBackPressed() {
        // back press is ignored on this screen
    }
}
