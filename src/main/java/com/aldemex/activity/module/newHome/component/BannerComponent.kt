/*
 * Provides the home list's banner carousel row. onViewHolderCreated wires each new holder's Banner
 * with an image Adapter, a click handler and a page listener. bindContent later fills that adapter
 * with the item's banners, or with one placeholder entry when there are none, and restarts
 * auto-looping. On each page selection the listener reports an exposure event at most once per
 * banner id while the home fragment is resumed on tab 0. It then derives a background colour from
 * the banner's haishoku string or a fallback palette and publishes it through UserContext's
 * LiveData and LiveEventBus.
 */
package com.aldemex.activity.module.newHome.component

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.Indicator.BannerIndicator
import com.aldemex.activity.model.liveEvent.HomeBackgroundChangeEvent
import com.aldemex.activity.module.main.MainFragment
import com.aldemex.activity.module.newHome.HomeFragment
import com.aldemex.activity.module.newHome.component.adapter.BannerImageAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerImageHolder
import com.aldemex.activity.module.newHome.model.BannerData
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.UserContext
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * The fragment supplies the lifecycle state and activity used when reporting exposures, and is
 * handed to every Adapter.
 */
class BannerComponent(val fragment: HomeFragment) : BaseHomeComponent() {
    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val banner = helper.getView<Banner<BannerData, Adapter>>(R.id.banner)
        val bannerIndicator = helper.getView<BannerIndicator>(R.id.indicator)

        // A null list counts as size 0, so both null and empty lists fall into the placeholder
        // branch, and the carousel keeps one page instead of none.
        if (item.bannerData?.size?:0 > 0) {
            (banner.adapter as Adapter).setDatas(item.bannerData)
        } else {
            val list = ArrayList<BannerData>()
            list.add(BannerData("","","",0,"3E93B2","-1"))
            (banner.adapter as Adapter).setDatas(list)
        }

        (banner.adapter as Adapter).notifyDataSetChanged()
        // The indicator is bound only when the list is non-null, even an empty one with count 0;
        // with null it keeps whatever binding it had before.
        item.bannerData?.apply {
            bannerIndicator.bindViewPager(banner.viewPager2, this.size)
        }
        banner.setCurrentItem(1)
        // Stopping before re-enabling auto-loop and starting again makes every bind restart the
        // loop with the newly set data.
        banner.stop()
        banner.isAutoLoop(true)
        banner.start()

    }

    override fun getLayoutRes(): Int = R.layout.home_component_banner
    override fun getItemViewType(): Int = HomeDataType.BANNER.value

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val contentView = viewHolder.itemView
        val banner = viewHolder.getView<Banner<BannerData, Adapter>>(R.id.banner)

        banner.setStartPosition(0)
        banner.apply {
            setAdapter(Adapter(fragment))
            // data arrives as Any and is cast to BannerData; the cast holds only while the
            // banner's adapter is this class's Adapter.
            setOnBannerListener { data: Any, position: Int ->
                val bannerData = data as BannerData
                val link = bannerData.redirectUrl
                // Expired banners still open their link; only the click event "15" is skipped for
                // them. The index is sent 1-based, so position 0 is reported as "1".
                isNotExpired(bannerData).runIfTrue {
                    UmengManager.onEvent(
                        banner.context, "15", mapOf(
                            "banner_id" to bannerData.id,
                            "banner_Index" to "${position + 1}"
                        )
                    )
                }
                RouteManager.open(banner.context, link, false)
            }
        }

        // Fallback palette, picked by position modulo 3: position 4 gives 4 % 3 = 1, so
        // R.color.V4_Z1.
        val colorArray = listOf(R.color.theme_fenvotra, R.color.V4_Z1, R.color.V4_F11)

        // ids of banners already reported as shown while the page stays visible
        val cacheShow: MutableList<String> = mutableListOf()
        banner.addOnPageChangeListener(
            object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // The exposure report runs first and the background update second; each has its
                // own try, so a failure in the report never blocks the colour change.
                override fun onPageSelected(position: Int) {
                    try {
                        // Exposures count only while the home fragment is resumed and the main tab
                        // index is 0; any selection outside that state clears cacheShow, so every
                        // banner can be reported again on the next visible pass.
                        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED
                            && MainFragment.currentTabIndex == 0) {
                            val bannerData: BannerData =
                                (banner.adapter as Adapter).getData(position)
                            // The id is recorded even when the banner is expired, so an expired
                            // banner is not rechecked until the cache is cleared.
                            if (!cacheShow.contains(bannerData.id)) {
                                cacheShow.add(bannerData.id)
                                isNotExpired(bannerData).runIfTrue {
                                    UmengManager.onEvent(
                                        fragment.requireActivity(), "75", mapOf(
                                            "mode" to "1",
                                            "ad_id" to bannerData.id,
                                            "banner_Index" to "${position + 1}"
                                        )
                                    )
                                }
                            }
                        }else{
                            cacheShow.clear()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A negative position skips the colour change entirely, which also keeps the
                    // modulo index non-negative.
                    if (position >= 0) {
                        val defColor: Int = colorArray[position % colorArray.size]
                        try {
                            var colorColor = 0
                            // haishoku may come with or without a leading '#': "FF0000" is parsed
                            // as "#FF0000". Color.parseColor throws IllegalArgumentException on
                            // text it can't read, which lands in the catch below and falls back to
                            // the palette colour.
                            val haiShoku =
                                (banner.adapter as Adapter?)?.getData(position)?.haishoku
                            if (!TextUtils.isEmpty(haiShoku)) {
                                colorColor = if (haiShoku != null && haiShoku.startsWith("#")) {
                                    Color.parseColor(haiShoku)
                                } else {
                                    Color.parseColor("#$haiShoku")
                                }
                                // Each branch resets the row background to the
                                // transparent-to-bg_second1 HomeDrawable, then posts the same
                                // colour on UserContext's LiveData and on LiveEventBus, so
                                // listeners on either channel see one value.
                                contentView.background = HomeDrawable(
                                    ContextCompat.getColor(contentView.context, R.color.transparent),
                                    ContextCompat.getColor(contentView.context, R.color.bg_second1)
                                )
                                val event = HomeBackgroundChangeEvent(colorColor)
                                UserContext.instance.homeBackgroundChangeLiveData.value = event
                                LiveEventBus.get(HomeBackgroundChangeEvent::class.java).post(event)
                            } else {
                                colorColor = ContextCompat.getColor(contentView.context, defColor)
                                contentView.background = HomeDrawable(
                                    ContextCompat.getColor(contentView.context, R.color.transparent),
                                    ContextCompat.getColor(contentView.context, R.color.bg_second1)
                                )
                                UserContext.instance.homeBackgroundChangeLiveData.value =
                                    HomeBackgroundChangeEvent(colorColor)
                                LiveEventBus.get(HomeBackgroundChangeEvent::class.java).post(HomeBackgroundChangeEvent(ContextCompat.getColor(contentView.context, defColor)))
                            }
                        } catch (e: java.lang.Exception) {
                            // Shadows the palette resource id with its resolved colour int.
                            val defColor: Int =
                                ContextCompat.getColor(contentView.context, defColor)
                            contentView.background = HomeDrawable(
                                ContextCompat.getColor(contentView.context, R.color.transparent),
                                ContextCompat.getColor(contentView.context, R.color.bg_second1)
                            )
                            UserContext.instance.homeBackgroundChangeLiveData.value =
                                HomeBackgroundChangeEvent(defColor)
                            LiveEventBus.get(HomeBackgroundChangeEvent::class.java).post(HomeBackgroundChangeEvent(defColor))
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
        )
    }

    /**
     * Returns true for expires "-1". Any other value is read as milliseconds; null or unparseable
     * text falls back to the current time and so counts as expired, as does any time not after
     * now, such as "0".
     */
    private fun isNotExpired(bannerData: BannerData): Boolean {
        if (bannerData.expires != "-1") {
            val longValue = (bannerData.expires)?.toLongOrNull() ?: System.currentTimeMillis()
            if (longValue <= System.currentTimeMillis()) {
                return false
            }
        }
        return true
    }


    class Adapter(val fragment: HomeFragment) : BannerImageAdapter<BannerData>(null) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: BannerData?,
            position: Int,
            size: Int,
        ) {
            // Null data or an empty image shows the bundled default picture with CENTER_CROP;
            // otherwise the image is loaded through ImageLoaderProxy with FIT_CENTER. scaleType is
            // set on each bind because holders are reused across pages.
            if(!TextUtils.isEmpty(data?.image)) {
                holder?.imageView?.apply {
                    ImageLoaderProxy.getInstance().loadImage(data?.image, this)
                }
                holder?.imageView?.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }else{
                holder?.imageView?.apply {
                    setImageResource(R.drawable.default_banner_item)
                }
                holder?.imageView?.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
        }
    }
}
