package com.aldemex.activity.dsl

import android.view.KeyEvent
import android.widget.TextView

/**
 * Defines event listeners when editor action occurs.
 *
 */
class EditorActionListener(
    /**
     * The action to be performed when editor action occurs
     */
    var onEditorAction: (TextView?, Int, KeyEvent?) -> Boolean = {
        _: TextView?, _: Int, _: KeyEvent? -> defaultEditorAction()
    }) {
    // Returning false by default leaves the editor action unconsumed, so the platform still
    // applies its own handling.
    companion object {

        /**
         * Default handler if not otherwise overridden
         */
        @JvmStatic
        fun defaultEditorAction(): Boolean = false

    }
}
