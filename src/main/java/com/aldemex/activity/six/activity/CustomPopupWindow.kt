/*
 * Shows an HTML-formatted bubble above a chosen anchor in MainActivity, closes it after nine
 * seconds, and routes to a chat page when its text is tapped. show clears any earlier bubble, then
 * postShow waits on the main thread for the anchor to be laid out, measures the bubble and places
 * it at the top right of the window. A generation counter ties each posted step and timeout to one
 * show call. dismiss bumps the counter and removes every callback queued on the handler, so stale
 * retries and timeouts do nothing. setContent stores the text that show renders.
 */
package com.aldemex.activity.six.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.common.EnviManager

class CustomPopupWindow(val activity: MainActivity) {
    private val popupView: View =
        LayoutInflater.from(activity).inflate(R.layout.npc_popup_layout, null)
    private val contentTv: TextView = popupView.findViewById<TextView>(R.id.npc_popup_content)
    /**
     * Not focusable, so the bubble never takes key focus from the activity window.
     */
    private val popupWindow: PopupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, false)
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var content: String? = null
    // 每次 show 请求递增一代，用于取消上一轮的 post/布局重试链。
    private var generation: Int = 0

    init {
        // PopupWindow 本质是浮在 Activity 窗口上的轻量子窗口，默认不会在 Activity 切换时自动关闭。
        this.popupWindow.isTouchable = true
        this.popupWindow.isOutsideTouchable = false // 不消费外部点击。
        this.popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 卡片投影通过 elevation 实现。
        this.popupWindow.elevation = ConvertUtils.dp2px(8f).toFloat()

        // 宽度按屏幕动态约束。
        val horizontalMargin = ConvertUtils.dp2px(96f)
        // Clamped to at least 1 px so a very narrow screen never yields zero or a negative width.
        this.contentTv.maxWidth = (activity.resources.displayMetrics.widthPixels - horizontalMargin).coerceAtLeast(1)

        // 关闭按钮仅关闭气泡，不触发超时后的回调。
        this.popupView.findViewById<View>(R.id.npc_popup_close)?.setOnClickListener {
            dismiss()
        }
        // 点击气泡内容后跳转 NPC 页面，并立即关闭气泡。
        this.popupView.findViewById<View>(R.id.npc_popup_content)?.setOnClickListener {
            dismiss()
            val envi = EnviManager.getCurrentEnvi()
            val h5Host = EnviManager.getHost<IHost>().getEnviValue(envi.name)
            RouteManager.routeTo(activity, "${h5Host}polar-tang/chat?entry=npc&hideNavBar=true")
        }

    }

    fun show(anchorView: View, onTimeout: () -> Unit) {
        // 先关闭旧气泡，保证重叠请求不会产生多个 PopupWindow。
        dismiss()
        // generation 用于丢弃过期的布局重试链，避免旧锚点配出当前气泡的坐标。
        contentTv.setText(formatHtml(content ?: ""))
        // Reads generation after dismiss has bumped it, so this chain is the only one allowed to
        // draw or time out.
        postShow(anchorView, onTimeout, 0, generation)
    }

    private fun formatHtml(content: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content)
        }

    private fun postShow(
        anchorView: View,
        onTimeout: () -> Unit,
        attempt: Int,
        expectedGeneration: Int
    ) {
        handler.post {
            // 锚点尚未完成测量/布局时，每 50ms 重试一次，最多 10 次。
            if (expectedGeneration != generation || activity.isFinishing || activity.isDestroyed || !anchorView.isAttachedToWindow) {
                return@post
            }

            if (!anchorView.isShown || anchorView.width == 0 || anchorView.height == 0) {
                // Allows at most ten delayed retries after the first check, about half a second in
                // all. After that, the request is dropped without showing the bubble or calling
                // onTimeout.
                if (attempt < 10) {
                    handler.postDelayed({
                        postShow(anchorView, onTimeout, attempt + 1, expectedGeneration)
                    }, 50L)
                }
                return@post
            }

            // 宽度限制在屏幕宽度内。
            val maxWidth = activity.resources.displayMetrics.widthPixels - ConvertUtils.dp2px(32f)
            popupView.measure(
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // 从锚点顶边向上偏移 8dp，再按气泡尖部下移 10dp。
            val arrowTipTv = 10f // 气泡尖部偏移 10dp
            val arrowTipOffset = ConvertUtils.dp2px(arrowTipTv)
            val offsetY = ConvertUtils.dp2px(8f)
            val anchorOffsets = IntArray(2)
            anchorView.getLocationInWindow(anchorOffsets)
            val x = ConvertUtils.dp2px(16f)
            // For example, take an anchor top at 1000 px, a bubble 200 px tall, and density 3
            // (offset 24, tip 30). That gives 1000 - 200 - 24 + 30 = 806. A result below 0 is
            // clamped to 0.
            val y = (anchorOffsets[1] - popupView.measuredHeight - offsetY + arrowTipOffset).coerceAtLeast(0)
            // 以窗口坐标定位气泡，靠右上显示。
            popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.RIGHT, x, y)
            handler.postDelayed({
                // The close button and any later show both go through dismiss, so onTimeout fires
                // only when the bubble stayed up for the full nine seconds.
                if (expectedGeneration == generation && popupWindow.isShowing) {
                    dismiss()
                    onTimeout()
                }
            }, 9000L)
        }
    }

    fun setContent(content: String) {
        this.content = content
        contentTv.setText(formatHtml(content))
    }

    fun dismiss() {
        // 递增 generation 让未执行的布局重试失效，并关闭当前气泡。
        generation++
        handler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()
    }
}
