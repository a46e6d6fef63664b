/*
 * Card that applies any background drawable unchanged and does nothing on refresh; reading data
 * before it is assigned throws.
 */
package com.aldemex.activity.module.newHome.die.card

import android.graphics.drawable.Drawable
import com.aldemex.activity.module.newHome.model.ComponentData

class DaoJiaCard protected constructor(context: android.content.Context) : LifecycleView(context, null), CardInterface {
    lateinit var data: List<ComponentData>

    override fun applyBackground(drawable: Drawable) {
        setBackground(drawable)
    }

    override fun refresh() {}
}
