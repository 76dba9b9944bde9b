/*
 * Base screen that inflates a typed view binding, injects itself through a Hilt activity component
 * found by reflection, and binds an optional shared toolbar. onCreate inflates and shows the
 * binding, sets the status bar mode from BaseApp, binds the toolbar, then calls initView and
 * loadData. Jobs started with ui end at onDestroy.
 */
package com.api.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.api.common.categories.findView
import com.api.common.categories.viewBindingInflate
import com.api.common.databinding.CommonAppToolbarBinding
import com.api.common.util.QMUIStatusBarHelper
import com.google.android.material.appbar.AppBarLayout
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {

	/**
	 * What Hilt's generated Hilt_ base does: the activity component injects this screen through
	 * its inject<SimpleName> method inside ComponentActivity.onCreate, before the subclass body.
	 */
	private val componentManager by lazy { ActivityComponentManager(this) }

	init {
		addOnContextAvailableListener {
			val component = generatedComponent()
			// The method name comes from the runtime class, so a subclass MainActivity needs
			// injectMainActivity taking that type on the component; getMethod throws
			// NoSuchMethodException when it is missing.
			component.javaClass.getMethod("inject" + javaClass.simpleName, javaClass)
				.apply { isAccessible = true }.invoke(component, this)
		}
	}

	override fun componentManager(): ActivityComponentManager = componentManager

	override fun generatedComponent(): Any = componentManager.generatedComponent()

	/**
	 * Wraps the default factory with Hilt's so view models can be built through the activity
	 * component.
	 */
	override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
		DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

	lateinit var binding: VB
	/**
	 * Stays null when the layout has no AppBarLayout; every toolbar helper then does nothing.
	 */
	var toolbarBinding: CommonAppToolbarBinding? = null
	lateinit var activity: FragmentActivity
	/**
	 * Holds the application context, not this activity, and is what the analytics calls receive.
	 */
	lateinit var context: Context

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = viewBindingInflate()
		setContentView(binding.root)
		// BaseApp.ref must be set by now, which holds once the application's onCreate has run.
		val appearanceLightStatusBars = BaseApp.ref.isAppearanceLightStatusBars()
		when {
			appearanceLightStatusBars -> QMUIStatusBarHelper.setStatusBarLightMode(this)
			!appearanceLightStatusBars -> QMUIStatusBarHelper.setStatusBarDarkMode(this)
		}

		activity = this
		context = applicationContext
		// The toolbar is bound before initView so subclass code can already call setTitle or
		// showBackDrawable.
		initToolbar()
		initView(savedInstanceState)
		loadData()
	}

	@Deprecated("使用initView(savedInstanceState: Bundle?) ")
	open fun initView(binding: VB, savedInstanceState: Bundle?) {
		initView(binding)
	}

	@Deprecated("使用initView(binding: VB,savedInstanceState: Bundle?) ")
	open fun initView(binding: VB) {}

	@Suppress("DEPRECATION")
	open fun initView(savedInstanceState: Bundle?) {
		initView(binding, savedInstanceState)
	}

	open fun loadData() {}

	/**
	 * Binds the toolbar layout to the AppBarLayout that findView returns from the root, then makes
	 * its toolbar the support action bar with the default title hidden.
	 */
	private fun initToolbar() = requireBinding {
		if (it.root is ViewGroup) {
			val abl = findView(it.root as ViewGroup, AppBarLayout::class.java)
			if (abl != null) {
				toolbarBinding = CommonAppToolbarBinding.bind(abl)
			}
		}
		requireToolbarBinding { bar ->
			setSupportActionBar(bar.toolbar)
			supportActionBar?.setDisplayShowTitleEnabled(false)
		}
	}

	open fun backDrawable(): Drawable? = null

	fun showBackDrawable(
		d: Drawable? = null,
		collapseIcon: Drawable? = null
	) {
		val actionBar = supportActionBar
		// the activity's and the app's drawables take precedence over the argument
		val drawable = backDrawable() ?: BaseApp.ref.backDrawable() ?: d
		requireToolbarBinding { bar ->
			actionBar?.setDisplayHomeAsUpEnabled(true)
			actionBar?.setHomeAsUpIndicator(drawable)
			// The collapse icon is only replaced when one is passed.
			if (collapseIcon != null) bar.toolbar.collapseIcon = collapseIcon
		}
	}

	/**
	 * 获取toolbar标题文本
	 */
	fun getToolbarTitle(): String = toolbarBinding?.toolbarTitle?.text?.toString()
		?: title.toString()

	/**
	 * 设置toolbar标题文本
	 */
	override fun setTitle(title: CharSequence?) {
		// setText returns Unit, so the window title is used only when no toolbar is bound.
		toolbarBinding?.toolbarTitle?.setText(title) ?: super.setTitle(title)
	}

	/**
	 * 设置toolbar标题文本
	 */
	override fun setTitle(titleId: Int) {
		// Inside apply this calls the activity's setTitle(CharSequence) above; apply returns the
		// non-null binding, so super runs only without a toolbar.
		toolbarBinding?.apply { setTitle(resources.getText(titleId)) }
			?: super.setTitle(titleId)
	}

	override fun onResume() {
		super.onResume()
		MobclickAgent.onResume(context)
	}

	override fun onPause() {
		super.onPause()
		MobclickAgent.onPause(context)
	}

	override fun onDestroy() {
		super.onDestroy()
		toolbarBinding = null
		// Cancels every job started through ui that is still running.
		uiScope.cancel()
	}

	fun requireBinding(): VB = binding

	fun requireBinding(bindFunc: (binding: VB) -> Unit) {
		bindFunc.invoke(binding)
	}

	fun requireToolbarBinding(bindFunc: (binding: CommonAppToolbarBinding) -> Unit) {
		toolbarBinding?.apply(bindFunc)
	}

	private val uiScope: CoroutineScope = MainScope() + CoroutineName(this::class.java.name)

	fun ui(block: suspend CoroutineScope.() -> Unit): Job {
		return uiScope.launch { block() }
	}
}
