/*
 * Carries a single mutable success flag that starts false unless set.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class GotoMainActSuccessData(var success: Boolean = false)
