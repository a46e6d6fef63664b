/*
 * Describes one door by id and enabled flag; its description may be null.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

@Keep
data class Door(val id: Int, val description: String? = "", val enabled: Boolean)
