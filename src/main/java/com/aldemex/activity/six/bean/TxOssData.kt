/*
 * Holds bucket, hosts, region, temporary secret pair, token, and start and expiry times, every
 * field nullable.
 */
package com.aldemex.activity.six.bean

data class TxOssData(
    val bucketName: String?,
    val expiredTime: Int?,
    val host: String?,
    val hostCDN: String?,
    val region: String?,
    val startTime: Int?,
    val tmpSecretId: String?,
    val tmpSecretKey: String?,
    val token: String?
)
