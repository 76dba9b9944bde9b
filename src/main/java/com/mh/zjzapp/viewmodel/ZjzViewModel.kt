/*
 * Fetches colors, categories, photo sizes, help and make requests from ZjzNetwork, running each
 * call inside await. Successful color and category responses are stored in CommonCache as protobuf
 * bytes, so the local readers and colorMap can parse them back without a network call.
 * Per-category paging lives in an in-memory map that categoryPhotoSize fills. A category must be
 * loaded that way before loadMoreCategoryPhotoSize can page it. Feature checks read only the app
 * config and the features held in the cache.
 */
package com.mh.zjzapp.viewmodel

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.toUpper
import com.api.common.viewmodel.SavedStateViewModel
import com.api.msg.CommonProto
import com.api.msg.CommonResponse
import com.mh.zjzapp.feature.ZjzFeature
import com.mh.zjzapp.network.ZjzNetwork
import com.mh.zjzapp.util.PhotoUtils
import com.zjz.msg.ZjzResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ZjzViewModel @Inject constructor(
    private val zjzNetwork: ZjzNetwork,
    private val cache: CommonCache,
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle
) : SavedStateViewModel(context, savedStateHandle) {
    /**
     * Cache keys shared by the writers getColors and categories and by the readers localColors,
     * localCategories and colorMap.
     */
    private val KEY_COLORS = "com.zjz.key.colors"
    private val KEY_CATEGORIES = "com.zjz.key.categories"

    /**
     * Paging state for one category: pageNumber is the next page to request, and data collects the
     * results across loads.
     */
    private data class CategoryData(
        val categoryId: Long = -1L,
        var pageNumber: Int = 0,
        val pageSize: Int = 20,
        val data: ArrayList<ZjzResponse.PhotoSize> = ArrayList()
    )

    /**
     * Holds the arguments of the latest search; searchPhotoSize overwrites all three fields on
     * every call.
     */
    private data class SearchData(
        var key: String = "",
        var pageNumber: Int = 0,
        var pageSize: Int = 20,
    )

    private val searchData = SearchData()
    /**
     * Keyed by category id; only categoryPhotoSize adds entries, and they are kept for the life of
     * this object.
     */
    private val categoryMap = HashMap<Long, CategoryData>()

    /**
     * Returns the stored list itself, which later loads clear or extend, or a new empty list if
     * the category was never loaded.
     */
    fun localCategoryPhotoSize(categoryId: Long): ArrayList<ZjzResponse.PhotoSize> {
        return categoryMap[categoryId]?.data ?: ArrayList<ZjzResponse.PhotoSize>()
    }

    /**
     * A cache hit parses the stored bytes; a miss falls through to getColors, which fetches and
     * caches, so only the first call needs the network.
     */
    suspend fun localColors(): DataResult<ZjzResponse.PhotoColorResp> {
        return await {
            cache.getByteArray(KEY_COLORS)?.let {
                DataResult.Success(ZjzResponse.PhotoColorResp.parseFrom(it))
            } ?: getColors()
        }
    }

    /**
     * Reads only the cache, with no fetch, so it returns Error until categories() has succeeded
     * once.
     */
    fun localCategories(): DataResult<ZjzResponse.PhotoCategoryResp> {
        return cache.getByteArray(KEY_CATEGORIES)?.let {
            DataResult.Success(ZjzResponse.PhotoCategoryResp.parseFrom(it))
        } ?: DataResult.Error("", "没数据")
    }

    suspend fun colors(): DataResult<ZjzResponse.PhotoColorResp> {
        return await {
            getColors()
        }
    }

    /**
     * Only a Success is cached, so a failed fetch leaves any earlier cached copy untouched.
     */
    private fun getColors(): DataResult<ZjzResponse.PhotoColorResp> {
        return zjzNetwork.colors().let {
            if (it is DataResult.Success) {
                cache.setByteArray(KEY_COLORS, it.data.toByteArray())
            }
            it
        }
    }

    /**
     * Caches in the same way as getColors, but under KEY_CATEGORIES.
     */
    suspend fun categories(): DataResult<ZjzResponse.PhotoCategoryResp> {
        return await {
            zjzNetwork.categories().let {
                if (it is DataResult.Success) {
                    cache.setByteArray(KEY_CATEGORIES, it.data.toByteArray())
                }
                it
            }
        }
    }

    suspend fun hotPhotoSize(): DataResult<ZjzResponse.PhotoSizeResp> {
        return await {
            zjzNetwork.hotPhotoSize()
        }
    }

    suspend fun searchPhotoSize(
        key: String,
        pageNumber: Int = 0,
        pageSize: Int = 20
    ): DataResult<ZjzResponse.PhotoSizeResp> {
        return await {
            searchData.key = key
            searchData.pageNumber = pageNumber
            searchData.pageSize = pageSize
            zjzNetwork.searchPhotoSize(searchData.key, searchData.pageNumber, searchData.pageSize)
        }
    }

    suspend fun categoryPhotoSize(
        categoryId: Long,
        pageNumber: Int = 0,
        pageSize: Int = 20
    ): DataResult<ZjzResponse.PhotoSizeResp> {
        return await {
            // The entry is created only on the first call for a category, so later calls leave its
            // stored pageSize unchanged even though the request below uses the arguments.
            if (!categoryMap.containsKey(categoryId)) {
                categoryMap[categoryId] = CategoryData(
                    categoryId = categoryId,
                    pageNumber = pageNumber,
                    pageSize = pageSize
                )
            }
            val c = categoryMap[categoryId]
            // A success replaces the stored list rather than appending to it, so calling this
            // again acts as a refresh from the given page.
            zjzNetwork.categoryPhotoSize(categoryId, pageNumber, pageSize).also {
                if (it is DataResult.Success) {
                    c?.let { cd ->
                        cd.data.clear()
                        cd.data.addAll(it.data.photoSizesList)
                        // The stored counter is the page after the requested one. For example, a
                        // call with page 0 stores 1, so the next load-more asks for page 1.
                        cd.pageNumber = pageNumber + 1
                    }
                }
            }
        }
    }

    /**
     * Requests the stored page with the stored size, then appends the results. For example, after
     * a first load of page 0 the counter is 1, so this asks for page 1 and then stores 2. A
     * failure leaves the counter as it is, so a retry asks for the same page. It returns Error if
     * the category was never loaded.
     */
    suspend fun loadMoreCategoryPhotoSize(categoryId: Long): DataResult<ZjzResponse.PhotoSizeResp> {
        return await {
            categoryMap[categoryId]?.let { cd ->
                zjzNetwork.categoryPhotoSize(cd.categoryId, cd.pageNumber, cd.pageSize).also {
                    if (it is DataResult.Success) {
                        cd.data.addAll(it.data.photoSizesList)
                        cd.pageNumber = cd.pageNumber + 1
                    }
                }
            } ?: DataResult.Error("", "没有数据")
        }
    }

    suspend fun help(): DataResult<ZjzResponse.HelpResp> {
        return await {
            zjzNetwork.help()
        }
    }

    /**
     * Maps each cached colorId to PhotoUtils.colorByName of its name, and gives an empty map if
     * colors were never cached.
     */
    fun colorMap(): Map<Long, Int> {
        val m = HashMap<Long,Int>()
        cache.getByteArray(KEY_COLORS)?.let {
            val colorResp =  ZjzResponse.PhotoColorResp.parseFrom(it)
            colorResp.colorsList.forEach {c ->
                m[c.colorId] = PhotoUtils.colorByName(c.name)
            }
        }
        return m
    }

    fun hasFeature(): DataResult<ZjzFeature> {
        // When the "free" app config reads "true" in any letter case, the result is FREE without
        // checking any cached features.
        if (cache.getAppConfig("free", "false").toUpper() == "TRUE") {
            return DataResult.Success(ZjzFeature.FREE)
        }
        // Features are checked from the highest ordinal down, and the first one the cache holds is
        // returned. FREE is skipped in this loop.
        ZjzFeature.values().toMutableList().apply {
            // highest ordinal first
            sortWith { o1, o2 ->
                o2.ordinal - o1.ordinal
            }
            this.forEach {
                if (it == ZjzFeature.FREE) {
                } else {
                    if (cache.hasFeature(it.feature)) return DataResult.Success(it)
                }
            }
        }
        return DataResult.Error("", "no")
    }

    fun getFeature(feature: String): DataResult<CommonResponse.UserFeature> {
        return cache.getFeature(feature)?.let {
            DataResult.Success(it)
        } ?: DataResult.Error("", "no")
    }

    suspend fun makeZjz(photoSize: ZjzResponse.PhotoSize): DataResult<CommonProto.ApiResp> {
        return await {
            // Only the sizeId of the given size is sent.
            zjzNetwork.makePhotoSize(photoSize.sizeId)
        }
    }
}
