/*
 * Wraps a list of module name strings as a data class.
 */
package com.aldemex.activity.model.response

data class ME(val modules: List<String>)
