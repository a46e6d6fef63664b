package com.aldemex.activity.dsl

import android.text.Editable

/**
 * Defines event listeners for BeforeTextChanged, OnTextChanged, and
 * AfterTextChanged. The defaults of these functions are no-op.
 *
 */
class TextWatcher(
    /**
     * Function to be called beforeTextChanged
     */
    var beforeTextChanged:
    (CharSequence?, Int, Int, Int) -> Unit = { _: CharSequence?, _: Int, _: Int, _: Int ->
        defaultBeforeTextChanged()
    },
    /**
     * Function to be called onTextChanged
     */
    var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _: CharSequence?, _: Int, _: Int, _: Int ->
        defaultOnTextChanged()
    }, var afterTextChanged: (Editable?) -> Unit = { _: Editable? -> defaultAfterTextChanged() }) {
    // The no-op defaults let callers set only the callbacks they need. Every callback is a var and
    // can be swapped after construction.
    companion object {

        /**
         * No-op to be used when default customizations are desired for BeforeTextChanged
         */
        @JvmStatic fun defaultBeforeTextChanged() {
        }

        /**
         * No-op to be used when default customizations are desired for OnTextChanged
         */
        @JvmStatic fun defaultOnTextChanged() {
        }

        /**
         * No-op to be used when default customizations are desired for AfterTextChanged
         */
        @JvmStatic fun defaultAfterTextChanged() {
        }
    }
}
