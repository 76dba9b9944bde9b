/*
 * Sets up the application process. It publishes itself through App.ref, marks the VIP features as
 * ad-skipping and runs the light pre-initialisation and resource setup. The full SDK setup in
 * modelInit runs only when the stored zjz.agree flag is true. A lifecycle callback counts started
 * activities in activityCount: when the count drops to zero it stores the time under
 * app.in.background.time, and when it rises back to one it compares against that time to decide
 * whether to open ShowGGActivity. Other members hold ad weights, the ad flag and policy URLs built
 * from softName and companyName.
 */
package com.mh.zjzapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.api.common.ad.module.ADControl
import com.api.common.cache.CommonCache
import com.api.common.categories.metaData
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.init.CommonInit
import com.mh.zjzapp.feature.ZjzFeature
import com.mh.zjzapp.process.ZjzProcess
import com.mh.zjzapp.ui.activity.ShowGGActivity
import com.sl.image.ImageReduce
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.HiltAndroidApp
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var commonInit: CommonInit

    @Inject
    lateinit var commonCache: CommonCache

    @Inject
    lateinit var zjzProcess: ZjzProcess

    @Inject
    lateinit var adControl: ADControl

    /**
     * Keeps insertion order; calling setGGWeight with an existing name replaces its weight but
     * keeps its position.
     */
    val ratioMapSplash = LinkedHashMap<String, Int>()

    override fun onCreate() {
        super.onCreate()
        ref = this
        adControl.skipAdFutures(arrayOf(ZjzFeature.ZJZ_VIP_FOREVER.feature, ZjzFeature.ZJZ_VIP_ONE_MONTH.feature, ZjzFeature.ZJZ_VIP_ONE_YEAR.feature))
        commonInit.preInit(umengKey, umengChannel)
        zjzProcess.initResource()
        if (commonCache.get<Boolean>("zjz.agree") == true) {
            modelInit()
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {//前台
                // Only the 0 to 1 transition counts as returning to the foreground. Example: a
                // stored time of 1,000,000 and a start at 1,150,000 give 150,000 ms, above the
                // 120,000 ms limit, so ShowGGActivity opens. With no stored time, the default 0
                // makes the check pass.
                if (activityCount.incrementAndGet() == 1 && activity !is LauncherActivity) {
                    val time = commonCache["app.in.background.time", 0L]
                    if (System.currentTimeMillis() - time > 2 * 60 * 1000) {
                        activity.startActivity(Intent(activity, ShowGGActivity::class.java))
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {//后台
                // The time is written each time the last started activity stops.
                if (activityCount.decrementAndGet() <= 0) {
                    commonCache["app.in.background.time"] = System.currentTimeMillis()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Set at construction, so it exists before onCreate registers the callbacks that use it.
     */
    val activityCount = AtomicInteger(0)


    fun modelInit() {
        commonInit.enableLogger(false)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        commonInit.initAll("shanlin", umengKey, umengChannel, softName(), false)
        ImageReduce.initAll()
    }

    fun companyName(): String = metaData("COMPANY_NAME", "本公司")

    fun setGGWeight(name: String, weight: Int) {
        ratioMapSplash[name] = weight
    }

    fun setHasGG(hasGG: Boolean) {
        commonCache["app.has.gg"] = hasGG
    }

    /**
     * Returns false when setHasGG has never stored a value.
     */
    fun showGG(): Boolean = commonCache["app.has.gg", false] as Boolean

    override val umengKey: String
        get() = "YOUR_UMENG_APP_KEY"

    fun privateUrl(): String = privateUrl(applicationContext, softName(), companyName(), "1")

    fun protocolUrl(): String = protocolUrl(applicationContext, softName(), companyName())

    fun softName(): String = "zjz"

    companion object {
        /**
         * Assigned as the first step of onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ref: App
    }
}
