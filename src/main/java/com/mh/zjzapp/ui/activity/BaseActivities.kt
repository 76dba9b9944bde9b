package com.mh.zjzapp.ui.activity

import com.api.common.ui.BaseActivity

/**
 * The names the screens here extend, all of them com.api.common.ui.BaseActivity.
 */
typealias NormalActivity<VB> = BaseActivity<VB>
typealias OnOffActivity<VB> = BaseActivity<VB>
typealias ZViewBindingActivity<VB> = BaseActivity<VB>
typealias BaseMVVMActivity<VB> = BaseActivity<VB>
