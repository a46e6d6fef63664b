package com.aldemex.activity.six.activity.home.card

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Both lists must be assigned before the pager queries it; titles needs at least as many entries
 * as fragments.
 */
class CommonPageAdapter  protected constructor() : FragmentPagerAdapter(null) {
    lateinit var titles:List<String>
    lateinit var fragments:List<Fragment>
    /**
     * The page count comes from fragments alone, so a shorter titles list throws in getPageTitle.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
