/*
 * Collects a phone number for login or, when the fragment argument "data" is true, for binding a
 * phone. The area list sets both the displayed prefix and the expected digit count. The text
 * watcher and area selection keep the next button enabled only when the entered length matches
 * that count. A next click checks the agreement, requests an SMS code through the activity-scoped
 * LoginViewModel, and then navigates to the code screen, passing the same mode flag onward.
 */
package com.aldemex.activity.six.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.widget.view.SecretCheckBoxView
import com.aldemex.activity.databinding.FragmentSixPhoneBinding
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.viewmodel.LoginViewModel

/**
 * 登录注册界面 - 手机号输入
 */
class PhoneFragment : BaseFragment<LoginViewModel, FragmentSixPhoneBinding>() {

    /**
     * Scoped to the hosting activity, so agreementChecked is shared with any fragment that gets
     * LoginViewModel from the same activity.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * When true, the title changes, the agreement checkbox is hidden, the agreement check is
     * skipped, and the bind SMS type and analytics event are used.
     */
    private var bindMode: Boolean = false
    /**
     * Lazy because requireView only succeeds once the view exists; it is first read from click
     * handlers and the SMS callback, after initView.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireView())
    }
    /**
     * Order matters: each entry's position is the index that getPhoneLength maps to a digit count,
     * so reordering or inserting entries must be matched there.
     */
    private val areaList = arrayListOf(
        Area("+86","中国(+86)"),
        Area("+852","中国香港(+852)"),
        Area("+853","中国澳门(+853)"),
        Area("+886","中国台湾(+886)"),
    )
    /**
     * Index into areaList. Index 0 means onNextClick sends the number without any prefix.
     */
    private var selectArea = 0
    private var selectedArea = areaList[selectArea]

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            bindMode = it.getBoolean("data", false)
        }

        if(bindMode) {
            binding.titleTv.text = "绑定手机号"
            binding.secretView.visibility = View.GONE
        }

        binding.backImg.setOnClickListener {
            onBackClick(it)
        }

        binding.btnNext.apply {
            isEnabled = false
        }

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only on an exact length match. For example, index 0 needs 11 characters,
                // so 10 or 12 leave the button disabled.
                binding.btnNext.isEnabled = s.toString().length == getPhoneLength(selectArea)
            }
        })

        binding.btnNext.setOnClickListener {
            onNextClick(it)
        }

        binding.secretView.setOnCheckListener { buttonView, isChecked ->
            onSecretCheckChanged(buttonView, isChecked)
        }

        SecretCheckBoxView.bindRegisterAgreement(requireActivity(), binding.secretView)
        // Restores a check that was recorded earlier in the activity-scoped model.
        if (viewModel.agreementChecked) {
            binding.secretView.setCheckBoxStatus((true))
        }

        binding.areaTv.text = selectedArea.getArea()
        binding.areaLayout.setOnClickListener {
            showAreaPicker(it)
        }
    }

    private fun onBackClick(v : View) {
        navController.navigateUp()
    }

    private fun showAreaPicker(view : View) {
        if (!isResumed) return  // Fragment未处于活动状态时不弹出

        val items = areaList.mapIndexed { index, area ->
            BottomItem(null, area.getName()) {
                // Captures the row index so the tapped row maps back to the same areaList
                // position.
                onAreaSelected(index,area)
            }
        }
        BottomSheetDialog(items, "选择区号", false).show(childFragmentManager, "BottomSheetDialog")
    }

    private fun onAreaSelected(index : Int,area: Area) {
        selectArea = index
        selectedArea = area
        binding.areaTv.text = selectedArea.getArea()

        // The max-length filter is only set on area change, so before any selection the field has
        // no length cap from this code. Text already longer than the new cap is not cut by the
        // filter, so the button state is rechecked here against the new length.
        setPhoneFilter(index)
        binding.btnNext.isEnabled = binding.phoneEdit.text.toString().length == getPhoneLength(index)
    }

    private fun setPhoneFilter(index: Int) {
        val list: ArrayList<InputFilter> = ArrayList()
        val filter = InputFilter.LengthFilter(getPhoneLength(index)) //按区号设置最大字符数
        list.add(filter)
        binding.phoneEdit.filters = list.toTypedArray()//过滤手机号
    }

    private fun getPhoneLength(index : Int) : Int {
        // Indices follow areaList: +86 needs 11 digits, +852 and +853 need 8, and +886 needs 10.
        // Any other index falls back to 11.
        return when (index) {
            0 -> {
                11
            }
            1 -> {
                8
            }
            2 -> {
                8
            }
            3 -> {
                10
            }
            else -> {
                11
            }
        }
    }

    private fun onNextClick(v: View) {
        LogUtils.i("isResume =$isResumed, isVisible = $isVisible, ")
        // In login mode, an unchecked agreement opens the privacy dialog instead. Agreeing there
        // clicks this button again, so the flow resumes here.
        if(!bindMode && !binding.secretView.isChecked()) {
            showPrivacyDialog(0)
            return
        }

        val phone = binding.phoneEdit.text.toString().trim()
        var fullPhone = phone
        // Only non-default areas get a prefix. With index 1, the area value of the +852 entry goes
        // before the 8 digits; index 0 sends the bare 11 digits.
        if(selectArea != 0) {
            fullPhone = selectedArea.getArea() + phone
        }

        // Navigation happens only inside the callback given to getSmsCode. The mode flag is
        // forwarded under the same "data" key this fragment reads.
        viewModel.getSmsCode(requireContext(),fullPhone, if(bindMode)"login_user_sns" else "login_user") {
            ToastUtils.showShort("验证码已发送")
            val bundle = Bundle().apply {
                putBoolean("data", bindMode)
            }
            navController.navigate(R.id.action_2_code, bundle)

        }
        // Logged outside the callback, so it runs on every click that passes the agreement check,
        // whether or not the callback later runs.
        UmengManager.logLogEvent(context, if(bindMode) LogEvent.New5_307 else LogEvent.New5_308)
    }

    private fun onSecretCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 记录
        mViewModel.agreementChecked = isChecked
        // Both models are updated, so the choice is kept in the activity-scoped model as well as
        // the base fragment's model.
        viewModel.agreementChecked = isChecked

        isChecked.runIfTrue {
            UmengManager.logEventByName(context, "184")
        }
    }

    /**
     * 隐私政策弹窗
     */
    private fun showPrivacyDialog(type: Int) {
        PrivacyBottomDialogDialog(confirmAction = {
            onPrivacyAgreed()
        }).show(childFragmentManager, "PrivacyBottomDialogDialog")
    }

    private fun onPrivacyAgreed() {
        binding.secretView.setCheckBoxStatus((true))
        mViewModel.agreementChecked = true
        viewModel.agreementChecked = true
        // Re-runs onNextClick. The checkbox and flags are set first so the agreement check there
        // can pass instead of reopening this dialog.
        binding.btnNext.performClick()
    }
}
