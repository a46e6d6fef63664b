package com.aldemex.activity.six.bean

/**
 * 推荐帖子数据
 */
data class PostData(
    val author: String?,
    val authorId: String?,
    val avatarUrl: String?,
    val content: String?,
    val coverUrl: String?,
    val id: Int,
    val linkUrl: String?,
    val postType: String?,
    val projectName: String?,
    val created: String?
) {

    /**
     * Prints all ten properties in declaration order; id is always a number, while missing strings
     * print as the text null.
     */
    override fun toString(): String {
        return "PostData(author=$author, authorId=$authorId, avatarUrl=$avatarUrl, content=$content, coverUrl=$coverUrl, id=$id, linkUrl=$linkUrl, postType=$postType, projectName=$projectName, created=$created)"
    }
}
