/*
 * Pairs a required display name with an optional image string.
 */
package com.aldemex.activity.six.bean

data class PostUser(
    val name: String,
    val img: String?,
) {
    override fun toString(): String {
        return "PostUser(name=$name, img=$img)"
    }
}
