/*
 * Shows a home-page card with a carousel of ad images fetched from the gate service, with a
 * loading skeleton shown until data arrives. The constructor wires the carousel, its click and
 * page-change handlers and a bannerData observer, then calls refresh. The network result is
 * filtered by expiry, mapped into BannerData and posted to bannerData. Its observer fills the
 * adapter, restarts looping and, after a short delay, jumps to item 1. Each page selection and
 * each new data set push a parsed color into UserContext.homeBackgroundChangeLiveData. Pending
 * requests and the delayed job are dropped when the view leaves the window.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.kanyun.kace.KaceViewUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.Indicator.BannerIndicator
import com.aldemex.activity.model.liveEvent.HomeBackgroundChangeEvent
import com.aldemex.activity.module.main.MainFragment
import com.aldemex.activity.module.newHome.component.HomeDrawable
import com.aldemex.activity.module.newHome.component.adapter.BannerImageAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerImageHolder
import com.aldemex.activity.module.newHome.die.VisibleChangedListener
import com.aldemex.activity.module.newHome.die.skeleton.ViewSkeleton
import com.aldemex.activity.module.newHome.model.AdData
import com.aldemex.activity.module.newHome.model.BannerData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LifecycleView(context, attrs), CardInterface, VisibleChangedListener {
    private val rxManager by lazy { RxManagerPool.getInstance().obtainManager() }
    private val gate by lazy { HttpManager.getInstance().getApi(OnewoGateService::class.java) }
    /**
     * Filled by onSuccess and observed in init; a null value makes the observer show one
     * placeholder slide.
     */
    private val bannerData by lazy { StrictLiveData<List<BannerData>>() }
    /**
     * Holds the delayed start from the last data update, so a newer update or detaching can cancel
     * it.
     */
    private var bannerJob: Job? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.home_component_banner, this, false)
        val margin = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The inflated card is inset 8dp left and right and 4dp top and bottom inside this view.
        margin.setMargins(DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f))
        addView(view, margin)
        val banner = KaceViewUtils.findViewById(view, R.id.banner, Banner::class.java) as Banner<BannerData, Adapter>
        val indicator = KaceViewUtils.findViewById(view, R.id.indicator, BannerIndicator::class.java)
        banner.setIntercept(true)
        banner.setAdapter(Adapter())
        banner.setOnBannerListener { data, position ->
            data as BannerData
            val link = data.redirectUrl
            // A click is logged and routed only when isNotExpired holds; the reported index is
            // 1-based, so position 0 is sent as "1".
            isNotExpired(data).runIfTrue {
                UmengManager.onEvent(
                    view.context,"15",
                    mapOf(
                        "banner_id" to data.id,
                        "banner_Index" to (position+1).toString()
                    )
                )
                RouteManager.route( context, link, false)
            }
        }
        // Ids already reported as exposed while the card stayed visible; the list is cleared
        // whenever a page is selected while the card is hidden, so the next visible pass reports
        // them again.
        val haveExposedBannerIds = ArrayList<String>()
        banner.addOnPageChangeListener(object :OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                (banner.adapter as? Adapter)?.getData(position)?.let { data ->
                    try {
                        // 确保当前 Fragment 处于 RESUMED 状态，且主 ViewPager 也切到了首页
                        val isVisible = this@BannerCard.lifecycle.currentState == Lifecycle.State.RESUMED &&
                                MainFragment.currentTabIndex == 0
                        if (isVisible) {
                            // 轮播停在一个页面过久只曝光一次
                            if (!haveExposedBannerIds.contains(data.id)) {
                                haveExposedBannerIds.add(data.id)
                                //只发未过期的赞助广告
                                isNotExpired(data).runIfTrue {
                                    UmengManager.onEvent(context,"75", mapOf("mode" to "1","ad_id" to data.id,"banner_Index" to (position+1).toString()))
                                }
                            }
                        } else {
                            haveExposedBannerIds.clear()
                        }
                    }catch (e:Exception){}
                    // Exceptions in the exposure block above are swallowed, so the background
                    // color below still updates.
                    if (position >= 0) {
                        // Each selected slide pushes its own color to the home background; a bad
                        // or empty value falls back to theme_fenvotra.
                        val c = parseColor(data.haishoku, R.color.theme_fenvotra)
                        UserContext.homeBackgroundChangeLiveData.value = HomeBackgroundChangeEvent(c)
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 骨架
        val skeleton = ViewSkeleton()
            .setRootView(view).setReplaceLayoutId(R.layout.home_component_banner_skeleton)
        skeleton.show()
        // Each emission hides the skeleton, replaces the adapter data and rebinds the indicator to
        // the new item count.
        bannerData.observe(this) { data ->
            skeleton.hide()
            // With no data, one placeholder slide is shown. It has an empty image, so the adapter
            // draws default_banner_item, and an empty link. Its color is "3E93B2" and its expires
            // is "-1", which isNotExpired treats as never expiring.
            val newData = data ?: listOf(BannerData("", "", "", 0, "3E93B2", "-1"))
            banner.adapter.setDatas(newData)
            indicator.bindViewPager(banner.viewPager2, newData.size)

            // Looping is stopped before the data swap and restarted only by the delayed job, after
            // notifyDataSetChanged.
            banner.stop()
            banner.isAutoLoop(true)

            banner.adapter.notifyDataSetChanged()

            // Cancelling first keeps two quick emissions from running two delayed starts.
            bannerJob?.cancel()
            bannerJob = GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                banner.setCurrentItem(1)
                banner.start()
                // The color comes from the first item, or from theme_fenvotra when the list is
                // empty or its color fails to parse.
                val color = parseColor(newData.getOrNull(0)?.haishoku, R.color.theme_fenvotra)
                UserContext.homeBackgroundChangeLiveData.value = HomeBackgroundChangeEvent(color)
            }
        }

        refresh()
    }

    /**
     * Keeps ads whose expires is "-1" or a number above the current millisecond time. Because &&
     * binds tighter than ||, "-1" is kept on its own. Null or empty expires drops the ad, while a
     * value that makes toLong throw keeps it. At now=1000: "2000" stays, "500" and "" go, and
     * "abc" stays.
     */
    private fun onSuccess(t: HttpResultNew<List<AdData>>?) {
        t?.data?.apply {
            //筛选下超过指定时间不展示但是赞助广告
            val filteredData = filter {  ad ->
                try {
                    if (!ad.expires.isNullOrEmpty() && ad.expires!!.toLong() > System.currentTimeMillis() || "-1" == ad.expires) {
                        true
                    } else false
                }catch (e:Exception){ true }
            }.toList()
            // A null response or null data posts nothing, so the skeleton stays until a later load
            // succeeds.
            bannerData.setData(filteredData.map {
                BannerData(
                    it.id,
                    it.image,
                    it.redirectUrl,
                    it.type,
                    it.haishoku,
                    it.expires
                )
            })
        }
    }

    private fun loadAdData() {
        // Failures are ignored, with no toast and no error handling, so the card keeps whatever it
        // last showed.
        rxManager.add(gate.getAdData(10), object : RxSubscriber<HttpResultNew<List<AdData>>>() {
            override fun onFail(tr: Throwable) {

            }

            override fun onSuccess(value: HttpResultNew<List<AdData>>?) {
                this@BannerCard.onSuccess(value)
            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun isHandleError(tr: Throwable?): Boolean {
                return false
            }
        })
    }

    /**
     * Only a ColorDrawable is applied, wrapped in HomeDrawable with its color and bg_second1; any
     * other drawable leaves the background unchanged.
     */
    override fun applyBackground(drawable: Drawable) {
        if (drawable is ColorDrawable) {
            val d = HomeDrawable(drawable.color, ContextCompat.getColor(context,R.color.bg_second1))
            setBackground(d)
        }
    }

    /**
     * A missing '#' is added, so "3E93B2" is parsed as "#3E93B2". Empty input, or a string
     * Color.parseColor rejects, yields the color of the given resource.
     */
    private fun parseColor(rawColorStr: String?, @ColorRes default: Int): Int {
        return try {
            if (!TextUtils.isEmpty(rawColorStr)) {
                Color.parseColor(if(rawColorStr!!.startsWith("#")) rawColorStr else "#$rawColorStr")
            } else {
                ContextCompat.getColor(
                    context,
                    default
                )
            }
        } catch (exp: Exception) {
            ContextCompat.getColor(
                context,
                default
            )
        }
    }

    /**
     * Looks the banner up by id on each call, pausing autoplay while hidden and resuming it when
     * shown.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        findViewById<Banner<*, *>>(R.id.banner)?.apply {
            if (isVisible) {
                start()
            } else {
                stop()
            }
        }
    }

    override fun refresh() {
        loadAdData()
    }

    /**
     * Clears the manager that holds the ad request and cancels the pending delayed start, so
     * neither acts after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rxManager.clear()
        bannerJob?.cancel()
    }

    /**
     * Returns true when expires is "-1" or parses to a time later than now. Null or non-numeric
     * values fall back to the current time, which is not later, so they return false. At now=1000:
     * "2000" gives true, while "500" and "x" give false.
     */
    private fun isNotExpired(data: BannerData): Boolean {
        var expired = false
        if ("-1" != data.expires) {
            val expires = data.expires?.toLongOrNull() ?: System.currentTimeMillis()
            if(expires > System.currentTimeMillis()){
                expired = true
            }
        }else{
            expired = true
        }
        return expired
    }

    /**
     * An item with an image loads it through ImageLoaderProxy, fit-centered; a null or empty image
     * shows default_banner_item, center-cropped.
     */
    class Adapter : BannerImageAdapter<BannerData>(null) {
        override fun onBindView(holder: BannerImageHolder?, data: BannerData?, position: Int, size: Int) {
            if (!TextUtils.isEmpty(data?.image)) {
                holder?.imageView?.let { ImageLoaderProxy.getInstance().displayImage(data?.image, it) }
                holder?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                holder?.imageView?.setImageResource(R.drawable.default_banner_item)
                holder?.imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }
}
