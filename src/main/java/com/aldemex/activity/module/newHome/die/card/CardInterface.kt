/*
 * Home cards implement this to take a background drawable and reload content.
 */
package com.aldemex.activity.module.newHome.die.card

import android.graphics.drawable.Drawable

interface CardInterface {
    fun applyBackground(drawable: Drawable)
    fun refresh()
}
