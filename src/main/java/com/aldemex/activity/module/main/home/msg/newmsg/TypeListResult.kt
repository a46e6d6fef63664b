/*
 * Holds one page of messages, paging counts and the group's config, all nullable with defaults.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import androidx.annotation.Keep

@Keep
data class TypeListResult(
    val page: Int? = 1,
    val perPage: Int? = 20,
    val totalCount: Int? = 0,
    val msgList: List<TypeMsgItem>? = emptyList(),
    val groupConfig: GroupConfig? = null
)
