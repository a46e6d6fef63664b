/*
 * Collects a nickname after registration and then leaves the login flow. One updateNickName
 * request is built in initViewsAndEvents. Its observer closes the host NewLoginActivity and opens
 * RecommendHouseAct, and the confirm button sends the typed nickname through that same request.
 * The skip text button takes the same exit without any request, and back presses are consumed by
 * an empty callback registered in onCreate.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import com.aldemex.baseui.resolveThemeColor
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import kotlinx.android.synthetic.main.fragment_nickname.*

class NickNameFragment : BaseNavFragment() {

    private val viewModelLazy: Lazy<RegisterViewModel> = activityViewModels()

    // Resolved once on first access. It is null when the fragment is hosted by any other activity,
    // and the finish calls then do nothing.
    private val loginActivity: NewLoginActivity? by lazy {
        findLoginActivity()
    }

    override var mainText: CharSequence? = null
        get() = "注册成功，怎么称呼你？"

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_nickname
    }

    override fun loadData() {
    }

    override fun initViewsAndEvents() {
        // The empty map is not what gets sent; the confirm click supplies the nickname via send on
        // this same request object.
        val request = LiveModel.Builder()
            .build(this, ChaosApiService::class.java)
            .getService()
            .updateNickName(mapOf())
        // The emitted value is ignored, so any result delivered to this observer ends the flow the
        // same way.
        request.observe(this) {
            loginActivity?.finish()
            startActivity(Intent(context, RecommendHouseAct::class.java))
        }

        tips_et_nickname.apply {
            title = "昵称"
            hint = "1-8个字符，支持中英文、数字"
            // The button stays enabled only while text is present. Together with the 8-character
            // LengthFilter, this allows 1 to 8 characters, matching the hint.
            onTextChanged = {
                btn_confirm.setViewEnabled(it.isNotEmpty())
            }
            this.etContent?.filters = arrayOf(InputFilter.LengthFilter(8))
        }

        // The back arrow is hidden to match the back presses swallowed in onCreate.
        leftVisible = false
        rightTextView?.apply {
            setViewVisible(true)
            setViewEnabled(true)
            text = "跳过"
            val strTextMainColor = context.resolveThemeColor(R.attr.text_primary)
            setTextColor(strTextMainColor)
            // Skipping finishes the login activity without saving a nickname.
            setOnClickListener {
                loginActivity?.finish()
                startActivity(Intent(it.context, RecommendHouseAct::class.java))
            }
        }

        btn_confirm.run {
            setOnClickListener {
                request.withViewReplacerMode1(this@NickNameFragment)
                    .send(
                        mapOf(
                            "nickname" to tips_et_nickname.content
                        )
                    )
            }
        }

        // The keyboard is shown after a delay, and focus is requested so typed input goes into the
        // nickname field.
        AppUtils.showSoftInputDelayed(context, tips_et_nickname?.etContent)
        tips_et_nickname?.etContent?.apply {
            requestFocus()
            requestFocusFromTouch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled with an empty body and tied to this fragment's lifecycle. While
        // the fragment is started, system back does nothing, and leaving happens only through skip
        // or confirm.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    // Returning null means there is no view for the base class to use as a loading target.
    override fun getLoadingTargetView(): View? {
        return null;
    }

    private fun findLoginActivity(): NewLoginActivity? {
        return activity as? NewLoginActivity
    }
}
