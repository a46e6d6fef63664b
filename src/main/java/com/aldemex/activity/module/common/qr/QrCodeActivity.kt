/*
 * Shows a full-screen QR code page that is reached through the ARouter path. Its layout is a
 * single frame that holds QrCodeFragmentOneCode.
 */
package com.aldemex.activity.module.common.qr

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.BrightnessUtils
import com.aldemex.libvanke.base.BaseActivity

@Route(path = "/app/QrCodeActivity")
class QrCodeActivity : BaseActivity() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_qrcode_frame
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // Sets the screen to 80% brightness and makes the status bar translucent with dark icons.
        BrightnessUtils.setBrightness(this, 0.8f)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        val qrCodeFragment = QrCodeFragmentOneCode()

        // The fragment is added right away, and no exception is raised even if the state has
        // already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.frame, qrCodeFragment).commitNowAllowingStateLoss()
    }

    override fun isStatusBarCustom(): Boolean {
        return false
    }

}
