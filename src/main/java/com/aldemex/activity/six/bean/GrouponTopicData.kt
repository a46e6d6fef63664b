/*
 * Immutable holder for one topic section: id, key, name, title, a more link, two product lists and
 * a review, all nullable.
 */
package com.aldemex.activity.six.bean

data class GrouponTopicData(
    val topicId: Int?,
    val topicKey: String?,
    val topicName: String?,
    val title: String?,
    val moreLinkUrl: String?,
    val mainProducts: List<GrouponProduct>?,
    val userReview: GrouponReview?,
    val subProducts: List<GrouponProduct>?
)
