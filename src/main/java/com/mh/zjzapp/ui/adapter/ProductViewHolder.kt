/*
 * Holds the typed binding for a product row's prices, name, description and selected mark.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemProductBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class ProductViewHolder(view: View) : VMViewHolder<ItemProductBinding>(view)
