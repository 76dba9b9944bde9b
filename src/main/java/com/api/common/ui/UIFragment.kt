/*
 * Contract exposing the fragment itself, with visibility callbacks empty by default.
 */
package com.api.common.ui

import androidx.viewbinding.ViewBinding

interface UIFragment<T : ViewBinding> {
	fun currentFragment(): BaseFragment<T>

	fun onFragmentShow() {}
	fun onFragmentHide() {}
}
