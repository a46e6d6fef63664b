package com.aldemex.activity.module.newHome

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * The titles array must have at least as many entries as fragments, or getPageTitle throws for the
 * extra pages.
 */
class InnerPagerAdapter(fm: FragmentManager, fragments: ArrayList<Fragment>, titles: Array<String>) : FragmentPagerAdapter(fm) {

    private val titles: Array<String>
    private var fragments = arrayListOf<Fragment>()
    private val fm: FragmentManager = fm

    init {
        this.fragments = fragments
        this.titles = titles
    }

    override fun getCount(): Int {
        return fragments.size

    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * The super call is not made, so a fragment still in the list is never detached or removed
     * when its page leaves the window; a fragment no longer in the list is removed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Fragments still in the list are kept alive
        if (obj is Fragment && obj !in fragments) {
            fm.beginTransaction().remove(obj).commitNowAllowingStateLoss()
        }
    }

    /**
     * POSITION_NONE makes every page be treated as changed on notifyDataSetChanged, so the list
     * can be swapped.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
