/*
 * Pairs a required show flag with an optional link that defaults to empty.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class LinkAction(val show: Boolean, val link: String? = "")
