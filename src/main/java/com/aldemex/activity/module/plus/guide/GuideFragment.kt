/*
 * Shows the three-page intro carousel and scrolls a wider background view in step with the swipe.
 * The enter button opens NewMainActivity and sets secret_agreement on the first visit. Setting up
 * the views also starts the push task and stores show_guide as true, which GuideAct reads to skip
 * the intro on later launches. The widths are measured lazily during the first scroll callback, so
 * they rely on layout having finished by then.
 */
package com.aldemex.activity.module.plus.guide

import android.content.Intent
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.activity.module.newHome.component.adapter.BannerTextAdapter
import com.aldemex.activity.module.newHome.component.adapter.BannerTextImageHolder
import com.aldemex.activity.push.PushTask
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.VkSPUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.fragment_guide.*
import kotlin.math.roundToInt

/**
 * 轮播页
 */
class GuideFragment : BaseCommonFragment() {

    /**
     * lazy keeps the first value read, so each width stays fixed for the fragment's life even if
     * the view is later resized.
     */
    private val bgWidth by lazy {
        view_bg.measuredWidth
    }
    private val bannerWidth by lazy {
        banner.measuredWidth
    }

    /**
     * This is the total number of pixels the background can move; for example, a 3000 px
     * background behind a 1000 px banner gives 2000.
     */
    private val scrollRange by lazy {
        bgWidth - bannerWidth
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_guide
    }

    override fun initViewsAndEvents() {
        btn_enter.setOnClickListener {
            if (!VkSPUtils.getInstance().getBooleanWithDefault("secret_agreement", false)) {
                VkSPUtils.getInstance().putBoolean("secret_agreement", true)
                startActivity(Intent(activity, NewMainActivity::class.java))
                activity?.finish()
            } else {
                startActivity(Intent(activity, NewMainActivity::class.java))
                activity?.finish()
            }
        }
        // Any exception from starting the push task is swallowed, so the carousel still shows.
        try {
            PushTask(App.getInstance()).start()
        } catch (e: Exception) {
        }
        VkSPUtils.getInstance().putBoolean("show_guide", true)

        /** 轮播图 */
        val dataList = arrayListOf(
            ItemData(R.drawable.guide_1, "物业服务", "多账单整合，生活缴费一次搞定"),
            ItemData(R.drawable.guide_2, "优惠便利", "优惠地图、便民服务全新开启"),
            ItemData(R.drawable.guide_3, "智慧生活", "语音服务手机开门更智能，虚拟地址保护隐私更安全")
        )
        (banner as Banner<ItemData, BannerTextAdapter<ItemData>>).apply {
            setAdapter(object : BannerTextAdapter<ItemData>(dataList) {
                override fun onBindView(
                    holder: BannerTextImageHolder,
                    data: ItemData,
                    position: Int,
                    size: Int
                ) {
                    holder.imageView.setImageResource(data.resId)
                    holder.titleView.text = data.title
                    holder.subTitleView.text = data.subTitle
                }
            })
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // A zero offset means the page has settled, so the background keeps its last
                    // scroll position.
                    if (positionOffsetPixels == 0) return
                    // 背景随轮播页同步横向滚动
                    val absX = when (position) {
                        0 -> (positionOffsetPixels / (bannerWidth * 2f) * scrollRange).roundToInt()
                        1 -> ((positionOffsetPixels + bannerWidth) / (bannerWidth * 2f) * scrollRange).roundToInt()
                        else -> scrollRange
                    }
                    Logger.debug(
                        "asd",
                        "onPageScrolled $position $absX $bannerWidth  $scrollRange  $bgWidth"
                    )
                    scroll_bg.scrollX = absX
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
        // The indicator takes its page count from dataList, so its dots match the three items.
        indicator.bindViewPager(banner.viewPager2, dataList.size)
    }

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

}
