/*
 * Card view that keeps a fragment, a lazily built page adapter over that single fragment, and
 * late-set tab and pager references; refresh and attach only defer to the base class.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class ShopCard(context: Context, fragment: Fragment) : BaseCardView(context, null) {

    /**
     * Readable from outside but reassignable only within this class.
     */
    var fragment: Fragment = fragment
        private set
    /**
     * Pages are managed through the fragment's child fragment manager.
     */
    private val fragmentAdapter: CommonPageAdapter by lazy {
        CommonPageAdapter(fragment.childFragmentManager, listOf(fragment))
    }

    /**
     * Reading either property before it is assigned throws.
     */
    lateinit var tab: TabLayout
    lateinit var viewpager: ViewPager

    override fun refresh() {
        super.refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
