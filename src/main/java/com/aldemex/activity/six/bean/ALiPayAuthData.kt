/*
 * Carries one non-nullable url string and no other data.
 */
package com.aldemex.activity.six.bean

data class ALiPayAuthData(
    val url: String
)
