/*
 * Pairs a nullable channel name with an integer position; @Keep preserves it.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class Position(val channel: String?, val position: Int)
