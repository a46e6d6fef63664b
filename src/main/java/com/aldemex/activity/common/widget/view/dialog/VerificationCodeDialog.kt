/*
 * Shows a form for entering a verification code: an optional title and subtitle, an input capped
 * at codeLength characters, cancel and confirm buttons, and an action view that counts down before
 * it offers a resend. initView reads the configurable properties once, when onCreateDialog builds
 * the view, so they must be set before the dialog is created. onStart then runs the countdown,
 * which keeps the action view disabled until it finishes.
 */
package com.aldemex.activity.common.widget.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.aldemex.activity.R
import com.aldemex.activity.common.ext.clearText
import com.aldemex.activity.common.ext.getTrimmedText
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class VerificationCodeDialog : DialogFragment() {

    /**
     * 标题
     */
    var title: CharSequence? = "手机验证码"

    /**
     * 副标题
     */
    var subTitle: CharSequence? = "验证码已发送至"

    /**
     * 取消按钮文本
     */
    var cancelText: CharSequence? = "取消"

    /**
     * 确认按钮文本
     */
    var confirmText: CharSequence? = "确定"

    /**
     * 提示文本
     */
    var hintText: CharSequence = "输入验证码"

    /**
     * 重新发送验证码
     */
    var resendText: CharSequence? = "重新发送"

    /**
     * 验证码长度
     * 最大
     */
    var codeLength: Int = 6

    /**
     * The second argument receives the trimmed text of the code input, not a value kept on the
     * fragment.
     */
    var onConfirmListener: ((dialog: Dialog?, phone: String) -> Unit)? = null

    var onCancelListener: ((dialog: Dialog?) -> Unit)? = null

    var onActionListener: (() -> Unit)? = null

    /**
     * 确认与取消事件中是否自动关闭对话框
     */
    var dismissOnAction: Boolean = false

    /**
     * 倒计时秒
     */
    var countDownSeconds: Int = 60

    /**
     * 副标题后缀
     */
    var subTitleSuffix: CharSequence? = ""

    /**
     * Kept so that onStart can tell whether a countdown is still running.
     */
    private var countDownJob: Job? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Runs after onCreateDialog has set the content view, so the action view can be found
        // through the window. A countdown that is still running is not started again.
        if (countDownJob?.isActive != true) {
            startCountDown()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogView = layoutInflater.inflate(R.layout.dialog_verification_code, null)
        initView(dialogView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(dialogView)
        return dialog
    }

    private fun initView(view: View) {

        view.findViewById<TextView>(R.id.text_title).apply {
            setViewVisible(title != null)
            text = title
        }

        view.findViewById<TextView>(R.id.text_subTitle).apply {
            setViewVisible(subTitle != null)
            text = "${subTitle}${subTitleSuffix}"
        }


        view.findViewById<EditText>(R.id.et_code).apply {
            // Typed or pasted text is cut to codeLength characters, so with the default of 6 a
            // seventh character is dropped.
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Confirm is enabled only at exactly codeLength characters after trimming;
                    // "12345 " trims to 5 and leaves it disabled.
                    view.findViewById<TextView>(R.id.text_confirm).isEnabled =
                        s?.trim()?.length == codeLength
                }
            })
        }

        view.findViewById<TextView>(R.id.text_cancel).apply {
            text = cancelText
            setOnClickListener {
                // Passes the fragment's current dialog, which may be null. Dismissal happens only
                // when dismissOnAction is true.
                onCancelListener?.invoke(dialog)

                if (dismissOnAction) {
                    dialog?.dismiss()
                }
            }
        }
        view.findViewById<TextView>(R.id.text_confirm).apply {
            text = confirmText
            setOnClickListener {
                onConfirmListener?.invoke(dialog, view.findViewById<EditText>(R.id.et_code).getTrimmedText())
                if (dismissOnAction) {
                    dialog?.dismiss()
                }
            }
        }

        // The input is cleared before the listener runs. Clicking here does not restart the
        // countdown, which only onStart starts.
        view.findViewById<TextView>(R.id.text_action).setOnClickListener {
            view.findViewById<EditText>(R.id.et_code).clearText()

            onActionListener?.invoke()
        }
    }

    private fun startCountDown() {
        // The inflated view is not stored, so the action view is found again through the window's
        // decor view. It may be null, so later text updates use safe calls.
        val actionView =
            dialog?.window?.decorView?.findViewById<TextView>(R.id.text_action)

        // The block runs only while the fragment is resumed and is cancelled with the lifecycle.
        // countDownSeconds downTo 0 yields 61 values for 60, and each is emitted after a
        // one-second delay on the Default dispatcher. So "60秒后重新发送" appears after one second, and
        // the whole run lasts about 61 seconds.
        countDownJob = lifecycleScope.launchWhenResumed {
            (countDownSeconds downTo 0)
                .asFlow()
                .onEach { delay(1000) }
                .flowOn(Dispatchers.Default)
                .onStart {
                    actionView.setViewEnabled( false)
                }
                .onCompletion {
                    // onCompletion runs when the count ends and also when it is cancelled, so the
                    // action view is re-enabled and shows resendText either way.
                    actionView.setViewEnabled( true)
                    actionView?.text = resendText
                }
                .collect { actionView?.text = "${it}秒后重新发送" }
        }
    }

}
