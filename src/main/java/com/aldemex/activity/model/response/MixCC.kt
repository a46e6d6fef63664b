/*
 * Tags any item with a type (default 1) and a mutable checked flag.
 */
package com.aldemex.activity.model.response

data class MixCC(val type: Int = 1, val data: Any?, var checked: Boolean = false)
