/*
 * Immutable post record whose nullable string fields all default to empty; @Keep stops code
 * shrinking from stripping it.
 */
package com.aldemex.activity.module.newHome.die

import androidx.annotation.Keep

@Keep
data class Post(val comments: String? = "",
                val icon:String? = "",
                val like:String? = "",
                val name:String? = "",
                val nickname: String? = "",
                val url: String? = ""
)
