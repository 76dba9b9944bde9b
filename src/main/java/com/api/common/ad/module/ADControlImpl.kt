/*
 * Wires the ad aggregation library into the app and gates every ad surface on remote
 * configuration. loadConfig records the first launch time and location, fetches the app config and
 * parses its ad section into adConfig. It then calls initAd to register and initialise each
 * enabled provider, waiting a bounded time for their results. Each show method first checks showAd
 * and then a per-market flag for the current channel; when a check fails it returns early or
 * finishes at once. adConfig, the provider weight map and hadAd are filled only by loadConfig, so
 * until it succeeds showAd is false and no ad appears.
 */
package com.api.common.ad.module

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.customview.customView
import com.api.common.DataResult
import com.api.common.ad.bean.AdConfig
import com.api.common.ad.databinding.CommonAdDialogHpBinding
import com.api.common.ad.view.SplashView
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.dp
import com.api.common.categories.fromJson
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionCode
import com.api.common.categories.goMarket
import com.api.common.categories.showMaterialDialog
import com.api.common.categories.toBool
import com.api.common.categories.toLower
import com.api.common.categories.toast
import com.api.common.globalUi
import com.api.common.network.CommonNetwork
import com.api.common.ui.BaseApp
import com.api.common.util.IdUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.google.gson.Gson
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress
import com.ifmvo.togetherad.core.helper.AdHelperRewardPro
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.NativeExpressListener
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.core.utils.ScreenUtil
import com.ifmvo.togetherad.core.utils.px2dp
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.ifmvo.togetherad.gdt.TogetherAdGdt
import com.orhanobut.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Implements ADControl over the given cache and network; the public show methods rely on state
 * that loadConfig fills in.
 */
class ADControlImpl(

    val context: Context,
    val cache: CommonCache,
    val network: CommonNetwork,
) : ADControl {
    /**
     * Null until loadConfig parses a config string; while null, showAd and every per-market flag
     * return false.
     */
    private var adConfig: AdConfig? = null
    /**
     * Feature names that suppress ads when the cache reports any of them; skipAdFutures replaces
     * the whole list.
     */
    private val skipAdFutures = arrayListOf<String>()
    /**
     * Provider name to weight for each enabled provider, passed as the ratio map for every slot,
     * not only splash; initAd adds entries but nothing removes them.
     */
    private val ratioMapSplash = mutableMapOf<String, Int>()
    /**
     * Provider name to init outcome from the last initAd run; hasAd is true when at least one
     * provider reported success.
     */
    private val hadAd = ConcurrentHashMap<String, Boolean>()
    private val gson = Gson()

    override suspend fun loadConfig(debug: Boolean): DataResult<Boolean> = await {
        // Writes the first launch time only once, because a stored value above zero is kept;
        // overHPTime measures its waiting period from this value.
        if (cache.get(KEY_FIRST_TIME, 0L) <= 0L) cache.set(KEY_FIRST_TIME, System.currentTimeMillis())
        // A failed location lookup is ignored, so the cached coordinates stay as they were, and
        // locationProvider reads 0.0 if they were never set.
        val address = network.ip2Address()
        if (address is DataResult.Success) {
            cache.set(KEY_LAT, address.data.lat)
            cache.set(KEY_LNG, address.data.lng)
        }
        // A config failure ends the load with the network error and leaves adConfig and the
        // providers from any earlier load in place.
        val appConfig = when (val result = network.appConfig()) {
            is DataResult.Success -> result.data
            is DataResult.Error -> return@await DataResult.Error(result.code, result.msg)
        }

        cache.saveAppConfig(appConfig)
        // When the config string is missing, adConfig becomes null, which turns ads off even if an
        // earlier call had enabled them.
        adConfig = appConfig.adConfig.config?.let { gson.fromJson<AdConfig>(it) }
        // initAd suspends until the providers report or INIT_MAX_TIME passes, so loadConfig
        // resolves only after that wait.
        adConfig?.let { initAd(it, debug) }
        DataResult.Success(true)
    }

    override fun skipAdFutures(futures: Array<String>) {
        skipAdFutures.clear()
        skipAdFutures.addAll(futures)
    }

    private fun skipAd(): Boolean {
        // True when the cache holds any one of the listed features.
        return skipAdFutures.any { cache.hasFeature(it) }
    }

    override fun showAd(): Boolean {
        // All three conditions must hold: the user is not free, the config is loaded and no skip
        // feature is present; every show method checks this before its own flag.
        return !cache.free() && adConfig != null && !skipAd()
    }

    override fun hasAd(): Boolean {
        return hadAd.containsValue(true)
    }

    override fun ratioMapSplash(): LinkedHashMap<String, Int> {
        // Returns a fresh copy so callers cannot change the stored weights; the order follows
        // mutableMapOf, which keeps insertion order.
        return LinkedHashMap<String, Int>().also { l ->
            ratioMapSplash.forEach { entry ->
                l[entry.key] = entry.value
            }
        }
    }

    override fun showSplash(activity: FragmentActivity, group: ViewGroup, result: () -> Unit) {
        // With ads or the splash flag off, result runs at once; a SplashView receives this
        // controller and result and shows the ad itself.
        if (!showAd()) return result()

        if (!showKP()) return result()

        if (group is SplashView) {
            group.showAd(this, false, result)
            return
        }
        // Clears the container before calling result, so the finished splash is removed on both
        // dismissal and total failure.
        val defer = {
            group.removeAllViews()
            result()
        }
        AdHelperSplash.show(
            activity,
            "AD_SPLASH",
            ratioMapSplash(),
            group,
            object : SplashListener {
                override fun onAdDismissed(providerType: String) {
                    super.onAdDismissed(providerType)
                    defer()
                }

                override fun onAdFailedAll(failedMsg: String?) {
                    super.onAdFailedAll(failedMsg)
                    defer()
                }
            }
        )
    }

    override fun showBanner(activity: FragmentActivity, group: ViewGroup) {
        // Clears the container before the checks, so a banner from an earlier call disappears even
        // when ads are now disabled.
        group.removeAllViews()

        if (!showAd()) return
        if (!showBanner()) return

        AdHelperBanner.show(
            activity,
            "AD_BANNER",
            ratioMapSplash(),
            group,
            object : BannerListener {
                override fun onAdFailedAll(failedMsg: String?) {
                    super.onAdFailedAll(failedMsg)
                    // When every provider fails, the failure is only logged and the container
                    // stays empty.
                    Logger.e(failedMsg.orEmpty())
                }
            },
        )
    }

    override fun destroyBanner(group: ViewGroup?) {
        group?.removeAllViews()
        AdHelperBanner.destroy()
    }

    override fun showReward(activity: FragmentActivity, listener: RewardListener?) {
        // Both refusals report through onAdFailedAll with the same message, so callers treat
        // disabled config like a failed load; with a null listener nobody is told.
        if (!showAd()) {
            listener?.onAdFailedAll("配置不显示广告")
            return
        }

        if (!showJL()) {
            listener?.onAdFailedAll("配置不显示广告")
            return
        }
        AdHelperRewardPro.show(
            activity,
            "AD_REWARD",
            ratioMapSplash(),
            listener,
        )
    }

    /**
     * No-op express used when express ads are off; load always returns an empty list, so callers
     * need no separate disabled check.
     */
    fun emptyExpress(fragmentActivity: FragmentActivity): AdExpress {
        return object : AdExpress {
            override val activity: Activity = fragmentActivity

            override suspend fun load(adCount: Int) = emptyList<Any>()
            override fun show(group: ViewGroup, express: Any) {}
            override fun onDestroy() {}
        }
    }

    override fun getAdExpress(activity: FragmentActivity): AdExpress {
        if (!showAd()) return emptyExpress(activity)
        if (!showExpress()) return emptyExpress(activity)

        return object : AdExpress {
            // Upper bound on the wait for the express callback: 5000 ms.
            val max_load_time = 5.seconds.inWholeMilliseconds
            override val activity: Activity = activity

            // Built on first access from load or onDestroy, using the slot key that initAd maps to
            // each provider's express id.
            private val adHelper by lazy {
                CommonAdHelperNativeExpress(
                    activity,
                    "AD_EXPRESS",
                    ratioMapSplash()
                )
            }

            // Turns the callback API into a suspend call by polling a flag every 10 ms. It returns
            // the ads that arrived, or an empty list after total failure or about 500 polls. For
            // example, a result delivered at 120 ms returns after roughly 12 polls.
            override suspend fun load(adCount: Int): List<Any> {
                val list = mutableListOf<Any>()
                val load = AtomicBoolean(false)
                adHelper.getExpressList(adCount, object : NativeExpressListener {
                    override fun onAdLoaded(providerType: String, adList: List<Any>) {
                        super.onAdLoaded(providerType, adList)
                        list.addAll(adList)
                        load.set(true)
                    }

                    override fun onAdFailedAll(failedMsg: String?) {
                        super.onAdFailedAll(failedMsg)
                        load.set(true)
                    }
                })
                // Counts only the delay time, so the real wait can run slightly past 5 s.
                var interval = 0
                while (!load.get()) {
                    if (interval >= max_load_time) break
                    delay(10)
                    interval += 10
                }
                return list
            }

            override fun show(group: ViewGroup, express: Any) {
                AdHelperNativeExpress.show(express, group, NativeExpressTemplateSimple())
            }

            override fun onDestroy() {
                adHelper.destroyAllExpressAd()
            }
        }
    }

    override fun isShowHP(): Boolean {
        return showHP()
    }

    override fun showHPDialog(activity: FragmentActivity, autoShow: Boolean, action: (Float) -> Unit) {
        if (!showHP()) return

        // A manual request shows whenever showHP allows. An automatic one shows at most once,
        // after the configured time since first launch has passed.
        val showDialog = if (!autoShow) true else {
            val overHPTime = overHPTime()
            // The flag is set on the first qualifying automatic attempt, before the dialog is
            // built, so later automatic calls return without showing it.
            val showHP = cache.get(KEY_AUTO_SHOW_HP, false)
            if (overHPTime && !showHP) {
                cache.set(KEY_AUTO_SHOW_HP, true)
            }
            overHPTime && !showHP
        }
        if (!showDialog) return

        val binding = CommonAdDialogHpBinding.inflate(activity.layoutInflater)
        val dialog = activity.showMaterialDialog {
            customView(view = binding.root)
        }
        binding.tvMessage.text = hpMessage()
        binding.ratingBar.numStars = 5
        binding.ratingBar.stepSize = 0.5f
        binding.ratingBar.rating = 0f
        // Any rating change closes the dialog. A rating of 4 or more opens the market page and
        // calls giveHP, which makes showHP false from then on. For example, 3.5 stars only shows
        // the toast, passes 3.5 to action and dismisses, so the dialog can still open manually
        // later.
        binding.ratingBar.setOnRatingBarChangeListener { _, value, _ ->
            if (value >= 4f) {
                activity.goMarket()
                giveHP()
            }
            activity.toast("感谢您的支持!!!")
            action(value)
            dialog.dismiss()
        }
    }

    override fun giveHP() {
        // Stored in the cache, so the choice survives restarts and showHP stays false.
        cache.set(KEY_GIVE_HP, true)
    }

    /**
     * 穿山甲 需要单独设置
     */
    val locationProvider: LocationProvider = object : LocationProvider {
        override fun getLatitude(): Double {
            // Reads the coordinates cached by loadConfig and falls back to 0.0 when none were
            // saved.
            return cache.get(KEY_LAT, 0.0)
        }

        override fun getLongitude(): Double {
            return cache.get(KEY_LNG, 0.0)
        }
    }

    /**
     * 穿山甲 需要单独设置 权限
     */
    private val customController: TTCustomController = object : TTCustomController() {

        override fun isCanUseLocation(): Boolean {
            return (locationProvider.latitude == 0.0 || locationProvider.longitude == 0.0) && super.isCanUseLocation()
        }

        override fun getTTLocation(): LocationProvider = locationProvider

        override fun alist(): Boolean = super.alist()
        // The device id and OAID both report IdUtils.uniqueId, while phone state access is always
        // refused.
        override fun getDevImei(): String = IdUtils.uniqueId

        override fun isCanUsePhoneState(): Boolean = false

        override fun isCanUseWifiState(): Boolean = super.isCanUseWifiState()

        override fun isCanUseWriteExternal(): Boolean = super.isCanUseWriteExternal()

        override fun getDevOaid(): String = IdUtils.uniqueId
    }

    override fun showCPDialog(activity: FragmentActivity) {
    }

    /**
     * size starts at the number of configured providers, and each entry decrements it once.
     * Disabled, unknown and gdt entries decrement at once, while csj decrements in its init
     * callback. Example: csj and gdt enabled leaves size 1 after the loop; csj success at 800 ms
     * brings it to 0 and hadAd becomes {csj: true, gdt: true}.
     */
    private suspend fun initAd(adConfig: AdConfig, debug: Boolean) {
        val tasks = hashMapOf<String, Boolean>()
        val size = AtomicInteger(adConfig.ads?.size ?: 0)
        if (debug) Logger.i(adConfig.toString())

        TogetherAd.setPrintLogEnable(debug)
        adConfig.ads?.forEach { ad ->
            if (ad.enable.toBool()) {
                // The weight is added before the name check, so an enabled provider with an
                // unrecognised name still appears in the ratio map.
                ratioMapSplash[ad.name] = ad.weight
                when (ad.name.toLower()) {
                    "csj" -> {
                        TogetherAdCsj.setInitCallback(
                            object : TTAdSdk.InitCallback {
                                override fun success() {
                                    tasks[ad.name] = true
                                    size.decrementAndGet()
                                }

                                override fun fail(code: Int, msg: String?) {
                                    Logger.e(msg.orEmpty())
                                    tasks[ad.name] = false
                                    size.decrementAndGet()
                                }
                            }
                        )
                        TogetherAdCsj.setDebug(debug)
                        TogetherAdCsj.setUseTextureView(true)
                        // Splash fetch waits up to 5000 ms for an image sized to full screen width
                        // and screen height minus 100 dp.
                        CsjProvider.Splash.setMaxFetchDelay(5000)
                        CsjProvider.Splash.setImageAcceptedSize(
                            ScreenUtil.getDisplayMetricsWidth(context),
                            ScreenUtil.getDisplayMetricsHeight(context) - 100.dp(context)
                        )
                        // The banner slides every 30 seconds and is sized at full width by one
                        // eighth of the width, both converted to dp; a 1080 px screen gives 1080
                        // by 135 px before conversion.
                        CsjProvider.Banner.setSlideIntervalTime(30 * 1000)
                        CsjProvider.Banner.setExpressViewAcceptedSize(
                            context.px2dp(ScreenUtil.getDisplayMetricsWidth(context)),
                            context.px2dp(ScreenUtil.getDisplayMetricsWidth(context) / 8),
                        )
                        // Maps this class's slot keys to the provider's ids; a missing id becomes
                        // an empty string.
                        TogetherAdCsj.setIdMapCsj(
                            mutableMapOf(
                                "AD_SPLASH" to (ad.splashId ?: ""),
                                "AD_REWARD" to (ad.rewardId ?: ""),
                                "AD_BANNER" to (ad.bannerId ?: ""),
                                "AD_EXPRESS" to (ad.expressId ?: ""),
                            )
                        )
                        // Init runs via globalUi; its outcome comes back through the callback set
                        // above, which is why size is not decremented here.
                        globalUi { TogetherAdCsj.init(context, ad.name, ad.appId, context.getAppName()) }
                    }

                    "gdt" -> {
                        // gdt is marked successful right after init, without waiting for a
                        // callback.
                        TogetherAdGdt.init(context, ad.name, ad.appId)
                        TogetherAdGdt.setIdMapGDT(
                            mutableMapOf(
                                "AD_SPLASH" to (ad.splashId ?: ""),
                                "AD_REWARD" to (ad.rewardId ?: ""),
                                "AD_BANNER" to (ad.bannerId ?: ""),
                                "AD_EXPRESS" to (ad.expressId ?: ""),
                            )
                        )
                        size.decrementAndGet()
                        tasks[ad.name] = true
                    }

                    else -> {
                        size.decrementAndGet()
                        tasks[ad.name] = false
                    }
                }
            } else {
                size.decrementAndGet()
            }
        }

        val current = System.currentTimeMillis()
        // Stops when every provider has reported or INIT_MAX_TIME ms have passed, whichever comes
        // first.
        while (size.get() > 0) {
            if (System.currentTimeMillis() - current >= INIT_MAX_TIME) break
            delay(10.milliseconds)
        }
        // Replaces the previous results; a csj provider whose callback had not arrived is missing,
        // so hasAd does not count it.
        hadAd.clear()
        hadAd.putAll(tasks)
    }

    /**
     * 广告配置渠道
     */
    private fun findMarket(adConfig: AdConfig): AdConfig.Market? {
        // Matches the app channel ignoring case. With no match every per-market flag is false, so
        // only showAd-independent paths remain.
        return adConfig.markets.find { it.market.equals(BaseApp.ref.channel, true) }
    }

    /**
     * 检测当前版本是否不显示广告
     */
    private fun disableVersion(adConfig: AdConfig): Boolean {
        // A comma-separated list of version codes compared after trimming, so "12, 15" disables
        // versions 12 and 15.
        val versions = findMarket(adConfig)?.disableVersion?.split(",").orEmpty()
        return versions.map { it.trim() }.any { context.getVersionCode().toString().equals(it, true) }
    }

    private fun showHP(): Boolean {
        // Once giveHP has stored the flag, the rating dialog never shows again.
        if (cache.get(KEY_GIVE_HP, false)) return false
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) return false
        return findMarket(adConfig)?.let { it.showHP.toBool() } ?: false
    }

    private fun showKP(): Boolean {
        // Same pattern in each flag check below: no config, a disabled version or no matching
        // market all give false.
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) return false
        return findMarket(adConfig)?.let { it.showKP.toBool() } ?: false
    }

    private fun showCP(): Boolean {
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) return false
        return findMarket(adConfig)?.let { it.showCP.toBool() } ?: false
    }

    private fun showJL(): Boolean {
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) return false
        return findMarket(adConfig)?.let { it.showJL.toBool() } ?: false
    }

    private fun showBanner(): Boolean {
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) return false
        return findMarket(adConfig)?.let { it.showBanner.toBool() } ?: false
    }

    private fun showExpress(): Boolean {
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) return false
        return findMarket(adConfig)?.let { it.showExpress.toBool() } ?: false
    }

    private fun hpMessage(): String {
        // The configured message wins, and the built-in text is used only when the config has
        // none.
        return adConfig?.hpMessage ?: "如果您觉得本APP好用的话请给我们五星好评, 坚持免费并不容易, 不仅面临巨大的成本压力, 还面临收费同行的抵制差评. 您的鼓励是我们巨大的动力, 万分感谢!!!"
    }

    private fun overHPTime(): Boolean {
        // No recorded first launch means the waiting period cannot be measured, so the dialog is
        // not eligible.
        val firstTime = cache.get(KEY_FIRST_TIME, 0L)
        if (firstTime <= 0) return false

        val adConfig = adConfig ?: return false
        val hpMinTime = adConfig.hpMinTime
        val hpMinTimeType = adConfig.hpMinTimeType
        if (hpMinTime.isNullOrEmpty() || hpMinTimeType.isNullOrEmpty()) {
            return false
        }

        val currentTime = System.currentTimeMillis()
        // Converts the configured amount to milliseconds: "2" with "day" gives 172800000. An
        // unrecognised type gives 0, so eligibility starts right after first launch.
        val min = when (hpMinTimeType.trim().toLower()) {
            "day" -> (hpMinTime.toFloat() * 24 * 60 * 60 * 1000).toLong()
            "hour" -> (hpMinTime.toFloat() * 60 * 60 * 1000).toLong()
            "minute" -> (hpMinTime.toFloat() * 60 * 1000).toLong()
            "seconds" -> (hpMinTime.toFloat() * 1000).toLong()
            else -> 0L
        }
        return currentTime > firstTime + min
    }

    companion object {
        /**
         * Milliseconds; compared with the wall-clock time elapsed in initAd's wait loop.
         */
        const val INIT_MAX_TIME = 3000   //  最多等待3秒

        /**
         * Cache keys for the first launch time, cached coordinates and the two rating-dialog
         * flags.
         */
        const val KEY_FIRST_TIME = "com.ad.first.time"
        const val KEY_LAT = "com.ad.location.lat"
        const val KEY_LNG = "com.ad.location.lng"
        const val KEY_GIVE_HP = "com.ad.give.hp"
        const val KEY_AUTO_SHOW_HP = "com.ad.auto.show.hp"

    }
}
