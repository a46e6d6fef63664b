package com.aldemex.activity.six.activity.home.card

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * titles must be assigned before the pager asks for a title, with at least as many entries as
 * fragments.
 */
class CommonPageAdapter(fm: FragmentManager, fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    lateinit var titles:List<String>
    var fragments:List<Fragment> = fragments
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
