/*
 * Holds the typed binding for a selectable category row, whose name and root background the
 * adapter sets.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemPhotoCategorySelectBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class PhotoCategorySelectViewHolder(view: View) :
    VMViewHolder<ItemPhotoCategorySelectBinding>(view)
