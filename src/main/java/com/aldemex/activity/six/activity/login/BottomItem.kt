/*
 * Holds one bottom-sheet row: an optional icon resource, title text and an optional click action.
 */
package com.aldemex.activity.six.activity.login

class BottomItem(
        private val resId: Int?,
        private val title: String,
        private val click: (() -> Unit)?
) {

    fun getClick(): (() -> Unit)? = click
    fun getResId(): Int? = resId
    fun getTitle(): String = title

}
