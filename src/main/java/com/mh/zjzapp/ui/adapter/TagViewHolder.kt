/*
 * Holds the typed binding whose tag label TagAdapter sets to each string.
 */
package com.mh.zjzapp.ui.adapter

import android.view.View
import com.mh.zjzapp.databinding.ItemTagBinding
import com.mh.zjzapp.ui.base.VMViewHolder

class TagViewHolder(view: View) : VMViewHolder<ItemTagBinding>(view)
