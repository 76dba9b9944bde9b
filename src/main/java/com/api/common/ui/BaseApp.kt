/*
 * Application base that publishes itself through ref, reads the distribution channel for
 * analytics, and supplies app-wide defaults for screens.
 */
package com.api.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.CallSuper
import androidx.multidex.MultiDexApplication
import com.api.common.globalUiScope
import com.tencent.vasdolly.helper.ChannelReaderUtil
import kotlinx.coroutines.cancelChildren
import org.lsposed.hiddenapibypass.HiddenApiBypass

abstract class BaseApp : MultiDexApplication(), UmengParam {
	companion object {
		/**
		 * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
		 */
		lateinit var ref: BaseApp
	}

	/**
	 * Read once on first use; a fixed fallback name is used when no channel is found.
	 */
	val channel by lazy { ChannelReaderUtil.getChannel(applicationContext) ?: "huawei" }
	open fun backDrawable(): Drawable? = null
	open fun isAppearanceLightStatusBars(): Boolean = true

	@CallSuper
	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			HiddenApiBypass.addHiddenApiExemptions("")
		}
	}

	@CallSuper
	override fun onCreate() {
		super.onCreate()
		ref = this
	}

	@CallSuper
	override fun onLowMemory() {
		super.onLowMemory()
		// Only the work running now is cancelled; the shared scope stays open for later launches.
		globalUiScope.coroutineContext.cancelChildren()
	}

	/**
	 * Mirrors channel; umengKey is left to subclasses.
	 */
	override val umengChannel: String by lazy { channel }
}
