/*
 * Shows a drop-down prompt asking the user to bind a house after a server check. checkBindHouse
 * runs only when the shared-preferences changed-house flag is set and UserModel.isTestCode accepts
 * the house code. It then requests the project's bind status and shows the popup under the given
 * view when needBind is true. The flag is cleared when the request ends. The popup closes via its
 * close icon, after five seconds, or when its bind button opens BuildingSelectAct.
 */
package com.aldemex.activity.module.main

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.newHome.die.BindHouseCheck
import com.aldemex.activity.module.user.UserModel
import com.aldemex.activity.module.user.mine.BuildingSelectAct
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.VkSPUtils

class BindHousePop(val context: Context) {

    /**
     * Built on first use; the close listener reads popup only when clicked, by which time the lazy
     * value already exists.
     */
    private val popupLazy = lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bind_house, null)
        view.findViewById<View>(R.id.close_img).setOnClickListener {
            popup.dismiss()
        }
        PopupWindow(view).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A transparent background together with isOutsideTouchable lets a tap outside the
            // window dismiss it.
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
        }
    }

    val popup: PopupWindow
        get() = popupLazy.value

    fun checkBindHouse(houseCode: String, projectCode: String, projectName: String?, view: View) {
        // 切换房屋后只检查一次，请求结束时重置标记
        if (!isHouseChanged()) return
        if (!UserModel.isTestCode(houseCode)) return

        val rawService = HttpManager.getInstance().getApi(OnewoGateService::class.java)
        App.instance.rxManager.add(rawService.checkBindHouse(projectCode),
            object : RxSubscriber<HttpResultNew<BindHouseCheck?>?>() {
                override fun onSuccess(t: HttpResultNew<BindHouseCheck?>?) {
                    // The attachment check avoids anchoring the popup to a view that has left the
                    // window while the request ran.
                    t?.data?.let { if (it.needBind && view.isAttachedToWindow) showPopup(view, projectCode, projectName) }
                }

                override fun isHandleError(error: Throwable?): Boolean = false
                override fun onFail(e: Throwable?) {
                }

                // Resets the flag once the request ends, so later calls return early until
                // setHouseChanged(true) is called again.
                override fun onEnd() {
                    super.onEnd()
                    setHouseChanged(false)
                }
            }
        )
    }

    fun dismiss2() {
        popup.dismiss()
    }

    private fun showPopup(view: View, projectCode: String, projectName: String?) {
        // Dismisses first, so a second show does not stack on an already visible popup.
        if (popup.isShowing) popup.dismiss()
        PopupWindowCompat.showAsDropDown(popup, view, 0, 0, Gravity.LEFT)
        // Five-second countdown with one-second ticks; only onFinish acts, closing the popup.
        val timer = object : CountDownTimer(5 * 1000L, 1000L) {
            override fun onFinish() {
                popup.dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }

        // Reset on every show so the click uses this call's project code and name.
        popup.contentView.findViewById<View>(R.id.bind_btn).setOnClickListener {
            popup.dismiss()
            BuildingSelectAct.launch(
                view.context,
                "",
                projectName,
                projectCode
            )
        }
        timer.start()
    }

    companion object {

        fun isHouseChanged(): Boolean {
            return VkSPUtils.getInstance().getBooleanWithDefault("has_change_house", false)
        }

        fun setHouseChanged(status: Boolean) {
            VkSPUtils.getInstance().put("has_change_house", status)
        }
    }
}
