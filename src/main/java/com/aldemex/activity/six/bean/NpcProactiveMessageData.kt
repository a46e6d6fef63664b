/*
 * Holds a community NPC's proactive message as nullable content and message id.
 */
package com.aldemex.activity.six.bean

/**
 * 社区NPC的主动消息数据
 */
data class NpcProactiveMessageData(
    val content: String?,
    val messageId: String?,
) {
    override fun toString(): String {
        return "NpcProactiveMessageData(content=$content, messageId=$messageId)"
    }
}
