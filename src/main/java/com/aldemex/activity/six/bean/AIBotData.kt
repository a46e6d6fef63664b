/*
 * Holds a nullable community list and a nullable whitelist-only flag.
 */
package com.aldemex.activity.six.bean

data class AIBotData(
    /**
     * 社区列表
     */
    val street: List<String>?,
    /**
     * true表示只允许在白名单的社区中使用小奔
     */
    val limitStreet: Boolean?
)
