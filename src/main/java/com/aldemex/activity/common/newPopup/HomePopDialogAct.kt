/*
 * Shows a home popup as a screen of its own: start() puts the PopBean into the launch intent, and
 * onCreate reads it back, fills the header image, titles and content, and wires the three buttons.
 * Only the right button routes to the popup's globalLink before closing; the left button and the
 * close image just close the screen.
 */
package com.aldemex.activity.common.newPopup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.databinding.LayoutHomePopupBaseBinding

/**
 * 首页弹窗：图片、标题、副标题和内容；确定按钮打开弹窗的链接，取消或关闭只关掉弹窗
 */
class HomePopDialogAct : AppCompatActivity() {

    companion object {
        private const val KEY_POP_BEAN = "pop_bean"

        @JvmStatic
        fun start(context: Context, popBean: PopBean) {
            context.startActivity(Intent(context, HomePopDialogAct::class.java).putExtra(KEY_POP_BEAN, popBean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without a PopBean has nothing to show, so the screen closes before any layout
        // is set.
        val popBean = intent.getParcelableExtra<PopBean>(KEY_POP_BEAN)
        if (popBean == null) {
            finish()
            return
        }
        val binding = LayoutHomePopupBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImageLoaderProxy.getInstance().displayImage(popBean.imageUrl, binding.imageHeader)
        // With no image URL the header is taken out of the layout, so no empty image area is left
        // above the titles.
        binding.imageHeader.visibility = if (TextUtils.isEmpty(popBean.imageUrl)) View.GONE else View.VISIBLE
        binding.textTitle.text = popBean.imageBigTitle
        binding.textSubTitle.text = popBean.imageSmallTitle
        binding.textContent.text = popBean.content

        binding.btnRight.setOnClickListener {
            RouteManager.routeTo(this, popBean.globalLink)
            finish()
        }
        binding.btnLeft.setOnClickListener { finish() }
        binding.imageClose.setOnClickListener { finish() }
    }
}
