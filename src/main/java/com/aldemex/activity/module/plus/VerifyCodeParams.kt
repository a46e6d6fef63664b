/*
 * Holds verification fields; source alone defaults to "sns", and all the others default to null.
 */
package com.aldemex.activity.module.plus

import androidx.annotation.Keep

@Keep
data class VerifyCodeParams(
    val mobile: String? = null,
    val service: String? = null,
    val code: String? = null,
    val source: String? = "sns",
)
