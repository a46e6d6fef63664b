/*
 * Carries whether an upgrade is needed, plus a message; both nullable.
 */
package com.aldemex.activity.six.bean

data class VersionData(
    val needUpgrade: Boolean?,
    val message: String?
)
