package com.aldemex.activity.dsl

import android.view.KeyEvent
import android.widget.TextView

/**
 * Adapters the generic listener to the onEditorAction event.
 *
 */
class EditorActionAdapter(
    /**
     * The listener that will be adapted.
     */
    var listener: EditorActionListener
) : TextView.OnEditorActionListener {
    /**
     * Converts the onXXX to a call to the onXXX action on the listener.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Reads the listener's current lambda on each call, and the handled flag passes back
        // unchanged.
        return listener.onEditorAction(v, actionId, event)
    }
}
