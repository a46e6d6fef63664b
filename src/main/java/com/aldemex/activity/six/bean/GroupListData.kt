/*
 * Wraps a list of GroupData that may itself be null, not just empty.
 */
package com.aldemex.activity.six.bean

data class GroupListData(
    val groups: List<GroupData>?
)
