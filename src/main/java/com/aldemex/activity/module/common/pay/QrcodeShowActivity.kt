/*
 * Shows the string passed in the "data" extra as a QR code bitmap, encoded synchronously at 240 dp
 * converted to pixels. It blocks screenshots of the window and closes when the image is tapped.
 */
package com.aldemex.activity.module.common.pay

import android.os.Bundle
import android.view.WindowManager

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.libvanke.util.DisplayUtil

import kotlinx.android.synthetic.main.activity_qr_code_show.*

class QrcodeShowActivity : BaseCommonActivity() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_qr_code_show
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // 禁止截屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        val qrCode = intent.getStringExtra("data")
        val image = QRCodeEncoder.syncEncodeQRCode(qrCode, DisplayUtil.dp2px(240f))
        qrcode_img.setImageBitmap(image)
        qrcode_img.setOnClickListener {
            finish()
        }
    }
}
