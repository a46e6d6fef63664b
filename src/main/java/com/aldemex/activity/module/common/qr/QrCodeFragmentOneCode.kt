/*
 * Shows a QR code for the current user, refreshes it on every resume and polls the server until
 * the code is used or expires. When the network is available, fetchOneCode asks the server for a
 * code string and a poll interval, caches the string in VkSPUtils and passes both to renderQrCode.
 * When offline, the cached string is rendered instead. renderQrCode draws the bitmap and starts
 * checkStatusRepeat with the code's "v" query parameter. All these paths share checkStatusJob:
 * each one cancels the previous job before starting another, and onPause cancels it too.
 */
package com.aldemex.activity.module.common.qr

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager

import com.kanyun.kace.AndroidExtensions
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.QRCodeUtil
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.base.BaseLazyFragment2
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils

import kotlinx.android.synthetic.main.activity_qrcode.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class QrCodeFragmentOneCode : BaseLazyFragment2(), AndroidExtensions {

    /**
     * Created once per fragment instance, when the fragment is constructed.
     */
    private val apiService = HttpManager.getInstance().getApi(NewApiService::class.java)

    /**
     * The polling coroutine, or null before the first render. refreshOnResume, checkStatusRepeat,
     * onPause and the status callbacks all cancel it.
     */
    private var checkStatusJob: Job? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_qrcode
    }

    override fun lazyLoad() {

    }

    override fun getLoadingTargetView(): View? = null
    override fun initViewsAndEvents() {
        UmengManager.onEvent(requireContext(), "214")
        image_back.setOnClickListener {
            requireActivity().finish()
        }
        image_tips.setOnClickListener {
            val url = "https://activity.example/fg_activity/template?id=2323"
            RouteManager.route(requireActivity(), url)
        }
        // The union pay and open door entries are hidden here, though their click listeners are
        // still attached.
        requireView().findViewById<View>(R.id.layout_union_pay).isVisible = false
        requireView().findViewById<View>(R.id.layout_union_pay).setOnClickListener {
            val url = "https://activity.example/fg_activity/template?id=2311"
            RouteManager.route(requireActivity(), url)
        }
        layout_open_door.isVisible = false
        layout_open_door.setOnClickListener {
            RouteManager.route(requireActivity(), RouteUtil.buildRoute("/property/opendoor/list"))
        }
        // Puts an enlarged copy of the current QR drawable on top of the activity's decor view,
        // and tapping that copy removes it again. beginDelayedTransition animates both changes.
        // Nothing happens when the context is not a BaseActivity.
        iv_qr_code.setOnClickListener {
            val activity = context as? BaseActivity
            if (activity != null) {
                val rootLayout = activity.window.decorView as FrameLayout
                val dialogView =
                    LayoutInflater.from(activity).inflate(R.layout.layout_big_qrcode_one_code, null)
                dialogView.findViewById<ImageView>(R.id.qrcode).setImageDrawable((it as ImageView).drawable)
                dialogView.setOnClickListener { _ ->
                    TransitionManager.beginDelayedTransition(rootLayout)
                    rootLayout.removeView(dialogView)
                }
                TransitionManager.beginDelayedTransition(rootLayout)
                rootLayout.addView(dialogView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }
    }

    /**
     * Stops polling while the fragment is in the background, and onResume starts a fresh loop.
     */
    override fun onPause() {
        super.onPause()
        try {
            checkStatusJob?.cancel()
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()

    }

    private fun refreshOnResume() {
        // Cancels first so that a loop for the old code stops polling while the new fetch is still
        // in flight.
        checkStatusJob?.cancel()
        if (AppUtils.isNetworkAvailable(activity)) {
            fetchOneCode()
        } else {
            ToastUtils.getInstance().show("目前正处于离线模式")
            // Offline: fall back to the last cached code
            val passString = VkSPUtils.getInstance().getStringWithDefault(
                "one_qr_code_pass_string", ""
            )
            if (!StrUtil.isEmpty(passString)) {
                // The offline render uses the default 1000 ms interval, because no interval from
                // the server is cached.
                renderQrCode(passString!!)
            } else {
                ToastUtils.getInstance().show("一码通信息为空，请联网后刷新本页面")
            }
        }
    }

    /**
     * Fetch failures are ignored, so the image and any running loop stay as they were.
     */
    private fun fetchOneCode() {
        rxManager.add(apiService.getOneCode(),
            object : RxSubscriber<HttpResultNew<OneCode>>() {
                override fun onSuccess(resultNew: HttpResultNew<OneCode>) {
                    // A null codeVal becomes "" and is still cached, which overwrites the previous
                    // offline fallback.
                    val code = resultNew.getData().codeVal ?: ""
                    val roundRateMs = resultNew.getData().roundRateMs ?: 1000
                    VkSPUtils.getInstance().putString("one_qr_code_pass_string", code)
                    // The interval is clamped to at least 1000 ms: 500 gives 1000, 3000 stays
                    // 3000, and null gives 1000.
                    renderQrCode(
                        code, if (roundRateMs >= 1000) roundRateMs else 1000
                    )
                }

                override fun getLoadType(): Int
                    = 1

                override fun onFail(throwable: Throwable) {}

                override fun onEnd() {
                    super.onEnd()
                }
            })
    }

    /**
     * Any exception from building the bitmap or parsing the string shows a toast, and then no
     * polling starts.
     */
    private fun renderQrCode(qrcodeString: String, roundRateMs: Long = 1000) {
        try {
            val widthHeight = DisplayUtil.dp2px(activity, 240f)
            val qrCodeBitmap = QRCodeUtil.createQRCodeWithLogo(
                qrcodeString, widthHeight, BitmapFactory.decodeResource(
                    resources, R.drawable.icon_logo_rec
                )
            )
            iv_qr_code.setImageBitmap(qrCodeBitmap)
            image_logo.setViewVisible(false)
            // For example, "a?v=abc" polls with "abc". When "v" is missing, the loop polls with an
            // empty string.
            val codeString = Uri.parse(qrcodeString).getQueryParameter("v")
            checkStatusRepeat(codeString.orEmpty(), roundRateMs)
        } catch (e: Exception) {
            ToastUtils.getInstance().show("二维码为空！")
            e.printStackTrace()
        }
    }

    private fun checkStatusRepeat(
        codeString: String,
        rateMs: Long
    ) {
        // Each loop sends one status request and then waits rateMs, so requests start about rateMs
        // apart and do not wait for the previous reply. A new job cancels an older one before
        // replacing the reference.
        checkStatusJob?.cancel()
        checkStatusJob = lifecycleScope.launch {
            try {
                while (isActive) {
                    // With result 2 or 3 the user is routed to frontUrl, event 215 is logged with
                    // that URL, and polling stops. Any other value, including the default -1,
                    // keeps the loop running.
                    rxManager.add(apiService.checkOneCodeStatus(codeString),
                        object : RxSubscriber<HttpResultNew<ScanResult>>() {
                            override fun onSuccess(t: HttpResultNew<ScanResult>) {
                                val result = t.getData()
                                when (result.result) {
                                    2,3 -> {
                                        // 跳转授权或开门界面
                                        RouteManager.route(
                                            requireActivity(),
                                            result.frontUrl
                                        )
                                        val map = mapOf(
                                            "url" to result.frontUrl
                                        )
                                        UmengManager.onEventWithMap(requireContext(), "215", map)
                                        checkStatusJob?.cancel()
                                    }
                                    // fetchOneCode replies later, so the cancel below stops this
                                    // loop, and a new loop starts when the fetch succeeds and
                                    // renders again.
                                    4 -> {
                                        // 二维码过期, requery
                                        fetchOneCode()
                                        checkStatusJob?.cancel()
                                    }
                                    else -> {
                                    }
                                }
                            }

                            override fun onFail(throwable: Throwable) {}

                            override fun isHandleError(throwable: Throwable?): Boolean {
                                return false
                            }
                        })
                    // Cancellation takes effect at this suspension point, and the catch block
                    // swallows the resulting CancellationException.
                    delay(rateMs)
                }
            } catch (e: Exception) {
            }
        }
    }
}
