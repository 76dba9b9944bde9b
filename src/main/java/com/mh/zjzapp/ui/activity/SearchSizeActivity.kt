/*
 * Searches photo sizes by keyword, shows the results in pages, and shows the saved search history
 * whenever the results list is empty. The search box is created and expanded in
 * onCreateOptionsMenu, and searchView is only set from that point on. A submitted query is trimmed
 * and stored in searchKey, pageIndex goes back to 0, the query is saved to history and page 0 is
 * fetched through the view model. Load-more then fetches further pages with the same searchKey and
 * pageIndex. Clearing the text empties the results, so the history view comes back.
 */
package com.mh.zjzapp.ui.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.showBack
import com.api.common.categories.toast
import com.api.common.ui.BaseActivity
import com.mh.zjzapp.R
import com.mh.zjzapp.database.ZjzDatabase
import com.mh.zjzapp.database.entity.SearchHistory
import com.mh.zjzapp.databinding.ActivitySearchSizeBinding
import com.mh.zjzapp.databinding.SearchHistoryBinding
import com.mh.zjzapp.ui.adapter.PhotoSizeAdapter
import com.mh.zjzapp.ui.adapter.SearchHistoryAdapter
import com.mh.zjzapp.util.flexboxItemDecoration
import com.mh.zjzapp.util.flexboxLayoutManager
import com.mh.zjzapp.viewmodel.ZjzViewModel
import com.api.common.DataResult
import com.zjz.msg.ZjzResponse
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@AndroidEntryPoint
class SearchSizeActivity : BaseActivity<ActivitySearchSizeBinding>(), MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener {

    val zjzViewModel: ZjzViewModel by viewModels()

    lateinit var photoSizeAdapter: PhotoSizeAdapter

    lateinit var searchView: SearchView

    /**
     * The page index sent to searchPhotoSize. It is reset to 0 on each submit and incremented
     * only after a successful page, so a failed load-more retries the same index.
     */
    val pageIndex = AtomicInteger(0)


    /**
     * Holds the trimmed query of the last submit. Load-more reads it instead of the box's current
     * text, so every appended page belongs to the same query.
     */
    val searchKey = AtomicReference("")

    @Inject
    lateinit var zjzDatabase: ZjzDatabase

    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    /**
     * Inflated in initView and set as the results adapter's empty view. Its history list and clear
     * button appear whenever the results are empty.
     */
    lateinit var searchHistoryBinding: SearchHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivitySearchSizeBinding)  {
        setTitle(R.string.title_search_size)
        showBack()
        searchHistoryBinding = SearchHistoryBinding.inflate(
            layoutInflater
        )
        photoSizeAdapter = PhotoSizeAdapter()
        // Any setList with an empty list, after a failed submit or a cleared query, brings the
        // history view back.
        photoSizeAdapter.setEmptyView(searchHistoryBinding.root)
        binding.recyclerView.adapter = photoSizeAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)


        photoSizeAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more can fire even when the first page doesn't fill the screen.
        photoSizeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        photoSizeAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }

        photoSizeAdapter.addChildClickViewIds( R.id.itemRoot)
        photoSizeAdapter.setOnItemChildClickListener { adapter, view, position ->
            this.applicationContext?.let {
                // The cast assumes every row in this adapter is a ZjzResponse.PhotoSize.
                val entity = adapter.getItem(position) as ZjzResponse.PhotoSize
                PhotoSizeInfoActivity.startActivity( it, entity)
            }
        }

        searchHistoryAdapter = SearchHistoryAdapter()
        searchHistoryAdapter.addChildClickViewIds(R.id.itemRoot)
        searchHistoryBinding.recyclerView.adapter = searchHistoryAdapter
        searchHistoryBinding.recyclerView.layoutManager = flexboxLayoutManager()
        searchHistoryBinding.recyclerView.addItemDecoration(flexboxItemDecoration())

        searchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SearchHistory
            // Passing true submits the query, so tapping a history entry runs onQueryTextSubmit as
            // if it were typed. searchView must already be set by onCreateOptionsMenu, or the
            // lateinit access throws.
            searchView.setQuery(item.searchKey, true)
        }

        searchHistoryBinding.clearHistory.setOnClickListener {
            launch {
                await {
                    zjzDatabase.clearSearchHistory()
                }
                // Reloads after the clear so the list empties and the label is hidden.
                loadSearchHistory()
            }
        }
    }

    private fun loadMoreData() {
        launch {
            binding.recyclerView.stopScroll()
            // Uses the stored key and the current pageIndex. On error the index is kept, so a
            // retry asks for the same page.
            when (val resp = zjzViewModel.searchPhotoSize(searchKey.get(), pageIndex.get())) {
                is DataResult.Error -> {
                    photoSizeAdapter.loadMoreModule.loadMoreFail()
                    resp.toast(applicationContext)
                }
                is DataResult.Success -> {
                    val sizeResp = resp.data
                    photoSizeAdapter.addData(sizeResp.photoSizesList)
                    // A page with fewer than 20 rows is treated as the last one. For example, 13
                    // rows calls loadMoreEnd and stops paging, while 20 rows calls
                    // loadMoreComplete so the next scroll asks for pageIndex+1.
                    if (sizeResp.photoSizesCount < 20) {
                        photoSizeAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        photoSizeAdapter.loadMoreModule.loadMoreComplete()
                    }
                    pageIndex.getAndIncrement()

                }
            }
        }
    }


    override fun loadData() {
        launch {
            loadSearchHistory()
        }
    }

    private suspend fun loadSearchHistory() {
        val history = await {
            zjzDatabase.getSearchHistory()
        }
        // The history label is hidden when no history is stored, so an empty section shows no
        // heading.
        if(history.isEmpty()){
            searchHistoryBinding.label.visibility = View.GONE
        }else{
            searchHistoryBinding.label.visibility = View.VISIBLE
        }
        searchHistoryAdapter.setList(history)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.app_bar_search)
        if (searchItem != null) {
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // Expands the search box when the menu is built, so the screen opens ready for typing.
            // Collapsing it later finishes the activity.
            searchItem.expandActionView()
            searchView = searchItem.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.queryHint = resources.getString(R.string.search_hint)

            // Setup event listeners
            searchItem.setOnActionExpandListener(this)
            searchView.setOnQueryTextListener(this)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return true
    }

    private fun clearText(){
        launch {
            photoSizeAdapter.setList(arrayListOf())
            loadSearchHistory()
        }
    }

    // Collapsing the search box closes the screen
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        finish()
        // Returning false blocks the collapse, since the activity is closing anyway.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
            if(query.trim().isNotEmpty()){
                launch {
                    // Key and page are set before the request, so any load-more that follows uses
                    // this query from page 0 onward.
                    searchKey.set(query.trim())
                    pageIndex.set(0)
                    zjzDatabase.saveSearchHistory(query.trim())
                    when (val resp = zjzViewModel.searchPhotoSize(query.trim(), pageIndex.get())) {
                        is DataResult.Error -> {
                            // On failure the old results are dropped, so the history view shows in
                            // their place.
                            photoSizeAdapter.setList(arrayListOf())
                            resp.toast(applicationContext)
                        }

                        is DataResult.Success -> {
                            val sizeResp = resp.data
                            photoSizeAdapter.setList(sizeResp.photoSizesList)
                            if (sizeResp.photoSizesCount < 20) {
                                photoSizeAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                photoSizeAdapter.loadMoreModule.loadMoreComplete()
                            }
                            // After page 0 succeeds, the index becomes 1, which is what the first
                            // load-more requests.
                            pageIndex.getAndIncrement()
                        }
                    }
                    // Reloads history so the key saved above shows up, whether or not the search
                    // succeeded.
                    loadSearchHistory()
                }
            }
            // Returns false for a non-blank query, which lets SearchView also run its default
            // submit action. A blank query returns true and is consumed without searching.
            return query.trim().isEmpty()
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Whitespace-only text also counts as cleared. The results are emptied and the history is
        // reloaded.
        if(newText != null && newText.trim().isEmpty()){
            clearText()
        }
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SearchSizeActivity::class.java)
            // Needed because the given context may not be an Activity, and starting an activity
            // from such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
