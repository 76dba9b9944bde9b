package com.mh.zjzapp.ui.base

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingBind
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class VMViewHolder<VB: ViewBinding>(view: View) : BaseViewHolder(view){
    /**
     * Bound once, on first use (BRVAH builds this holder type for its empty and load-more views too),
     * then reused across binds.
     */
    val binding: VB by lazy { viewBindingBind(view) }
    val context: Context = view.context
}
