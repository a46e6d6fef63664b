/*
 * Fragment counterpart of DiscountMapperActivity, whose pages come from live configuration rather
 * than intent extras. lazyLoad merges the project config and user-house LiveData into one
 * MediatorLiveData. Each emission builds a Triple of the map link, the discount link and whether a
 * house value is present. The observer passes that Triple to setupViewPager, which rebuilds the
 * pager from scratch.
 */
package com.aldemex.activity.module.newHome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import com.aldemex.activity.R
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.module.common.WebViewFragment
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.LinkAction
import com.aldemex.activity.module.plus.config.UserContext
import kotlinx.android.synthetic.main.discount_map_layout.*

class DiscountMapperFragment : BaseNewCommonFragment() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.discount_map_layout
    }

    override fun initViewsAndEvents() {}
    override fun lazyLoad() {
        val liveData = MediatorLiveData<Triple<com.aldemex.activity.module.plus.config.LinkAction?, com.aldemex.activity.module.plus.config.LinkAction?, Boolean>>()
        // A change in either source triggers createLinkData, which reads both sources' current
        // values rather than the emitted one, and updateLimit is passed through as 300.
        liveData.addMultipleSource(
            ConfigModule.projConfigLiveData,
            UserContext.userHouseLiveData,
            updateLimit = 300
        ) { createLinkData() }
        // Runs on every emission, so the pager adapter and the close listener are replaced each
        // time config or house data changes.
        liveData.observe(this) { data ->
            setupViewPager(data.first, data.second, data.third)
            tab_layout.notifyDataSetChanged()
            close_iv.setOnClickListener { view: View? ->
                findNavController().navigateUp()
            }
        }
    }

    fun createDiscountFragment(discount: LinkAction?): WebViewFragment {
        return WebViewFragment.newInstance(
            Bundle().apply {
                // A null discount gives an empty url.
                putString("url", discount?.link ?: "")
                putInt("top_bar", 1)
            }, WebViewFragment::class.java
        )
    }

    fun buildFragmentList(
        showMap: Boolean,
        showDiscount: Boolean,
        discount: LinkAction?
    ): ArrayList<Fragment> =
        arrayListOf<Fragment>().apply {
            if (showMap) {
                add(Fragment())
            }
            if (showDiscount) {
                add(createDiscountFragment(discount))
            }
        }

    // The map tab needs both map.show and a house value. For example, map.show true and
    // discount.show true with no house gives one discount page titled from array_mapper_2. The
    // title array is picked from the same two flags, so its entries line up with
    // buildFragmentList's pages, map first.
    fun setupViewPager(map: LinkAction?, discount: LinkAction?, hasMainHouse: Boolean) {
        val mapShow = map?.show == true && hasMainHouse
        val discountShow = discount?.show == true
        val arrayId = when {
            mapShow && discountShow -> R.array.array_mapper
            mapShow -> R.array.array_mapper_3
            else -> R.array.array_mapper_2
        }
        view_pager.adapter = InnerPagerAdapter(
            childFragmentManager,
            buildFragmentList(mapShow, discountShow, discount),
            resources.getStringArray(arrayId)
        )
        view_pager.removeOnPageChangeListener(tab_layout)
        view_pager.addOnPageChangeListener(tab_layout)
        // The limit follows hasMainHouse, not whether the map page is actually shown.
        if (hasMainHouse) {
            view_pager.offscreenPageLimit = 2
        } else {
            view_pager.offscreenPageLimit = 1
        }
        view_pager.setScanScroll(false)
        tab_layout.setViewPager(view_pager)
        tab_layout.notifyDataSetChanged()
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    companion object {
        /**
         * The third value is true as soon as userHouseLiveData holds any non-null value.
         */
        private fun createLinkData(): Triple<com.aldemex.activity.module.plus.config.LinkAction?, com.aldemex.activity.module.plus.config.LinkAction?, Boolean> {
            return Triple<com.aldemex.activity.module.plus.config.LinkAction?, com.aldemex.activity.module.plus.config.LinkAction?, Boolean>(
                ConfigModule.projConfigLiveData.value?.communityMap,
                ConfigModule.projConfigLiveData.value?.discountMap,
                UserContext.userHouseLiveData.value != null
            )
        }
    }
}
