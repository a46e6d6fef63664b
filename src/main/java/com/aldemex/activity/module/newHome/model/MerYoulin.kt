/*
 * Groups a default component list, a plan and a recommendation, stored in HomeData.youlinMixData.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

@Keep
data class MerYoulin(
    var default: List<ComponentData>?,
    var plan: YoulinPlan?,
    var recommend: YoulinRecommend?
)
