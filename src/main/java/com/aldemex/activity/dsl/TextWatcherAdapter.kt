package com.aldemex.activity.dsl

import android.text.Editable

/**
 * Adapter between Android's TextWatcher and the TextWatcher of this package.
 *
 */
class TextWatcherAdapter(
    /**
     * The generic text watcher that will be adapted to the standard
     */
    var textWatcher: TextWatcher) : android.text.TextWatcher {

    /**
     * Adapters the call afterTextChanged to a call to the new textWatcher.
     */
    override fun afterTextChanged(s: Editable?) {
        // Each call reads textWatcher's current property, so a reassigned callback takes effect
        // without registering the adapter again.
        textWatcher.afterTextChanged(s)
    }

    /**
     * Adapters the call beforeTextChanged to a call to the new textWatcher.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // The arguments keep the platform order: (start, count, after) here, and (start, before,
        // count) for onTextChanged.
        textWatcher.beforeTextChanged(text, start, count, after)
    }

    /**
     * Adapters the call onTextChanged to a call to the new textWatcher.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        textWatcher.onTextChanged(text, start, before, count)
    }
}
