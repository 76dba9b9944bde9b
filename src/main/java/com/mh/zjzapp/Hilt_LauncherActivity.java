package com.mh.zjzapp;

import com.api.common.ui.BaseActivity;
import com.mh.zjzapp.databinding.ActivityLauncherBinding;

/**
 * Base of LauncherActivity. The injection and the Hilt ViewModel factory come from BaseActivity.
 */
public abstract class Hilt_LauncherActivity extends BaseActivity<ActivityLauncherBinding> {
}
