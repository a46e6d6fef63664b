/*
 * Holds five required boolean flags with no defaults, so each must be supplied.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class DoorOpenConfig(val yunding: Boolean, val lingyi: Boolean, val ruiyixing: Boolean, val wanrui: Boolean, val qrcode:Boolean)
