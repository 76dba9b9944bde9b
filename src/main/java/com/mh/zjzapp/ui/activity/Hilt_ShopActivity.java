package com.mh.zjzapp.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.api.common.ui.BaseActivity;

/**
 * Base of ShopActivity. The injection and the Hilt ViewModel factory come from BaseActivity.
 */
public abstract class Hilt_ShopActivity<VB extends ViewBinding> extends BaseActivity<VB> {
}
