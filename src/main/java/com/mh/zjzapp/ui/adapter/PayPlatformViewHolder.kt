/*
 * Holds the typed binding through which PayPlatformAdapter sets each row's logo, name and selected
 * mark.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemPayPlatformBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class PayPlatformViewHolder(view: View) : VMViewHolder<ItemPayPlatformBinding>(view)
