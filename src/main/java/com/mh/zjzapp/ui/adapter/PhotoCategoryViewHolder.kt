/*
 * Holds the typed binding through which PhotoCategoryAdapter writes each category name.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemPhotoCategoryBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class PhotoCategoryViewHolder(view: View): VMViewHolder<ItemPhotoCategoryBinding>(view) {
}
