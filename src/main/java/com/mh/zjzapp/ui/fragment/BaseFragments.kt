package com.mh.zjzapp.ui.fragment

import com.api.common.ui.BaseFragment

/**
 * The names the fragments here extend, both of them com.api.common.ui.BaseFragment.
 */
typealias BaseOtherIocFragment<VB> = BaseFragment<VB>
typealias ZjzFragment<VB> = BaseFragment<VB>
