/*
 * Holds one guide entry made of a resource id, a title and a subtitle.
 */
package com.aldemex.activity.module.plus.guide

class ItemData(val resId: Int, val title: String, val subTitle: String)
