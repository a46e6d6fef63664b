/*
 * Full-screen barcode display: shows the data extra as a barcode image and as text grouped in
 * fours, blocks screenshots with FLAG_SECURE, and closes on any tap of the content area.
 */
package com.aldemex.activity.module.common.pay

import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.libvanke.util.DisplayUtil

class BarcodeShowActivity : BaseCommonActivity()  {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_barcode_show
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        var data = intent.getStringExtra("data")

        // Inserts three tabs after every four characters, so "12345678" shows as 1234, tabs, 5678,
        // tabs.
        findViewById<TextView>(R.id.value_tv).text = data?.trim()?.replace(Regex("(.{4})"), "$1\t\t\t")

        // The image size comes from 500dp by 130dp converted to pixels.
        val bitmap: Bitmap? =   QRCodeEncoder.syncEncodeBarcode(data, DisplayUtil.dp2px(500f), DisplayUtil.dp2px(130f), 0)
        findViewById<ImageView>(R.id.bar_code_img).setImageBitmap(bitmap)
        //点击页面关闭
        findViewById<LinearLayout>(R.id.content_layout).setOnClickListener { finish() }
    }

}
