/*
 * Resolves a color from the context's theme attribute; it returns 0 when the theme does not define
 * the attribute.
 */
@file:JvmName("ContextKt")

package com.aldemex.baseui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

internal fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun Context.getAttrColor(@AttrRes attr: Int): Int = resolveThemeColor(attr)

/**
 * The extension and this function compile to the same static signature, so JvmName keeps them
 * apart.
 */
@JvmName("getAttrColorOf")
fun getAttrColor(context: Context, @AttrRes attr: Int): Int = context.resolveThemeColor(attr)
