/*
 * Shows a banner ad through ADControl in the container a subclass returns from bannerLayout on
 * each resume, and destroys that banner on destroy.
 */
package com.api.common.ad.ui

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.api.common.ad.module.ADControl
import com.api.common.ui.BaseActivity

import javax.inject.Inject

/**
 * 广告基类 Activity，需要显示广告的 Activity 可以集成此类
 */
open class ADBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * Read only when bannerLayout is non-null, so subclasses without a banner never touch it.
     */
    @Inject
    lateinit var adControl: ADControl

    override fun onResume() {
        super.onResume()
        bannerLayout()?.let { adControl.showBanner(activity, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerLayout()?.let { adControl.destroyBanner(it) }
    }

    open fun bannerLayout(): ViewGroup? {
        return null
    }
}
