/*
 * Holds a member's identity name, an integer balance and a url, each nullable.
 */
package com.aldemex.activity.six.bean

data class MemberInfoData(
    val identityName: String?,
    val balance: Int?,
    val url: String?
)
