package com.aldemex.activity.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Fragments must be assigned before the pager asks for items, or a lateinit access error is thrown.
 */
class CommonStateAdapter(host: Fragment) : FragmentStateAdapter(host) {
    lateinit var fragments: List<Fragment>

    override fun createFragment(position: Int): Fragment {
        // Returns the same stored instance each time rather than a new fragment, so a position
        // must not be recreated while its fragment is still attached.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }


}
