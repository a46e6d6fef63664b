/*
 * Runs the device-trust check: it sends an SMS code to a phone number and submits the code the
 * user types to confirm the current device. The phone number is injected by ARouter and falls back
 * to the logged-in phone. Once the user UUID is known, the SMS request fires by itself. Each SMS
 * request starts a countdown, and partway through it a voice-code option appears. A completed code
 * is sent with the phone to uploadDeviceId. On success the activity sets the caller's optional
 * SerializableLiveData to true and finishes; on failure it shows an error tip.
 */
package com.aldemex.activity.module.user.account

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.net.SerializableLiveData
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.module.user.CaptchaUtil
import com.aldemex.activity.module.user.UserModel
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import kotlinx.android.synthetic.main.code_act_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CodeActivity : BaseCoordinatorLayoutActivity() {

    @Autowired
    @JvmField
    var phone: String? = null

    /**
     * Stays null unless the launching intent's "extra" holds a SerializableLiveData, so reporting
     * the result back is optional for callers.
     */
    private var resultLiveData: SerializableLiveData<Boolean>? = null

    private var captchaUtil: CaptchaUtil? = null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        intent.getSerializableExtra("extra").let {
            if (it is SerializableLiveData<*>) {
                // The cast is unchecked; the value type is only assumed to be Boolean.
                resultLiveData = it as SerializableLiveData<Boolean>
            }
        }
        captchaUtil = CaptchaUtil(this,
            this, mRxManager, null, null, null, "create_device", null).also { it.setupListeners(true) }
        // Resolves the number once here, so the SMS, voice and submit requests all use the same
        // value.
        phone = phone ?: UserModel.getInstance().loginPhone
        setSubTitle("我们需要对您的当前设备进行确认，验证码已发送至${if (phone !=null) phone else UserModel.getInstance().loginPhone}")
        mSubTitleTv.isSingleLine = false
        // This requires the subtitle's parent to use FrameLayout params; any other parent type
        // throws ClassCastException here.
        mSubTitleTv.layoutParams = (mSubTitleTv.layoutParams as FrameLayout.LayoutParams).also {
            it.bottomMargin = 0
        }
        // Starts hidden; startCountDown reveals it once the countdown reaches 30 or less.
        text_voice_code.visibility = View.GONE
        text_voice_code.setOnClickListener {
            VkDialogHelper.showMessageDialog(this,
                    getString(R.string.rg_verification_code_voice_dialog_title),
                    getString(R.string.rg_verification_code_voice_dialog_content),
                    getString(R.string.cancel),
                    getString(R.string.rg_verification_code_voice_dialog_positive),
                    { dialog, _ ->
                        dialog.dismiss()
                    }, { dialog, _ ->
                        dialog.dismiss()
                        // The request runs only after the user confirms the dialog's positive
                        // button; cancelling just dismisses it.
                        captchaUtil?.requestVoiceCaptchaWithCallback(phone, object: CaptchaLogic.RequestCallback{
                            override fun onFail() {
                                showCodeError()
                            }

                            override fun onSuccessEnd() {}

                            override fun onErrorEnd() {}

                            override fun success() {
                                showToast("验证码已发送")
                            }

                        })
                    })
        }

        edit_code.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textChanged(s: CharSequence?) {
                // Any edit hides a previous wrong-code tip, so the error only shows for the latest
                // submission.
                text_error_tips.setViewVisible(false)

            }

            override fun textCompleted(s: CharSequence?) {
                // Submission is driven only by this completion callback; the screen has no
                // separate submit button.
                verifyCode(s)
            }

        })

        text_common_code.setOnClickListener {
            captchaUtil?.requestSmsCaptchaWithCallback(phone, object : CaptchaLogic.RequestCallback{
                override fun onFail() {

                }

                override fun onSuccessEnd() {
                    // Both success paths start the countdown; onFail and onErrorEnd leave the
                    // button enabled for a retry.
                    startCountDown()
                }

                override fun onErrorEnd() {
                }

                override fun success() {
                    showToast("验证码已发送")
                    startCountDown()
                }

            })
        }

        // Both callbacks run the same steps, so the first code request waits until a UUID exists,
        // whether it is new or already stored.
        AppUtils.getOrCreateUserUuid(this, object : AppUtils.Callback {
            override fun onUuidCreated(uuid: String?) {
                lifecycleScope.launchWhenResumed {
                    delay(500)
                    // Clicking programmatically sends the first SMS and starts the countdown
                    // without user input.
                    text_common_code.performClick()
                    AppUtils.showSoftInputDelayed(this@CodeActivity, edit_code)
                    edit_code?.run {
                        requestFocus()
                        requestFocusFromTouch()
                    }
                }
            }

            override fun onUuidExisting(uuid: String?) {
                lifecycleScope.launchWhenResumed {
                    delay(500)
                    text_common_code.performClick()
                    AppUtils.showSoftInputDelayed(this@CodeActivity, edit_code)
                    edit_code?.run {
                        requestFocus()
                        requestFocusFromTouch()
                    }
                }
            }

        })
    }

    override fun containRefreshLayout(): Boolean {
        return false
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.code_act_layout
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    private fun startCountDown() {
        // launchWhenResumed pauses the countdown while the activity is not resumed; onCompletion
        // also runs on cancellation, so the button is re-enabled.
        lifecycleScope.launchWhenResumed {
            (59 downTo 0).asFlow().onEach {
                // flowOn moves only this upstream delay to IO. The 60 values from 59 to 0 arrive
                // one second apart, so the first label shows 59 after one second and the button
                // unlocks about 60 seconds after the start.
                delay(1000)
            }.flowOn(Dispatchers.IO).onStart {
                text_common_code.setViewEnabled(false)
            }.onCompletion {
                text_common_code.setViewEnabled(true)
                text_common_code.text = getString(R.string.rg_verification_code_get)
            }.collect {
                text_common_code.text = getString(R.string.rg_verification_code_counting_format, it)
                // from 30 seconds left on, the voice code option is shown
                if (it <= 30) {
                    // Setting visible again on each later tick has no further effect, so the views
                    // stay shown for the rest of the countdown.
                    listOf(text_flag, text_voice_code).forEach {
                        it.setViewVisible(true)
                    }
                }
            }
        }
    }

    /**
     * It is public because the voice-request callback reuses it when that request fails.
     */
    fun showCodeError() {
        // The safe call skips the update if the view lookup returns null.
        text_error_tips?.let {
            it.setViewVisible(true)
            it.text = getString(R.string.rg_verification_code_wrong_tips)
        }
    }

    private fun verifyCode(code: CharSequence?) {
        submitVerifyCode(code)
    }

    private fun submitVerifyCode(code: CharSequence?) {
        val vkApiService = HttpManager.getInstance().getApi(ChaosApiService::class.java)

        // The map's keys are the request fields the endpoint reads; an empty code is sent as an
        // empty string and a null one as null.
        val map = hashMapOf<String, String?>()
        map["mobile"] = phone
        map["verify_code"] = code?.toString()
        // Adding to mRxManager ties the subscription to the activity's subscription manager.
        mRxManager.add(vkApiService.uploadDeviceId(map as MutableMap<String, String>),object : RxSubscriber<HttpResultNew<Any>>(){

            override fun onSuccess(t: HttpResultNew<Any>?) {
                // When no LiveData was passed, success only closes the screen.
                if (resultLiveData!=null)resultLiveData?.value = true
                finish()
            }

            override fun onFail(t: Throwable?) {
                // Any request failure, including network errors, shows the same wrong-code tip.
                showCodeError()
            }
        })

    }

    override fun getTopTitle(): CharSequence {
        return "信任设备认证"
    }

}
