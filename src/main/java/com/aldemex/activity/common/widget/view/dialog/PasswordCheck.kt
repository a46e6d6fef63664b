/*
 * Implements SeparatedEditText's text-change and completion callbacks, but both are empty, so
 * attaching it has no effect.
 */
package com.aldemex.activity.common.widget.view.dialog

import com.kenny.separatededittext.SeparatedEditText

/**
 *@describe 密码验证
 */
class PasswordCheck : SeparatedEditText.TextChangedListener {
    override fun textChanged(changeText: CharSequence?) {
    }

    override fun textCompleted(text: CharSequence?) {
    }
}
