/*
 * Picks one of AssetsComponent's shared adapters from the login state and three boolean flags. A
 * logged-out user always gets the default adapter. Otherwise each mix of flags maps to its own
 * adapter, and any mix with no branch falls back to the default.
 */
package com.aldemex.activity.module.newHome.component.adapter

import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.component.AssetsComponent

class AssetFactory :
    LayoutAdapterFactory {

    /**
     * A non-null list is read at indices 0 to 2, so it needs at least three entries.
     */
    override fun createAdapter(assetFlags: List<Boolean>?): LayoutAdapter {
        //没登录的情况
        if (!ZZEContext.getInstance().isLoggedIn) {
            return AssetsComponent.defaultAdapter
        }
        //有登录的情况
        if (assetFlags != null && (assetFlags[FIRST_FLAG_INDEX] || assetFlags[SECOND_FLAG_INDEX] || assetFlags[THIRD_FLAG_INDEX])) {
            when {
                assetFlags[FIRST_FLAG_INDEX] && !assetFlags[SECOND_FLAG_INDEX] && !assetFlags[THIRD_FLAG_INDEX] -> {
                    return AssetsComponent.neighborPlanAdapter
                }
                !assetFlags[FIRST_FLAG_INDEX] && assetFlags[SECOND_FLAG_INDEX] && !assetFlags[THIRD_FLAG_INDEX] -> {
                    return AssetsComponent.secondHandAdapter
                }
                !assetFlags[FIRST_FLAG_INDEX] && !assetFlags[SECOND_FLAG_INDEX] && assetFlags[THIRD_FLAG_INDEX] -> {
                    return AssetsComponent.publicAdapter
                }
                assetFlags[FIRST_FLAG_INDEX] && !assetFlags[SECOND_FLAG_INDEX] && assetFlags[THIRD_FLAG_INDEX] -> {
                    return AssetsComponent.publicAndNeighborAdapter
                }
                !assetFlags[FIRST_FLAG_INDEX] && assetFlags[SECOND_FLAG_INDEX] && assetFlags[THIRD_FLAG_INDEX] -> {
                    return AssetsComponent.publicAndSecondAdapter
                }
                assetFlags[FIRST_FLAG_INDEX] && assetFlags[SECOND_FLAG_INDEX] && assetFlags[THIRD_FLAG_INDEX] -> {
                    return AssetsComponent.publicAndSecondAndNeighborAdapter
                }

                else -> {
                    return AssetsComponent.defaultAdapter
                }
            }
        } else {
            return AssetsComponent.defaultAdapter
        }
    }

    /**
     * Positions of the three flags in assetFlags.
     */
    companion object {
        const val FIRST_FLAG_INDEX = 0
        const val SECOND_FLAG_INDEX = 1
        const val THIRD_FLAG_INDEX = 2
    }
}
