/*
 * Groups a provider string, an access token and the nested BindParams into one immutable value.
 */
package com.aldemex.activity.six.bean

data class BindBody(
    val provider: String,
    val accessToken: String,
    val params: BindParams,
)
