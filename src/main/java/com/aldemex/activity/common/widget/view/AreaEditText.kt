/*
 * Wraps an inflated text area layout as a multi-line input with a live character counter. The init
 * block reads styled attributes and passes each one through a property setter, which forwards the
 * value to the inner edit field, the counter or the background view. A text watcher rewrites the
 * counter as length/maxCount after each edit and recolours it from three colour fields read at
 * that moment. When an attribute is missing, its default comes from the app's colour resources or
 * a fixed number.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.getColorCompat
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.extension.ternary
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.layout_textarea.view.*

class AreaEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var hint: CharSequence? = null
        set(value) {
            field = value
            et_content?.hint = value
        }

    @ColorInt
    var hintColor: Int = -1
        set(value) {
            field = value
            et_content?.setHintTextColor(value)
        }

    // Held in sp: the EditText textSize setter reads its argument as sp, so init converts the
    // attribute's pixel value back before assigning it.
    var textSize: Float = -1F
        set(value) {
            field = value
            et_content?.textSize = value
        }

    @ColorInt
    var textColor: Int = -1
        set(value) {
            field = value
            et_content?.setTextColor(value)
        }

    var radius: Float = 0F
        set(value) {
            field = value
            bg?.radius = value.toInt()
        }

    @ColorInt
    var background: Int = -1
        set(value) {
            field = value
            bg?.setBackgroundColor(value)
        }

    // Values of zero or below are ignored. A valid value replaces the field's whole input filter
    // array with one length filter and resets the counter text, so 200 gives "0/200".
    var maxCount: Int = 500
        set(value) {
            if (value > 0) {
                field = value
                et_content?.filters = arrayOf(InputFilter.LengthFilter(value))
                text_count.text = "0/$field"
            }
        }

    // The three counter colours have no setter; the watcher reads them on each change, so a new
    // value shows only after the next edit.
    @ColorInt
    var countInactiveColor: Int = -1

    @ColorInt
    var countActiveColor: Int = -1

    @ColorInt
    var countWarnColor: Int = -1

    var minLines: Int = -1
        set(value) {
            if (value > 0) {
                field = value
                et_content?.minLines = value
            }
        }

    // Accepted only when positive and above the current minLines, so init must set minLines first;
    // with minLines left at -1 the default of 5 passes.
    var maxLines: Int = -1
        set(value) {
            if (value > 0 && value > minLines) {
                field = value
                et_content?.maxLines = value
            }
        }

    var counterVisible: Boolean = true
        set(value) {
            field = value
            text_count?.setVisible(value)
        }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_textarea, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AreaEditText)

        hint = typedArray.getString(5)
        hintColor = typedArray.getColor(
                6,
                context.getColorCompat(R.color.text_placeholder)
        )
        // getDimension returns pixels and dividing by scaledDensity gives sp, so the 14sp default
        // with density d becomes 14 * d / d = 14.
        textSize = typedArray.getDimension(13, 14f * resources.displayMetrics.scaledDensity) /
                resources.displayMetrics.scaledDensity
        textColor = typedArray.getColor(
                12,
                context.getColorCompat(R.color.text_primary)
        )

        // The setter truncates this to whole pixels with toInt.
        radius = typedArray.getDimension(11, DisplayUtil.dp2px(8f).toFloat())
        background = typedArray.getColor(
                0,
                context.getColorCompat(R.color.transparent_gray_6)
        )

        maxCount = typedArray.getInteger(8, 500)
        countInactiveColor = typedArray.getColor(
                2,
                context.getColorCompat(R.color.text_secondary)
        )
        countActiveColor = typedArray.getColor(
                1,
                context.getColorCompat(R.color.theme_fenvotra)
        )

        minLines = typedArray.getInteger(10, -1)
        maxLines = typedArray.getInteger(9, 5)
        counterVisible = typedArray.getBoolean(4, true)

        countWarnColor = typedArray.getColor(
                3,
                context.getColorCompat(R.color.info_error)
        )
        // Captured as a local by the watcher below, so it stays fixed for the view's life.
        val warnThreshold = typedArray.getColor(7, 5)

        typedArray.recycle()

        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length

                // With maxCount 500 and threshold 5, length 496 leaves 4 and shows the warn
                // colour, length 495 leaves 5 and shows the active colour, and empty text shows
                // the inactive colour.
                text_count.also {
                    it.text = "$length/$maxCount"
                }.also {
                    // switch to the warning colour when few characters are left
                    if (maxCount - length < warnThreshold) it.setTextColor(countWarnColor) else {
                        val isZero = length == 0
                        it.setTextColor(
                                isZero.ternary(countInactiveColor, countActiveColor)
                        )
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    // Gives callers the inner edit field, for example to read the entered text.
    fun getAreaEt(): EditText? = et_content

}
