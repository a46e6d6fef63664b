/*
 * Wraps a nullable list of BindData, so code reading it must handle both null and empty.
 */
package com.aldemex.activity.six.bean

data class BindResultData(val data: List<BindData>?)
