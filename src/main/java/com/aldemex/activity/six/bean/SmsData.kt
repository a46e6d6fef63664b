/*
 * Carries three nullable strings, picture, mobile and service, with no defaults.
 */
package com.aldemex.activity.six.bean

data class SmsData(
    val picture: String?,
    val mobile: String?,
    val service: String?
)
