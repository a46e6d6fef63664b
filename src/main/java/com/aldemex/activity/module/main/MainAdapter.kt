/*
 * Feeds a list of fragment instances to a ViewPager2, and setData can replace that list. Fragments
 * that implement GetItemId report their own itemId, while others fall back to the position-based
 * id. containsItem builds the same list of ids, so the state adapter can tell which fragments
 * still exist after a data change.
 */
package com.aldemex.activity.module.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainAdapter : FragmentStateAdapter {

    private var fragments: List<Fragment>

    constructor(fragment: Fragment, list: List<Fragment>) : super(fragment) {
        this.fragments = list
    }

    constructor(activity: FragmentActivity, list: List<Fragment>) : super(activity) {
        this.fragments = list
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The default id from super is the position, which matches the index.toLong() fallback in
     * containsItem.
     */
    override fun getItemId(position: Int): Long {
        val id = super.getItemId(position)
        if (fragments[position] is GetItemId) {

            return (fragments[position] as GetItemId).itemId
        }

        return id
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.mapIndexed { index, fragment ->
            if (fragment is GetItemId) fragment.itemId
            else index.toLong()
        }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {

        return fragments[position]
    }

    fun setData(list: List<Fragment>) {
        this.fragments = list
        this.notifyDataSetChanged()
    }

    fun getFragmentList(): List<Fragment> {
        return fragments
    }

    fun getData(): List<Fragment> {

        return fragments
    }

}
