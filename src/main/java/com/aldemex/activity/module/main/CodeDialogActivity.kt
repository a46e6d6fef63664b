/*
 * Dialog-styled screen that shows the CodeData passed under the "data" extra: an image, text and a
 * button. The button routes to the jump URL and then closes the screen. It logs Umeng event 201 on
 * open and 202 on confirm, both with the business code and name.
 */
package com.aldemex.activity.module.main

import android.os.Bundle
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import kotlinx.android.synthetic.main.activity_code_dialog.*

class CodeDialogActivity : BaseCommonActivity() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_code_dialog
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // When the extra is missing, the views stay unfilled and only the open event is sent, with
        // null values in its map.
        val data = intent.getParcelableExtra<CodeData?>("data")
        val param = mapOf(
            "busCode" to data?.busCode,
            "busName" to data?.busName
        )
        if (data != null) {
            code_img.setHideRadiusSide(3)
            ImageLoaderProxy.getInstance().displayImage(data.pictureUrl, code_img)
            content_tv.text = data.displayContent
            confirm_btn.text = data.jumpName
            confirm_btn.setOnClickListener {
                UmengManager.onEvent(this@CodeDialogActivity, "202", param)

                RouteManager.route(this@CodeDialogActivity, data.jumpUrl)
                // Finishes after starting the route, so this dialog is not left behind the target
                // screen.
                finish()
            }
            close_btn.setOnClickListener { finish() }
        }

        // Sent whether or not data was present, after the views are set up.
        UmengManager.onEvent(this@CodeDialogActivity, "201", param)
    }

    companion object
}
