/*
 * Runs the password reset step, with two fields for the new password and its confirmation, a
 * show-password checkbox and a confirm button. initViewsAndEvents builds one reset request up
 * front and observes it. It then wires each view to a static handler in the companion object, and
 * each handler takes the fragment and looks its views up again through requireView. A click on
 * confirm checks the new password's format and that both entries match, then sends the encrypted
 * password with the mobile number and two-phase code held in the activity-scoped ResetViewModel.
 * Any result the observer receives shows a success toast and finishes the activity.
 */
package com.aldemex.activity.module.plus.reset

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.CipherUtil
import com.aldemex.activity.common.widget.view.TipsEditText
import com.aldemex.activity.module.plus.RegexHelper
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest

class ResetPwdFragment : BaseNavFragment() {

    /**
     * Scoped to the activity, so it holds the same mobile number, two-phase code and result code
     * that other screens of that activity put there.
     */
    private val viewModel: ResetViewModel by activityViewModels()

    override var mainText: CharSequence? = null
        get() = "重置密码"

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_reset_pwd
    }

    override fun initViewsAndEvents() {
        val fragment = this
        // The request is created once with an empty map, and the real parameters are supplied
        // later by send in onConfirmClicked, so one observer serves every confirm click.
        val request = (LiveModel.Builder().build(this, ChaosApiService::class.java)
            .getService() as ChaosApiService)
            .resetPwd(mutableMapOf())
        // The handler takes no notice of the HttpResult content, so whatever this request delivers
        // is treated as success.
        request.observe(this) { onResetSuccess(fragment, it) }
        // The back action depends on resultCode from the shared view model, as decided in
        // onBackClicked.
        leftClickListener = { onBackClicked(fragment) }


        val tipsEtNew = requireView().findViewById<TipsEditText>(R.id.tips_et_new)
        tipsEtNew.title = getString(R.string.rg_reset_pwd_main_title)
        tipsEtNew.hint = getString(R.string.rg_reset_pwd_hint)
        // Caps typing and pasting at 16 characters; what counts as a valid password is checked
        // later by RegexHelper.
        tipsEtNew.etContent?.filters = arrayOf(InputFilter.LengthFilter(16))


        val tipsEtConfirm = requireView().findViewById<TipsEditText>(R.id.tips_et_confirm)
        tipsEtConfirm.title = getString(R.string.rg_reset_pwd_tips_confirm)
        tipsEtConfirm.hint = getString(R.string.rg_reset_pwd_hint_confirm)
        tipsEtConfirm.etContent?.filters = arrayOf(InputFilter.LengthFilter(16))


        val checkBox = requireView().findViewById<CheckBox>(R.id.check_box)
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onPasswordVisibilityChanged(
                fragment,
                buttonView,
                isChecked
            )
        }

        // Both fields share this watcher, and the text it receives is ignored because
        // updateConfirmButtonState reads both fields itself.
        val textWatcher = { text: String ->
            updateConfirmButtonState(fragment, text)
        }

        requireView().findViewById<TipsEditText>(R.id.tips_et_new).apply {
            onTextChanged = textWatcher
        }

        requireView().findViewById<TipsEditText>(R.id.tips_et_confirm).apply {
            onTextChanged = textWatcher
        }

        requireView().findViewById<QMUIRoundButton>(R.id.btn_confirm).setOnClickListener {
            onConfirmClicked(fragment, request, it)
        }
    }

    override fun initData() {

    }

    companion object {
        private fun onBackClicked(fragment: ResetPwdFragment) {
            // An unset resultCode is null, so it also counts as not OK and closes the whole
            // activity; only Activity.RESULT_OK steps back within the navigation graph.
            if (fragment.viewModel.resultCode.value != Activity.RESULT_OK) {
                fragment.requireActivity().finish()
            } else {
                fragment.navController.navigateUp()
            }
        }

        @JvmStatic
        private fun onResetSuccess(fragment: ResetPwdFragment, it: HttpResult<Any>) {
            fragment.showToast("密码重置成功")
            fragment.activity?.finish()
        }

        @JvmStatic
        private fun onPasswordVisibilityChanged(
            fragment: ResetPwdFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // 145: visible password text, 129: hidden password text
            val inputType = if (isChecked) 145 else 129
            // Both fields are switched together so that the checkbox always shows or hides them as
            // a pair.
            val etNew = fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_new)
                .etContent
            etNew?.let { editText ->
                editText.inputType = inputType
                // Puts the caret at the end of the text after the input type switch, so typing
                // carries on where it left off.
                editText.setSelection(editText.length())
            }
            val etConfirm = fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_confirm)
                .etContent
            etConfirm?.let { editText ->
                editText.inputType = inputType
                editText.setSelection(editText.length())
            }
        }

        @JvmStatic
        private fun onConfirmClicked(
            fragment: ResetPwdFragment,
            request: LiveRequest<*>,
            it: View?
        ) {
            // The format is checked before the match, so an invalid new password reports its error
            // on the new field even when the confirmation differs.
            if (!RegexHelper.isValidPassword(
                    fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_new).content
                )
            ) {
                fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_new).showError(
                    fragment.getString(
                        R.string.rg_password_sub_title
                    )
                )
                return
            }
            val newPwd =
                fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_new).content
            val confirmPwd =
                fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_confirm).content
            // For example, "abc123" against "abc124" shows the mismatch error on the confirm field
            // and sends nothing.
            if (newPwd != confirmPwd) {
                fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_confirm).showError(
                    fragment.getString(R.string.rg_reset_pwd_double_check_error_tips)
                )
                return
            }
            // A missing mobile number or code is sent as an empty string rather than stopping the
            // request.
            val mobile = fragment.viewModel.mobile.value ?: ""
            val twoPhaseCode = fragment.viewModel.twoPhaseCode.value ?: ""
            // The confirm field is encrypted, which at this point equals the new field because of
            // the check above.
            val cipherPwd = CipherUtil.encrypt(
                fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_confirm).content
            )
            val mobileParam = "mobile" to mobile
            val passwordParam = "new_password" to cipherPwd
            val codeParam = "two_phase_code" to twoPhaseCode
            // The keys mobile, new_password and two_phase_code form the body of the request that
            // was built in initViewsAndEvents.
            request.withViewReplacerMode1(fragment).send(mapOf(mobileParam, passwordParam, codeParam))
        }

        @JvmStatic
        private fun updateConfirmButtonState(fragment: ResetPwdFragment, cc: String) {
            // Length only, so a field holding just spaces still enables the button and is left for
            // the format check on click.
            val isEnable =
                fragment.requireView().findViewById<TipsEditText>(R.id.tips_et_new).content.length > 0 && fragment.requireView().findViewById<TipsEditText>(
                    R.id.tips_et_confirm
                ).content.length > 0

            fragment.requireView().findViewById<QMUIRoundButton>(R.id.btn_confirm)
                .setViewEnabled(isEnable)
        }
    }
}
