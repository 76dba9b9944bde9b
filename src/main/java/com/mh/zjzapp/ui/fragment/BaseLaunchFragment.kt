package com.mh.zjzapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.api.common.ui.BaseFragment
import com.mh.zjzapp.databinding.FragmentMineBinding

/**
 * Its subclass takes the binding as a plain ViewBinding (initView(binding: ViewBinding)), so the
 * binding class is named here rather than by a type argument.
 */
abstract class BaseLaunchFragment : BaseFragment<ViewBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }
}
