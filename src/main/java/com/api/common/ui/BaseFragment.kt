/*
 * Base fragment that injects itself once through a Hilt fragment component found by reflection,
 * inflates a typed view binding, and calls initView and loadData each time its view is created.
 * The root view is cached between onCreateView and onDestroyView, page start and end go to
 * MobclickAgent under the class's simple name, and jobs started with ui end at onDestroy.
 */
package com.api.common.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingInflate
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Suppress("DeprecatedCallableAddReplaceWith")
abstract class BaseFragment<VB : ViewBinding> : Fragment(), UIFragment<VB>, GeneratedComponentManagerHolder {

	/**
	 * What Hilt's generated Hilt_ base does: the fragment component (a child of the host
	 * activity's) injects this fragment once, on its first attach, and getContext hands out the
	 * Hilt context wrapper.
	 */
	private val componentManager by lazy { FragmentComponentManager(this) }
	private var componentContext: ContextWrapper? = null
	/**
	 * Keeps injection to the first onAttach, so a re-attached fragment is not injected again.
	 */
	private var injected = false

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The wrapper is built from the first context only and reused on later attaches.
		if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(context, this)
		if (!injected) {
			injected = true
			val component = generatedComponent()
			// A subclass HomeFragment needs injectHomeFragment taking that type on the component,
			// or getMethod throws NoSuchMethodException.
			component.javaClass.getMethod("inject" + javaClass.simpleName, javaClass)
				.apply { isAccessible = true }.invoke(component, this)
		}
	}

	/**
	 * Hands out the wrapper only while the fragment is attached, null otherwise.
	 */
	override fun getContext(): Context? = if (super.getContext() == null) null else componentContext

	override fun componentManager(): FragmentComponentManager = componentManager

	override fun generatedComponent(): Any = componentManager.generatedComponent()

	override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
		DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

	lateinit var binding: VB
	private var root: View? = null
	var baseActivity: BaseActivity<*>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		// Null when the host activity is not a BaseActivity.
		baseActivity = requireActivity() as? BaseActivity<*>
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Since onDestroyView clears root, a fresh binding is inflated each time the view is
		// rebuilt after being destroyed.
		if (root == null)//避免重新加载
		{
			binding = viewBindingInflate(container, false)
			root = binding.root
		}
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs on every view creation, so after a view is rebuilt initView and loadData run again.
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

	fun requireBinding(): VB = binding

	fun requireBinding(bindFunc: (binding: VB) -> Unit) {
		bindFunc.invoke(binding)
	}

	override fun onFragmentShow() {}
	override fun onFragmentHide() {}

	override fun onResume() {
		super.onResume()
		// Pages are keyed by the simple class name, so two fragments of the same class share one
		// page name.
		MobclickAgent.onPageStart(javaClass.simpleName)
	}

	override fun onPause() {
		super.onPause()
		MobclickAgent.onPageEnd(javaClass.simpleName)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		root = null
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancels any job started through ui that is still running; the scope cannot be reused
		// afterward.
		uiScope.cancel()
	}

	private val uiScope: CoroutineScope = MainScope() + CoroutineName(this::class.java.name)

	fun ui(block: suspend CoroutineScope.() -> Unit): Job {
		return uiScope.launch { block() }
	}

	override fun currentFragment(): BaseFragment<VB> = this
}
