/*
 * Callback that gets true when shown and false when hidden.
 */
package com.aldemex.activity.module.newHome.die

interface VisibleChangedListener {

    fun onVisibilityChanged(visible: Boolean)
}
