/*
 * Gives subclasses view binding, field injection by a reflective call on the activity component,
 * and a lifecycle-bound coroutine launcher. The context-available listener fires inside
 * super.onCreate, so injection finishes before onCreate inflates binding, sets it as content, and
 * calls initView and then loadData.
 */
package com.elvovia.meiyanzjz.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingInflate
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the WeChat callback screens. Unlike com.api.common.ui.BaseActivity its ui {} returns
 * Unit, so a void callback can be written as `= ui { }`. Injection as in Hilt's generated base.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            val component = generatedComponent()
            // For a subclass Foo this calls injectFoo(Foo) on the component; if there is no such
            // method, getMethod throws NoSuchMethodException.
            component.javaClass.getMethod("inject" + javaClass.simpleName, javaClass)
                .apply { isAccessible = true }.invoke(component, this)
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBindingInflate()
        setContentView(binding.root)
        initView(binding)
        loadData()
    }

    open fun initView(binding: VB) {}

    open fun loadData() {}

    fun ui(block: suspend CoroutineScope.() -> Unit) {
        // lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch(block = block)
    }
}
