/*
 * Immutable pair of image and link strings, both defaulting to empty.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class MyPayData(val img: String = "", val link: String = "")
