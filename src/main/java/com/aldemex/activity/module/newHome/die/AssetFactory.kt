/*
 * Chooses a LayoutAdapter from the login state and three boolean flags read at fixed positions. A
 * logged-out user, a null list, or all three flags false gets DefaultLayoutAdapter; otherwise each
 * exact true/false combination maps to one adapter.
 */
package com.aldemex.activity.module.newHome.die

import com.aldemex.activity.module.ZZEContext

class AssetFactory : LayoutAdapterFactory {

    companion object {
        const val NEIGHBOR_INDEX = 0
        const val SECOND_HAND_INDEX = 1
        const val PUBLIC_INDEX = 2
    }

    override fun createAdapter(flags: List<Boolean>?): LayoutAdapter{
        if (!ZZEContext.getInstance().isLoggedIn()) return DefaultLayoutAdapter() //未登录默认样式
        // The list needs at least three entries, since indexes 0 to 2 are read directly.
        if (flags == null || (!flags[NEIGHBOR_INDEX] && !flags[SECOND_HAND_INDEX] && !flags[PUBLIC_INDEX]) ) {
            return DefaultLayoutAdapter()
        }

        // Branches match whole combinations, so [true, true, false] (neighbor plus second-hand, no
        // public) matches none and ends in the else.
        return when {
            //已登录拥有邻里安家样式
            flags[NEIGHBOR_INDEX] && (!flags[SECOND_HAND_INDEX] && !flags[PUBLIC_INDEX])-> NeighborPlanAdapter()
            flags[SECOND_HAND_INDEX] && (!flags[NEIGHBOR_INDEX] && !flags[PUBLIC_INDEX]) -> SecondHandAdapter()
            flags[PUBLIC_INDEX] && (!flags[NEIGHBOR_INDEX] && !flags[SECOND_HAND_INDEX]) -> PublicAdapter()
            //已登录拥有邻里安家 公益样式
            flags[NEIGHBOR_INDEX] && flags[PUBLIC_INDEX] && !flags[SECOND_HAND_INDEX] -> PublicAndNeighborAdapter()
            //已登录拥有二手房 公益样式
            flags[SECOND_HAND_INDEX] && flags[PUBLIC_INDEX] && !flags[NEIGHBOR_INDEX] -> PublicAndSecondAdapter()
            //已登录拥有三种样式
            flags[NEIGHBOR_INDEX] && flags[SECOND_HAND_INDEX] && flags[PUBLIC_INDEX] -> PublicAndSecondAndNeighborAdapter()

            else -> DefaultLayoutAdapter()
        }
    }
}
