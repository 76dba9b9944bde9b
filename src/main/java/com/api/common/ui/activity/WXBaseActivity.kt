package com.api.common.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.api.common.cache.CommonCache
import com.api.common.thirdlogin.ThirdLogin
import javax.inject.Inject

/**
 * The injection target the activity component lists; the WeChat callback screens declare these
 * fields themselves and do not extend it.
 */
abstract class WXBaseActivity : AppCompatActivity() {
    @Inject
    lateinit var cache: CommonCache

    @Inject
    lateinit var thirdLogin: ThirdLogin
}
