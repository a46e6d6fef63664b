/*
 * Holds a search keyword with its source; @Keep keeps these field names through shrinking.
 */
package com.aldemex.activity.module.main.search

import androidx.annotation.Keep

@Keep
data class KeyConfig (
    val keyword: String? = "",
    val source: String? = ""
)
