/*
 * Shows a ViewPager whose pages are chosen by the routed tab extra: a blank Fragment page, a
 * WebViewFragment loading link, or both. ARouter fills tab and link before initViewsAndEvents
 * builds the pager, and the tab titles come from a string array picked by the same tab value.
 */
package com.aldemex.activity.module.newHome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.module.common.WebViewFragment
import com.aldemex.libvanke.base.BaseActivity
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.discount_map_layout.*

@Route(path = "/app/DiscountMapperActivity")
class DiscountMapperActivity : BaseActivity() {

    // @JvmField exposes a plain field for the generated injector to assign, and 1 holds when no
    // extra is sent.
    @JvmField
    @Autowired
    var tab: Int = 1

    @Autowired
    @JvmField
    var link: String = ""

    public override fun getContentViewLayoutID(): Int {
        return R.layout.discount_map_layout
    }

    // tab 1 gives only the blank page, 2 only the web page, and any other value both, blank first;
    // this order and count must match the title array picked in initViewsAndEvents.
    private fun buildFragments(): ArrayList<Fragment> =
        arrayListOf<Fragment>().apply {
            when (tab) {
                1 -> {
                    add(Fragment())
                }
                2 -> {
                    add(createWebFragment())
                }
                else -> {
                    add(Fragment())
                    add(createWebFragment())
                }
            }
        }

    fun createWebFragment(): WebViewFragment {
        return WebViewFragment.newInstance(
            Bundle().apply {
                putString("url", link)
                putInt("top_bar", 1)
            }, WebViewFragment::class.java
        )
    }

    public override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        close_iv.setOnClickListener { v: View? -> finish() }
        val arrayId = when (tab) {
            1 -> R.array.array_mapper_3
            2 -> R.array.array_mapper_2
            else -> R.array.array_mapper
        }
        view_pager.adapter = InnerPagerAdapter(
            supportFragmentManager,
            buildFragments(),
            resources.getStringArray(arrayId)
        )
        // Removing before adding keeps tab_layout registered once if this setup runs again.
        view_pager.removeOnPageChangeListener(tab_layout)
        view_pager.addOnPageChangeListener(tab_layout)
        // A limit of 2 keeps both pages of the two-page case alive while switching tabs.
        view_pager.offscreenPageLimit = 2
        view_pager.setScanScroll(false)
        tab_layout.setViewPager(view_pager)
        tab_layout.notifyDataSetChanged()
    }

    public override fun isARouterParamInjectHere(): Boolean {
        return true
    }
}
