/*
 * Shows the photo categories beside the photo sizes of the selected category, and lets the user
 * switch category, page through sizes, open a size's details or open search. The selected ID
 * starts from the launching Intent and is replaced by category taps. dataSelect holds one flag per
 * category, in list order, which the category adapter reads to mark the selection. loadData fills
 * the categories and then calls loadCategorySize; the load-more listener fetches later pages, and
 * both network paths check that the category has not changed before touching the list.
 */
package com.mh.zjzapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.DataResult
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.api.common.ui.BaseActivity
import com.mh.zjzapp.R
import com.mh.zjzapp.databinding.ActivityCategoriesBinding
import com.mh.zjzapp.ui.adapter.PhotoCategorySelectAdapter
import com.mh.zjzapp.ui.adapter.PhotoSizeAdapter
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.zjz.msg.ZjzResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoriesActivity : BaseActivity<ActivityCategoriesBinding>() {

    companion object {
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"

        /**
         * @param [context] 上下文
         * @param [categoryID] 分类ID
         *
         */
        fun startActivity(context: Context, categoryID: Long) {
            context.startActivity(Intent(context, CategoriesActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY_ID, categoryID)
                // Starting an activity from a Context that is not an Activity needs this flag, so
                // callers may pass any Context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

    }

    /**
     * Stays 0L when the extra is missing, so no category is marked unless one has ID 0.
     */
    var categoryID = 0L

    lateinit var photoCategoryAdapter: PhotoCategorySelectAdapter
    lateinit var photoSizeAdapter: PhotoSizeAdapter

    val zjzViewModel by viewModels<ZjzViewModel>()

    /**
     * The category adapter is given this same list instance, so edits here show once it is
     * notified.
     */
    val dataSelect = mutableListOf<Boolean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityCategoriesBinding) {
        setTitle(getString(R.string.title_category))
        showBack()


        intent?.let {
            categoryID = it.getLongExtra(EXTRA_CATEGORY_ID,0L)
        }

        photoSizeAdapter = PhotoSizeAdapter()
        photoCategoryAdapter = PhotoCategorySelectAdapter(dataSelect)

        binding.categoryRecyclerView.adapter = photoCategoryAdapter
        binding.recyclerView.adapter = photoSizeAdapter

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@CategoriesActivity)
        binding.categoryRecyclerView.layoutManager =
            LinearLayoutManager(this@CategoriesActivity)

        photoSizeAdapter.addChildClickViewIds(R.id.itemRoot)
        // The listener fires for the itemRoot child registered above, and the tapped item is cast
        // to PhotoSize.
        photoSizeAdapter.setOnItemChildClickListener { adapter, _, position ->
            applicationContext?.apply {
                PhotoSizeInfoActivity.startActivity(
                    this@apply,
                    adapter.getItem(position) as ZjzResponse.PhotoSize
                )
            }
        }

        photoCategoryAdapter.addChildClickViewIds(R.id.itemRoot)
        photoCategoryAdapter.setOnItemChildClickListener { adapter, _, position ->
            categoryID = (adapter.getItem(position) as ZjzResponse.PhotoCategory).categoryId
            // Exactly one flag becomes true, e.g. four categories and a tap at position 2 give
            // [false, false, true, false].
            dataSelect.indices.forEach { dataSelect[it] = it == position }
            photoCategoryAdapter.notifyDataSetChanged()

            // Returns the load-more footer to its normal state before the new category's sizes
            // load.
            photoSizeAdapter.loadMoreModule.loadMoreComplete()

            launch {
                loadCategorySize()
            }
        }

        photoSizeAdapter.loadMoreModule.setOnLoadMoreListener {
            launch {
                val id = categoryID
                zjzViewModel.loadMoreCategoryPhotoSize(id).run {
                    // A page for a category the user has left touches neither the list nor paging.
                    if (id != categoryID) return@launch
                    when (this) {
                        is DataResult.Success -> {
                            // The page is not appended here; the list is reset from
                            // localCategoryPhotoSize, so it shows whatever the view model holds
                            // for this category.
                            photoSizeAdapter.setList(
                                zjzViewModel.localCategoryPhotoSize(
                                    categoryID
                                )
                            )
                            // A reply with fewer than 20 sizes is taken as the last page: 12 calls
                            // loadMoreEnd, while 20 calls loadMoreComplete so the next scroll asks
                            // again.
                            if (this.data.photoSizesCount < 20) {
                                photoSizeAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                photoSizeAdapter.loadMoreModule.loadMoreComplete()
                            }
                        }
                        is DataResult.Error -> {
                            photoSizeAdapter.loadMoreModule.loadMoreFail()
                            toast(applicationContext)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun loadData() {
        launch {
            // Categories come from localCategories, which returns a DataResult.
            zjzViewModel.localCategories().run {
                when (this) {
                    is DataResult.Success -> {
                        photoCategoryAdapter.setList(this.data.categoriesList)

                        dataSelect.apply {
                            // The flags are rebuilt to match the new list, one per category, true
                            // only for categoryID; e.g. ID 5 with categories 3, 5, 8 gives [false,
                            // true, false].
                            clear()
                        }
                        this.data.categoriesList.forEach {
                            dataSelect.add(it.categoryId == categoryID)
                        }
                        photoCategoryAdapter.notifyDataSetChanged()
                    }
                    is DataResult.Error -> {
                        toast(applicationContext)
                    }
                    else -> {}
                }
            }

            // Runs after the categories' result, even on error, so sizes load for the current
            // categoryID.
            loadCategorySize()
        }
    }

    private suspend fun loadCategorySize() {
        // Cached sizes are shown as they are, and the early return leaves the load-more state
        // untouched.
        if (zjzViewModel.localCategoryPhotoSize(categoryID).isNotEmpty()) {
            photoSizeAdapter.setList(
                zjzViewModel.localCategoryPhotoSize(
                    categoryID
                )
            )
            return
        } else {
            // With nothing cached, the first page is fetched for the ID captured here.
            val id = categoryID
            zjzViewModel.categoryPhotoSize(id).run {
                // A reply for a category the user has left is not shown; the newer load shows its own.
                if (id != categoryID) return
                when (this) {
                    is DataResult.Success -> {
                        if (this.data.photoSizesCount < 20) {
                            photoSizeAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            photoSizeAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    is DataResult.Error -> {
                        toast(applicationContext)
                    }
                    else -> {}
                }
            }
        }
        // Also runs after an error, so the list shows whatever the view model holds for the
        // category, possibly nothing; the stale-reply return skips it.
        photoSizeAdapter.setList(zjzViewModel.localCategoryPhotoSize(categoryID))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_only, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                // Opens search; super is still called and its result returned.
                SearchSizeActivity.startActivity(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
