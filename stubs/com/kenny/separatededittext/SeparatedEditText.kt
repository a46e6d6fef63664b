// Stand-in for SeparatedEditText (com.kenny.separatededittext; JitPack only): a code/password entry
// of a fixed number of digits (6) that tells its listener each change and when it is full.
package com.kenny.separatededittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface TextChangedListener {
        fun textChanged(changeText: CharSequence?)
        fun textCompleted(text: CharSequence?)
    }

    private var listener: TextChangedListener? = null
    /**
     * This stub fixes the length at six, unlike the library, which reads it from the view's layout
     * attributes.
     */
    private val maxLength = 6

    init {
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.textChanged(s)
                if (s != null && s.length == maxLength) listener?.textCompleted(s)
            }
        })
    }

    fun setTextChangedListener(listener: TextChangedListener?) {
        this.listener = listener
    }

    fun clearText() {
        setText("")
    }
}
