package com.api.common.categories

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The [idx]-th ViewBinding type argument of the nearest generic superclass that has one. Bases
 * without one (Hilt_ classes, BaseFragment<F, VB>'s F) are passed over on the way up.
 */
fun Any.viewBindingClazz(idx: Int = 0): Class<*> {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        val args = (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.filter { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
        if (!args.isNullOrEmpty()) return args[idx] as Class<*>
        clazz = clazz.superclass
    }
    throw IllegalStateException("no ViewBinding type argument above ${javaClass.name}")
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.viewBindingInflate(idx: Int = 0): VB =
    viewBindingClazz(idx).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.viewBindingBind(view: View, idx: Int = 0): VB =
    viewBindingClazz(idx).getMethod("bind", View::class.java).invoke(null, view) as VB

/**
 * The first descendant of [group], depth first, that is a [clazz].
 */
fun <T : View> findView(group: ViewGroup, clazz: Class<T>): T? {
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (clazz.isInstance(child)) return clazz.cast(child)
        if (child is ViewGroup) findView(child, clazz)?.let { return it }
    }
    return null
}
