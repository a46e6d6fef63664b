/*
 * Groups a titled list of recommended posts with a top link and a bottom link, each paired with
 * its display text.
 */
package com.aldemex.activity.six.bean

/**
 * 推荐帖子
 */
data class PostRecommendData(
    val bottomLink: String?,
    val bottomLinkText: String?,
    val data: List<PostData>?,
    val link: String?,
    val linkText: String?,
    val title: String?,
) {
    override fun toString(): String {
        return "PostRecommendData(bottomLink=$bottomLink, bottomLinkText=$bottomLinkText, data=$data, link=$link, linkText=$linkText, title=$title)"
    }
}
