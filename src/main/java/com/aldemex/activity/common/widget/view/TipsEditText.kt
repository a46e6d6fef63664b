/*
 * Builds a reusable input row from a title, a text field, clear and eye icons, an error label and
 * a slot for one extra view. A single watcher handles text changes: it reports the new string to
 * onTextChanged, updates the clear icon and hides the error. The password flag sets the input type
 * and whether the eye icon shows. togglePasswordVisible switches between masked and plain input
 * and reports the new state through passwordVisibleChanged. showError queues its update with post.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.clearText
import com.aldemex.activity.common.ext.setViewVisible
import kotlinx.android.synthetic.main.layout_tips_edittext.view.*

open class TipsEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var onTextChanged: ((String) -> Unit)? = null
    var passwordVisibleChanged: ((Boolean) -> Unit)? = null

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

    var content: String = ""
        get() = edit_content?.text?.toString().orEmpty()
        set(value) {
            field = value
            edit_content?.setText(value)
        }

    var showClear = true
        set(value) {
            field = value
            image_clear?.setViewVisible(value)
        }

    // Setting true masks input and shows the eye icon. Setting false switches to plain
    // visible-password text and hides the icon. Neither case changes passwordVisible.
    var password = false
        set(value) {
            field = value
            image_eye?.setViewVisible(value)
            edit_content?.inputType = if (value) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

    // Starts false, so the first toggle reveals the text.
    private var passwordVisible = false

    val error: TextView?
        get() = text_error_tips

    val etContent: EditText?
        get() = edit_content

    val titleView: TextView?
        get() = text_title

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tips_edittext, this)
        etContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                val text = str?.toString().orEmpty()
                this@TipsEditText.onTextChanged?.invoke(text)
                // The clear icon shows only when showClear is on, password is off and the text is
                // non-empty. For example, with password true it stays hidden while typing.
                image_clear.setViewVisible(showClear && !password && text.isNotEmpty())
                hideError()
            }
        })
        image_clear?.setOnClickListener {
            etContent?.clearText()
            hideError()
        }
        image_eye?.setViewVisible(password)
        // A long press toggles once when it fires, and the ACTION_UP handler below toggles again
        // on release. So holding the icon reveals the text only until the finger lifts.
        image_eye?.setOnLongClickListener {
            togglePasswordVisible()
            passwordVisibleChanged?.invoke(passwordVisible)
            true
        }
        image_eye?.setOnTouchListener { _, ev ->
            when (ev.action) {
                // Consuming ACTION_UP makes a tap toggle exactly once. Returning false for other
                // actions lets the view keep detecting long presses.
                MotionEvent.ACTION_UP -> {
                    togglePasswordVisible()
                    passwordVisibleChanged?.invoke(passwordVisible)
                    true
                }
                else -> false
            }
        }
    }

    // Switches between masked and plain input while keeping the cursor selection
    fun togglePasswordVisible() {
        val start = etContent?.selectionStart ?: 0
        val end = etContent?.selectionEnd ?: 0
        // The icon and input type follow the state being switched to: visible goes to the blind
        // icon with masked input, and hidden goes to the visible icon with plain input.
        if (passwordVisible) {
            image_eye?.setImageResource(R.mipmap.icon_eye_blind)
            etContent?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            image_eye?.setImageResource(R.mipmap.icon_eye_visible)
            etContent?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        etContent?.setSelection(start, end)
        passwordVisible = !passwordVisible
    }

    fun hideError() {
        error?.setViewVisible(false)
    }

    fun showError(err: String) {
        // The message is applied on the next frame rather than written directly.
        post {
            error?.let {
                it.setViewVisible(true)
                it.text = err
            }
        }
    }

    fun setExtraView(extraView: View) {
        layout_extra?.let {
            // Only one extra view is kept; each call replaces whatever was added before.
            it.removeAllViews()
            it.addView(extraView)
        }
    }
}
