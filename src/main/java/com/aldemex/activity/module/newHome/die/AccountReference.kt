/*
 * Holds a user's coupon count and points total, both defaulting to zero.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class AccountReference(

    /**
     * 优惠券数量
     */
    val couponCount: Int = 0,
    /**
     * 积分总和
     */
    val pointsSum: Int = 0

)
