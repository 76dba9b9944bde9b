package com.mh.zjzapp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * com.api.common.ui.BaseFragment with the fragment's own type first.
 */
abstract class BaseFragment<F : Fragment, VB : ViewBinding> : com.api.common.ui.BaseFragment<VB>() {
    /**
     * The host activity, or null while detached.
     */
    fun getLifecycleActivity(): FragmentActivity? = activity
}
