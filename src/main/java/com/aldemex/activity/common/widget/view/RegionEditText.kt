/*
 * A phone-number field built on TipsEditText that adds a tappable region selector showing the
 * current dialing code. Tapping the inflated drop view opens a bottom sheet of four regions, and
 * picking one assigns currentRegion. Its setter updates the code label, clears the text, resets
 * the length filter and revalidates. For region 0 only, a text listener regroups digits as 3-4-4
 * with spaces, so that region's limits count 13 characters while validation strips spaces and
 * checks 11 digits. phone returns the stripped digits, prefixed with the dialing code for every
 * region except 0.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.clearText
import com.aldemex.activity.common.extension.onTextChange
import com.aldemex.activity.common.extension.ternary
import com.aldemex.libvanke.util.DisplayUtil

class RegionEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TipsEditText(context, attrs, defStyleAttr) {

    /**
     * Built lazily on first tap; item positions 0..3 line up with the keys of regionCodes, so the
     * clicked position can be assigned straight to currentRegion, which runs its setter.
     */
    private val areaBottomSheet: QMUIBottomSheet by lazy {
        QMUIBottomSheet.BottomListSheetBuilder(context, false)
                .setGravityCenter(true)
                .setAddCancelBtn(true)
                .setTitle("选择地区")
                .setRadius(DisplayUtil.dp2px(8f))
                .setAllowDrag(true)
                .addItem("中国（+86）")
                .addItem("中国香港（+852）")
                .addItem("中国澳门（+853）")
                .addItem("中国台湾（+886）")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    currentRegion = position
                    dialog.dismiss()
                }.build()
    }

    private val extraView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_region_drop, null)
    }

    /**
     * Keys must stay in the same order as the bottom sheet items.
     */
    private val regionCodes = mapOf(0 to "+86", 1 to "+852", 2 to "+853", 3 to "+886")

    var currentRegion = 0
        set(value) {
            // Indexes outside 0..3 are ignored, leaving the field, label and text untouched.
            if (regionCodes.keys.contains(value)) {
                field = value
                KaceViewUtils.findViewById(extraView, R.id.text_phone_region, TextView::class.java)?.text = regionCodes[value]
                hideError()
                // The text is cleared before validating, so validatePhone sees an empty value,
                // which isPhoneValid accepts, and no error is shown right after a switch.
                etContent?.clearText()
                applyLengthFilter(value)
                validatePhone()
            }
        }

    /**
     * Maximum character counts per region; region 0 allows 13 because the watcher inserts two
     * spaces into an 11-digit number, and unknown indexes fall back to 13.
     */
    private fun applyLengthFilter(value: Int) {
        val int = when (value) {
            0 -> 13
            1 -> 8
            2 -> 8
            3 -> 10
            else -> 13
        }
        // Replaces the whole filter array on etContent, not just its length limit.
        etContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(int))
    }


    /**
     * For example, region 1 with "12345678" gives "+85212345678", while region 0 with "138 0013
     * 8000" gives "13800138000".
     */
    val phone: String
        get() {
            return if (currentRegion == 0)
                content.replace(" ", "")
            else
                "${regionCodes[currentRegion]}${content.replace(" ", "")}"
        }

    /**
     * Compares against formatted lengths, so region 0 expects 13 characters including its two
     * spaces; unknown regions expect 10.
     */
    fun isValidLength(len: Int): Boolean {
        when (currentRegion) {
            0 -> {
                return len == 13
            }
            1 -> {
                return len == 8
            }
            2 -> {
                return len == 8
            }
            3 -> {
                return len == 10
            }
            else -> {
                return len == 10
            }
        }
    }

    fun isPhoneValid(): Boolean {
        // Spaces are removed first, so the region-0 check counts 11 digits rather than 13
        // characters.
        val value = etContent?.text?.toString().orEmpty().replace(" ", "")
        // An empty field counts as valid, so an untouched input raises no error.
        if (value.isEmpty()) {
            return true
        }
        val valid = when (currentRegion) {
            0 -> {
                value.length == 11
            }
            1 -> {
                value.length == 8
            }
            2 -> {
                value.length == 8
            }
            3 -> {
                value.length == 10
            }
            else -> {
                value.length == 10
            }
        }
        if (!valid) {
            return false
        }
        return true
    }

    /**
     * Shows the format error only when isPhoneValid fails and reports the same result to the
     * caller.
     */
    fun validatePhone(): Boolean {
        if (!isPhoneValid()) {
            showError("手机号码格式错误")
            return false
        }
        return true
    }

    init {
        extraView.setOnClickListener {
            areaBottomSheet.show()
        }
        setExtraView(extraView)
        title = "手机号"
        hint = "请输入手机号"
        // Numeric input type; spaces never come from the keyboard and appear only when the
        // listener below inserts them.
        KaceViewUtils.findViewById(this, R.id.edit_content, EditText::class.java).inputType = InputType.TYPE_CLASS_NUMBER
        KaceViewUtils.findViewById(this, R.id.edit_content, EditText::class.java).onTextChange { s, start, before, count ->
            if (currentRegion != 0) {
                return@onTextChange
            }

            if (s.isNullOrEmpty()) {
                return@onTextChange
            }

            // Deletion branch: the text is trimmed and the cursor moved to the end, so a space
            // left dangling after a removed digit does not stay at the tail.
            if (start > before && count == 0) {
                //删除
                KaceViewUtils.findViewById(this, R.id.edit_content, EditText::class.java).setText(s.trim())
                KaceViewUtils.findViewById(this, R.id.edit_content, EditText::class.java).setSelection(s.trim().length)
                return@onTextChange
            }

            // Rebuilds the text, keeping spaces only at original indexes 3 and 8 and inserting one
            // whenever the builder reaches length 4 or 9 without one. For example, typing "1380"
            // yields "138 0", and 11 digits end as "138 0013 8000".
            val stringBuilder = StringBuilder()
            for (i in s.indices) {
                if (i != 3 && i != 8 && s[i] == ' ') {
                    continue
                } else {
                    stringBuilder.append(s[i])
                    if ((stringBuilder.length == 4 || stringBuilder.length == 9) && stringBuilder[stringBuilder.length - 1] != ' ') {
                        stringBuilder.insert(stringBuilder.length - 1, ' ')
                    }
                }
            }

            // Text is rewritten only when grouping changed it, so a pass over already-formatted
            // text stops here.
            if (stringBuilder.toString() != s.toString()) {
                // start + 1 is the spot after the typed character. When a space now sits at start,
                // the cursor skips past it on insert or steps back on replace. For example, typing
                // "0" at start 3 into "138" gives "138 0" and index 5.
                var index = start + 1
                if (stringBuilder[start] == ' ') {
                    if (before == 0) {
                        index++
                    } else {
                        index--
                    }
                } else {
                    if (before == 1) {
                        index--
                    }
                }

                val chars = stringBuilder.toString()
                KaceViewUtils.findViewById(this, R.id.edit_content, EditText::class.java).setText(chars)
                KaceViewUtils.findViewById(this, R.id.edit_content, EditText::class.java).setSelection((chars.length == 13).ternary(13, index))
            }
        }
        // Sets the initial 13-character limit, because the setter does not run for the default
        // value 0.
        applyLengthFilter(currentRegion)
    }

}
