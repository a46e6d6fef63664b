/*
 * Bundles three nullable lists of NeighborAndSecondHandData entries; HomeData keeps one in
 * mergeNSData.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

@Keep
data class MergeNSData(
    var neighborData: List<NeighborAndSecondHandData>?,
    var secondData: List<NeighborAndSecondHandData>?,
    var publicData: List<NeighborAndSecondHandData>?
)
