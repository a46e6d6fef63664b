/*
 * Pairs an id with a pwd, both defaulting to empty strings.
 */
package com.aldemex.rxbluetooth.bean

import androidx.annotation.Keep

@Keep
data class SupportDevice(val id: String = "", val pwd: String = "")
