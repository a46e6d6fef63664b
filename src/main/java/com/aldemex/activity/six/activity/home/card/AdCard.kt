/*
 * Shows one ad slot as a card, taking the ad from a native ad SDK or from the server's own ad list
 * shown in a banner carousel. refresh picks the source: the two tab flow types use the SDK when
 * its switch is on, and every other case goes to updateOwnAdView. A loaded SDK ad goes to
 * updateAdView, while a failed one falls back to updateOwnAdView, so the card still gets content.
 * updateOwnAdView fetches the list and pushes it into bannerData, whose observer reloads and
 * restarts the carousel. Banner clicks route to the ad's url and report analytics and click
 * events.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.beizi.fusion.NativeUnifiedAd
import com.beizi.fusion.NativeUnifiedAdListener
import com.beizi.fusion.NativeUnifiedAdResponse
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.adapter.BannerImageAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerImageHolder
import com.aldemex.activity.module.plus.config.AdConfig
import com.aldemex.activity.six.bean.AdData
import com.aldemex.activity.six.bean.AdEventType
import com.aldemex.activity.six.bean.AdListData
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * type selects the SDK slot id, the pId sent to the switch check, and whether the banner gets
 * rounded corners.
 */
class AdCard @JvmOverloads constructor(val type: AdType, context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs) {

    // 使用 lazy 延迟初始化控件
    private val bannerData by lazy { StrictLiveData<List<AdData>>() }
    val adImageLayout: FrameLayout by lazy { findViewById(R.id.ad_image_layout) }
    private val bannerView: Banner<AdData, Adapter> by lazy { findViewById(R.id.banner) }
    /**
     * Built once on first use, so every refresh call reuses the same SDK instance; any type other
     * than the two tab flows falls back to the tab1 slot id.
     */
    val ad by lazy {
        val adId = when (type) {
            AdType.TAB1_FLOW -> AdConfig.tab1AdId
            AdType.TAB2_FLOW -> AdConfig.tab2AdId
            else -> null
        }
        NativeUnifiedAd(context, adId
            ?: AdConfig.tab1AdId, object : NativeUnifiedAdListener {
            override fun onAdLoaded(p0: NativeUnifiedAdResponse) {
                LogUtils.d("SplashAd", "onAdLoaded--${p0.imageUrl}")
                updateAdView(p0)
            }

            // Failure switches the card to the server's own ad list instead of leaving it empty.
            override fun onAdFailed(p0: Int) {
                LogUtils.d("SplashAd", "onAdFailed--$p0")
                updateOwnAdView()
            }

            override fun onAdClick() {
                LogUtils.d("SplashAd", "onAdClick")
            }

            override fun onAdShown() {
                LogUtils.d("SplashAd", "onAdShown")
            }

        }, 5000, 1)
    }
    init {
        // 使用 MarginLayoutParams 添加卡片布局
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflated without attaching, then added with explicit params so the card fills the width
        // and wraps its height.
        addView(LayoutInflater.from(context).inflate(R.layout.card_ad, this, false), layoutParams)
        bannerView.setIntercept(true)
        // Only these two types get 12dp rounded banner corners; every other type keeps square
        // ones.
        if (type == AdType.PAY_SUCCESS || type ==AdType.OPEN_DOOR_SUCCESS) {
            bannerView.setBannerRound(ConvertUtils.dp2px(12f).toFloat())
        }
        bannerView.setAdapter(Adapter())
        // The item comes back untyped and is cast to AdData; one click routes to its url, logs the
        // analytics event with the slot type and ad id, then reports a CLICK.
        bannerView.setOnBannerListener { data, position ->
            (data as AdData).let {
                RouteManager.routeTo(context, data.url)
                UmengManager.logLogEventWithParams(
                    context, LogEvent.New5_333, mapOf(
                        "pId" to type.type.toString(), "adId" to data.id.toString()
                    )
                )
                UserStore.reportAdEvent(data, type, AdEventType.CLICK)
            }
        }
        // Each new list resets the carousel: stop, enable looping, notify, and then, after 200 ms
        // on the main thread, move to item 1 and start again.
        bannerData.observe(this) { list ->
            bannerView.adapter.setDatas(list)
            bannerView.stop()
            bannerView.isAutoLoop(true)
            bannerView.adapter.notifyDataSetChanged()   // 更新适配器数据。
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                bannerView.setCurrentItem(1)
                bannerView.start()
            }
        }
    }

    /**
     * For example, TAB2_FLOW gives pId 3 and, if the switch for 3 is on, hides the banner and
     * loads the SDK ad; PAY_SUCCESS gives a null pId and always uses the own list.
     */
    override fun refresh() {
        val pId = when (type) {
            AdType.TAB1_FLOW -> 2
            AdType.TAB2_FLOW -> 3
            else -> null
        }
        val adId = when (type) {
            AdType.TAB1_FLOW -> AdConfig.tab1AdId
            AdType.TAB2_FLOW -> AdConfig.tab2AdId
            else -> null
        }
        // Null when pId is null, which is why the check below compares with true.
        val isAdEnable = pId?.let { AdConfig.isBeiziAdEnabled(it) }
        // 广告开关开启时加载 SDK 广告，否则走原有广告逻辑
        if (pId != null && isAdEnable == true) {
            bannerView.visibility = View.GONE
            adImageLayout.visibility = View.VISIBLE
            ad.loadAd()
        } else {
            updateOwnAdView()
        }
    }

    /**
     * Only runs from the SDK load callback; it swaps the visible area from the banner to the SDK
     * layout before the image arrives.
     */
    private fun updateAdView(response: NativeUnifiedAdResponse) {
        bannerView.visibility = View.GONE
        adImageLayout.visibility = View.VISIBLE
        val viewContainer = response.viewContainer
        if (viewContainer is FrameLayout) {
            (viewContainer).layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clears the container's earlier children so repeated loads don't stack images.
            viewContainer.removeAllViews() // Ensure no previous views are present
        }
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The bitmap is loaded with the application context. Once it is ready, the image is put
        // into the SDK container, which replaces whatever adImageLayout held, and the container is
        // then handed back to the response for interaction. onLoadCleared does nothing, so the
        // bitmap stays set on the view.
        Glide.with(App.getInstance())
            .asBitmap()
            .load(response.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(leftWhenDone: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    view.setImageBitmap(resource)
                    (viewContainer as FrameLayout).addView(view,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    adImageLayout.removeAllViews()
                    adImageLayout.addView(viewContainer)
                    response.registerViewForInteraction(listOf(viewContainer))
                }
            })
    }

    /**
     * Reports REQUEST before fetching. A non-empty result shows the card, reports the first item,
     * publishes the list and reports RESPONSE. An empty list or a failed request hides the card
     * instead.
     */
    private fun updateOwnAdView() {
        bannerView.visibility = View.VISIBLE
        adImageLayout.visibility = View.GONE
        UserStore.reportAdEventBasic(
            type, AdEventType.REQUEST
        )
        viewModel.request({
            apiService.getAds(type.type)
        }, { listData ->
            if (listData.data.isNullOrEmpty()) {
                // Child 0 is the layout inflated in init, so hiding it collapses the card's
                // content while the card itself stays in place.
                getChildAt(0)?.visibility = View.GONE
            } else {
                getChildAt(0)?.visibility = View.VISIBLE
                // Only the first item is passed to reportAdEvent, even though the whole list is
                // shown.
                val item = listData.data[0]
                val userStore = UserStore
                userStore.reportAdEvent(item, type)
                bannerData.setData(listData.data)
                userStore.reportAdEventBasic(
                    type, AdEventType.RESPONSE
                )
            }
        }, {
            getChildAt(0)?.visibility = View.GONE
        }, false, false)
    }

    /**
     * Items with a non-empty image load it centred without cropping; a null or empty image shows
     * the default banner drawable, cropped to fill.
     */
    class Adapter : BannerImageAdapter<AdData>(null) {
        override fun onBindView(holder: BannerImageHolder?, data: AdData?, position: Int, size: Int) {
            if (!TextUtils.isEmpty(data?.image)) {
                holder?.imageView?.let {
                    ImageLoaderProxy.getInstance().loadImage(data?.image, it)
                }
                holder?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                holder?.imageView?.setImageResource(R.drawable.default_banner_item)
                holder?.imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
