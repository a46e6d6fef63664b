/*
 * Holds a list of module name strings; equality compares the lists.
 */
package com.aldemex.activity.model.response

data class COMMUNITY(val modules: List<String>)
