/*
 * Carries a required privacy-policy version string and two nullable string whitelists for web
 * entries and schemes.
 */
package com.aldemex.activity.six.bean

data class AppInfoData(
    val privacyPolicyVersion: String,
    val webWhiteList: List<String>?,
    val schemeWhitelist: List<String>?,
)
