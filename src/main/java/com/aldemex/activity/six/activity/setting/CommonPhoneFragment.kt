/*
 * Lets the user pick one of four calling areas and type a phone number, then moves on to the code
 * step with that number. The Next button is enabled only when the typed length exactly equals the
 * length required for the selected area. Picking an area in the bottom sheet updates
 * `selectedAreaIndex` and `selectedArea` together, refreshes the label, swaps the input length
 * filter and rechecks the button. Clicking Next passes the value 3 and the number, prefixed with
 * the area code for every area except index 0, as arguments of `action_2_code`.
 */
package com.aldemex.activity.six.activity.setting

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.aldemex.activity.R
import com.aldemex.activity.databinding.FragmentCommonPhoneBinding
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.activity.login.Area
import com.aldemex.activity.six.activity.login.BottomItem
import com.aldemex.activity.six.activity.login.BottomSheetDialog
import com.aldemex.activity.six.viewmodel.LoginViewModel

class CommonPhoneFragment : BaseFragment<LoginViewModel, FragmentCommonPhoneBinding>() {

    override fun getTitleText(): CharSequence {
        return "更换手机号"
    }

    override fun showTitleBar(): Boolean {
        return true
    }

    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Lazy, so `requireView()` runs only on first use, which is inside a click handler after the
     * view exists.
     */
    private val navControllerLazy = lazy { Navigation.findNavController(requireView()) }
    val navController: NavController by navControllerLazy

    /**
     * Maps an index in `areaList` to the exact digit count expected, so the order here must match
     * that list. For example, index 3 gives 10, and any index outside 0..3 falls back to 11.
     */
    private fun phoneLengthForArea(areaIndex: Int): Int = when (areaIndex) {
        0 -> 11 // 中国
        1, 2 -> 8 // 香港、澳门
        3 -> 10 // 台湾
        else -> 11
    }

    /**
     * Replaces every existing filter with a single `LengthFilter`, so typing past the limit is
     * dropped. For example, switching to index 1 caps new input at 8 characters.
     */
    private fun applyPhoneLengthFilter(areaIndex: Int) {
        val max = phoneLengthForArea(areaIndex)
        val filters = ArrayList<InputFilter>()
        filters.add(InputFilter.LengthFilter(max))
        binding.phoneEdit.filters = filters.toTypedArray()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.nextButton.isEnabled = false
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses exact equality with the current selection's length. With area 0, a
                // 10-character entry keeps Next disabled and the 11th character enables it.
                binding.nextButton.isEnabled = s.toString().length == phoneLengthForArea(selectedAreaIndex)
            }
        })

        binding.nextButton.setOnClickListener {
            LogUtils.i("isResume =${isResumed}, isVisible = ${isVisible}, ")
            val phone = binding.phoneEdit.text.toString().trim()
            // For example, with index 0 the input "13800000000" is sent as-is, while with index 1
            // the input "12345678" becomes "+85212345678".
            val finalPhone = if (selectedAreaIndex == 0) phone else (selectedArea.getArea() + phone)
            val bundle = Bundle()
            // The int under "data" and the number under "extra" become the arguments of the
            // `action_2_code` destination.
            bundle.putInt("data", 3)
            bundle.putString("extra", finalPhone)
            navController.navigate(R.id.action_2_code, bundle)
        }

        binding.areaText.text = selectedArea.getArea()
        binding.areaLayout.setOnClickListener {
            // Ignores taps unless the fragment is resumed, so the dialog is never shown through
            // `childFragmentManager` while the fragment is outside that state.
            if (!isResumed) return@setOnClickListener
            val list = ArrayList<BottomItem>(areaList.size).apply {
                // Each item's click closure captures its own index and area and updates both state
                // fields together. It then rechecks the button against the new length, because
                // text typed earlier may no longer match.
                areaList.forEachIndexed { index, area ->
                    add(
                        BottomItem(
                            null,
                            title = area.getName(),
                            click = {
                                selectedAreaIndex = index
                                selectedArea = area
                                binding.areaText.text = selectedArea.getArea()
                                applyPhoneLengthFilter(index)
                                binding.nextButton.isEnabled = binding.phoneEdit.text.toString().length == phoneLengthForArea(index)
                            }
                        )
                    )
                }
            }
            val dialog = BottomSheetDialog(list, "选择区号", false)
            dialog.show(childFragmentManager, "BottomSheetDialog")
        }
    }

    /**
     * The position of each entry is the index used by `phoneLengthForArea` and by the rule that
     * index 0 gets no prefix.
     */
    private val areaList = arrayListOf<Area>().apply {
        this.add(Area("+86", "中国(+86)"))
        this.add(Area("+852", "中国香港(+852)"))
        this.add(Area("+853", "中国澳门(+853)"))
        this.add(Area("+886", "中国台湾(+886)"))
    }

    private var selectedAreaIndex = 0
    /**
     * Property initializers run in declaration order, and `areaList` is declared above, so it is
     * already filled when this line reads index 0.
     */
    private var selectedArea: Area = areaList[selectedAreaIndex]

}
