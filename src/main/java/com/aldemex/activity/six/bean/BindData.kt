/*
 * Pairs a provider string with a user ID string for that provider, and both are non-null.
 */
package com.aldemex.activity.six.bean

data class BindData(
    val provider: String,
    val providerUserID: String,
)
