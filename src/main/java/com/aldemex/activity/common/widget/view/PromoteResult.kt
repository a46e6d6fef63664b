/*
 * Holds one promotion entry from the promotion response, with every field nullable and defaulted.
 */
package com.aldemex.activity.common.widget.view

import androidx.annotation.Keep

@Keep
data class PromoteResult(
    val batchNo: String? = "",
    val buttonName: String? = "",
    val itemType: Int? = -1,
    val link: String? = "",
    val subTitle: String? = "",
    val title: String? = ""
)
