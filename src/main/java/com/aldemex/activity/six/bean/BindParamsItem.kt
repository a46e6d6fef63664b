/*
 * Wraps one non-null code string, and serves as the type of each BindParams entry.
 */
package com.aldemex.activity.six.bean

data class BindParamsItem(
    val code: String,
)
