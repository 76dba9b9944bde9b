package com.mh.zjzapp.ui.fragment.album;

import com.api.common.ui.BaseFragment;
import com.mh.zjzapp.databinding.FragmentExportBinding;

/**
 * Base of ExportFragment. The injection, context wrapper and Hilt ViewModel factory come from
 * BaseFragment.
 */
public abstract class Hilt_ExportFragment extends BaseFragment<FragmentExportBinding> {
}
