/*
 * Holds a mutable count and a list of Boolean flags.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep

/**
 * Both fields default to zero and an empty list when not passed.
 */
@Keep
data class FinishEvent(
    var moduleCount: Int = 0,
    var events: ArrayList<Boolean> = arrayListOf()
)
