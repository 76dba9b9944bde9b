/*
 * Decides how an export goes on, based on the activity's feature result. A Success goes straight
 * to exportImageFileSuccess. An Error falls back to the FREE feature when app.showGG() is true.
 * Otherwise it opens ShopActivity with a PhotoSize built from the activity's current colors and
 * wpx/hpx. A result that is neither Success nor Error does nothing.
 */
package com.mh.zjzapp.ui.activity

import android.app.Activity

import com.api.common.DataResult
import com.mh.zjzapp.App
import com.mh.zjzapp.R
import com.mh.zjzapp.feature.ZjzFeature
import com.zjz.msg.ZjzResponse

internal class ExportImageFileTask(private val activity: ChangeBackgroundActivity) {
    suspend fun run(){
        val app = activity.applicationContext
        // Fails with IllegalArgumentException when the application context is not App, because the
        // error branch needs showGG() from it.
        if(app !is App){
            throw IllegalArgumentException("不能强制转换")
        }
        val hasFeature = activity.zjzViewModel.hasFeature()
        if(hasFeature is DataResult.Success){
            activity.exportImageFileSuccess(hasFeature)
        }else if(hasFeature is DataResult.Error){
            if(app.showGG()){
                //免费模式
                activity.exportImageFileSuccess(DataResult.Success(ZjzFeature.FREE))
            }else {
                val colors =
                    activity.photoColorAdapter.data.map { obj: ZjzResponse.PhotoColor -> obj.colorId }
                        .toList()
                // Min and max size are both zero, and the colors keep the adapter's order.
                val photoSize = ZjzResponse.PhotoSize.newBuilder()
                    .setName(activity.resources.getString(R.string.title_change_background))
                    .addAllColors(colors)
                    .setWpx(activity.wpx)
                    .setHpx(activity.hpx)
                    .setMinSize(0)
                    .setMaxSize(0)
                    .build()
                ShopActivity.startActivityForResult(
                    activity.activity as Activity,
                    2000,
                    photoSize
                )
            }
        }
    }
}
