/*
 * Builds the home screen, with a horizontal list of category tags, a vertical list of hot photo
 * sizes and buttons for search, custom size, background change and "more". initView creates both
 * adapters and wires every click to open another activity. loadData runs in a coroutine and asks
 * ZjzViewModel for the local colours, categories and hot sizes in that order. It fills the two
 * adapters, which are lateinit, so loadData needs initView to have run first. The custom size
 * dialog is created only in loadData, and when the user picks a size it calls showZjz.
 */
package com.mh.zjzapp.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.DataResult
import com.api.common.categories.launch
import com.api.common.categories.setDrawableRight
import com.api.common.categories.toast
import com.api.common.icon.Phosphor
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.FragmentHomeBinding
import com.mh.zjzapp.ui.activity.CategoriesActivity
import com.mh.zjzapp.ui.activity.ChangeBackgroundActivity
import com.mh.zjzapp.ui.activity.PhotoSizeInfoActivity
import com.mh.zjzapp.ui.activity.SearchSizeActivity
import com.mh.zjzapp.ui.adapter.PhotoCategoryAdapter
import com.mh.zjzapp.ui.adapter.PhotoSizeAdapter
import com.mh.zjzapp.util.dialog.CustomSizeDialog
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import com.orhanobut.logger.Logger
import com.zjz.msg.ZjzResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : BaseFragment<HomeFragment, FragmentHomeBinding>() {
    /**
     * The ViewModel is scoped to this fragment, so it survives configuration changes but is not
     * shared with the activities this screen opens.
     */
    val zjzViewModel by viewModels<ZjzViewModel>()

    /*尺寸信息adapter*/
    lateinit var photoSizeAdapter: PhotoSizeAdapter

    /*标签adapter*/
    lateinit var categoryAdapter: PhotoCategoryAdapter

    /*自定义尺寸弹窗*/
    lateinit var customSizeDialog: CustomSizeDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: FragmentHomeBinding) {
        //尺寸适配器
        photoSizeAdapter = PhotoSizeAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(getLifecycleActivity())
        binding.recyclerView.adapter = photoSizeAdapter
        //标签期适配器
        categoryAdapter = PhotoCategoryAdapter()
        binding.categoryRecyclerView.layoutManager =
            LinearLayoutManager(getLifecycleActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        binding.categoryRecyclerView.adapter = categoryAdapter
        // Clicks only reach the child click listeners below when they land on the view registered
        // here, so changing an item layout's root id breaks navigation.
        categoryAdapter.addChildClickViewIds(R.id.itemRoot)
        photoSizeAdapter.addChildClickViewIds(R.id.itemRoot)
        // The cast assumes this adapter only ever holds PhotoSize items; the click is ignored once
        // the fragment is detached.
        photoSizeAdapter.setOnItemChildClickListener { adapter, view, position ->
            getLifecycleActivity()?.let {
                PhotoSizeInfoActivity.startActivity(
                    it,
                    adapter.getItem(position) as ZjzResponse.PhotoSize
                )
            }
        }
        //点击分类事件
        categoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val category = adapter.getItem(position) as ZjzResponse.PhotoCategory
            getLifecycleActivity()?.let {
                CategoriesActivity.startActivity(
                    it,
                    category.categoryId
                )
            }
        }
        binding.searchRoot.setOnClickListener {
            getLifecycleActivity()?.let {
                SearchSizeActivity.startActivity(it)
            }
        }
        //自定义尺寸
        binding.customSize.setOnClickListener {
            showCustomSizeDialog()
        }
        binding.changeBackground.setOnClickListener {
            ChangeBackgroundActivity.startActivity(requireContext())
        }
        binding.more.setDrawableRight(
            IconicsDrawable(requireContext(), Phosphor.Icon.pho_caret_right).apply {
                colorRes = R.color.textDarkSecondary
                sizeDp = 16
            }
        )

        binding.more.setOnClickListener {
            // Opens the first local category; if the read is not a Success the click does nothing.
            val localCategories = zjzViewModel.localCategories()
            if (localCategories is DataResult.Success) {
                localCategories.data.getCategories(0).categoryId.let {
                    CategoriesActivity.startActivity(requireActivity(), it)
                }
            }
        }
    }


    /**
     * The dialog is built in loadData, so a click before the colours have loaded does nothing.
     */
    private fun showCustomSizeDialog() {
        if (::customSizeDialog.isInitialized) customSizeDialog.show()
    }

    override fun loadData() {
        launch {
            val localColors = zjzViewModel.localColors()
            if (localColors is DataResult.Success) {
                // Sorts the colours by ascending colorId and keeps the first six ids. For example,
                // ids 9,3,7,1,5,2,8 give 1,2,3,5,7,8.
                customSizeDialog = CustomSizeDialog(
                    requireActivity(),
                    localColors.data.colorsList.toMutableList().apply {
                        sortWith { color1, color2 ->
                            color1.colorId.compareTo(color2.colorId)
                        }
                    }.filterIndexed { index, _ -> index < 6 }.map { it.colorId }.toMutableList(),
                    ::showZjz
                )
            } else if (localColors is DataResult.Error) {
                //读取颜色失败时使用默认颜色
                customSizeDialog = CustomSizeDialog(
                    requireActivity(),
                    mutableListOf(1L,2,3,4,5,6),
                    ::showZjz
                )
            }

            //分类标签
            when (val localCategories = zjzViewModel.localCategories()) {
                is DataResult.Success -> {
                    // setList replaces the whole tag list rather than appending, so calling
                    // loadData again does not duplicate tags.
                    categoryAdapter.setList(localCategories.data.categoriesList)
                }
                is DataResult.Error -> {
                    // Errors only toast while the fragment is attached; otherwise they are dropped
                    // silently.
                    getLifecycleActivity()?.let {
                        localCategories.toast(it)
                    }
                }
                else -> {}
            }
            //热门尺寸
            when (val hotPhotoSize = zjzViewModel.hotPhotoSize()) {
                is DataResult.Success -> {
                    // The three loads run one after another in the same coroutine, so hot sizes
                    // appear only after colours and categories have finished.
                    photoSizeAdapter.setList(hotPhotoSize.data.photoSizesList)
                }
                is DataResult.Error -> {
                    getLifecycleActivity()?.let {
                        hotPhotoSize.toast(it)
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use HomeFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    /**
     * Callback handed to CustomSizeDialog. It logs the chosen size, then opens its detail screen
     * inside a ui block using requireContext(), which throws if the fragment has been detached.
     */
    private fun showZjz(size: ZjzResponse.PhotoSize) {
        Logger.i("showZjz:${size}")
        ui {
            PhotoSizeInfoActivity.startActivity(requireContext(), size)
        }
    }
}
