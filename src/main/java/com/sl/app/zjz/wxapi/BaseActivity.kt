package com.sl.app.zjz.wxapi

/**
 * The WeChat callback screens of this app id share the base of the other one.
 */
typealias BaseActivity<VB> = com.elvovia.meiyanzjz.wxapi.BaseActivity<VB>
