/*
 * Describes one recommended post; only id is non-null, defaulting to 0, and every field has a
 * default, so any of them can be left out when constructing.
 */
package com.aldemex.activity.six.bean

/**
 * 推荐帖子数据
 */
data class PostData(
    val author: String? = null,
    val authorId: String? = null,
    val avatarUrl: String? = null,
    val content: String? = null,
    val coverUrl: String? = null,
    val id: Int = 0,
    val linkUrl: String? = null,
    val postType: String? = null,
    val projectName: String? = null,
    val created: String? = null
) {

    /**
     * Prints all ten fields in declaration order.
     */
    override fun toString(): String {
        return "PostData(author=$author, authorId=$authorId, avatarUrl=$avatarUrl, content=$content, coverUrl=$coverUrl, id=$id, linkUrl=$linkUrl, postType=$postType, projectName=$projectName, created=$created)"
    }
}
