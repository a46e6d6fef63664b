/*
 * Wraps an inflated title, text field, error label and action label in one FrameLayout, so callers
 * set and read them through plain properties. The setters write through to the child views, and
 * content is read back live from the text field. Any edit to the field hides the error label. Taps
 * on the action label go to onActionClick, which is read at tap time, so it can be assigned any
 * time after construction.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.textString
import com.aldemex.activity.common.ext.visible
import kotlinx.android.synthetic.main.layout_tips_chooser.view.*

open class TipsChooser @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var onActionClick: (() -> Unit)? = null

    var title: String = ""
        set(value) {
            field = value
            text_title?.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            edit_content?.hint = value
        }

    // The getter reads the text field on every access, so the backing field only records the last
    // value assigned. If the field view is missing, the getter returns an empty string.
    var content: String = ""
        get() = edit_content?.textString().orEmpty()
        set(value) {
            field = value
            edit_content?.setText(value)
        }

    // Empty values are ignored and keep the previous action text
    var actionText: CharSequence = context.getString(R.string.action_choice)
        set(value) {
            if (value.isNotEmpty()) {
                field = value
                text_action?.text = value
            }
        }

    val error: TextView?
        get() = text_error_tips

    val etContent: EditText?
        get() = edit_content

    val titleView: TextView?
        get() = text_title

    fun hideError() {
        error?.visible = false
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tips_chooser, this)
        // Every text change hides the error label, including a change made through the content
        // setter. So an error shown before content is assigned gets cleared.
        etContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hideError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        text_action.setOnClickListener { onActionClick?.invoke() }
    }
}
