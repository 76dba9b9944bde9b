/*
 * Shows a titled web page inside a WebView. Callers open it through the companion's startActivity,
 * which packs the URL and title into intent extras. initView reads those extras back, turns on
 * JavaScript and loads the URL. The activity also registers itself as a JavaScript bridge named
 * "android", so a loaded page can call appName.
 */
package com.mh.zjzapp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.api.common.categories.getAppName
import com.api.common.categories.showBack
import com.api.common.ui.BaseActivity
import com.mh.zjzapp.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"

        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            // NEW_TASK lets a context that is not an activity, such as the application context,
            // start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun loadData() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(binding: ActivityWebBinding) {

        if (intent == null) {
            finish()
            return
        }

        showBack()
        setTitle(intent.getStringExtra(EXTRA_TITLE))

        // 默认不支持JavaScript交互
        binding.web.settings.javaScriptEnabled = true
        //加载默认编码
        binding.web.settings.defaultTextEncodingName = "utf-8"
        // A page reaches the @JavascriptInterface methods through the global object with this
        // name, for example window.android.appName().
        binding.web.addJavascriptInterface(this, "android")
        val url = intent.getStringExtra(EXTRA_URL)
        // When the URL extra is missing, the WebView stays blank instead of failing.
        url?.let {
            binding.web.loadUrl(it)
        }
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun appName(): String {
        return applicationContext.getAppName()
    }

}
