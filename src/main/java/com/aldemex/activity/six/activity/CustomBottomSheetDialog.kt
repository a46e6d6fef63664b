/*
 * Shows a non-draggable bottom sheet with a greeting title, a list of suggested questions and an
 * optional door-opening icon. onCreate inflates the layout, wires the views, pins the sheet
 * expanded, asks the server for a summary to replace the greeting, and watches the access config
 * to show or hide the door icon. Tapping a tip, or the message line, dismisses the dialog and
 * opens the chat page on the current environment's host. The host page decides which tips appear
 * by calling setTips.
 */
package com.aldemex.activity.six.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.util.DisplayUtil
import kotlin.reflect.full.createInstance

class CustomBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BaseDialogTheme) {

    /**
     * Lazy, so setTips works even before onCreate; initViews later attaches this same adapter to
     * the recycler view.
     */
    private val itemAdapter by lazy { createItemAdapter(context) }

    /**
     * Kept as fields so the config observer and the summary callback can update the views after
     * initViews; they stay null if the layout lacks these ids.
     */
    private var doorImg: ImageView? = null
    private var titleView: TextView? = null

    /**
     * Written as an extension so getItem reads from the tapped adapter; the dialog is dismissed
     * before routing, and the tip text is logged as the event's title parameter.
     */
    private fun TipsAdapter.onTipItemClick(context: Context, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismiss()
        val title = getItem(position)
        // The tip text is encoded before it is appended to the query string, so characters such as
        // & or = in a tip stay part of the question.
        RouteManager.routeTo(context, currentHostUrl() + "polar-tang/chat?ask=${Uri.encode(title)}&hideNavBar=true")
        UmengManager.logLogEventWithParams(context, LogEvent.New5_370, mapOf("title" to title))

    }

    // 当前环境的主机地址，缓存中没有对应主机时创建并缓存
    private fun currentHostUrl(): String {
        val envi = EnviManager.getCurrentEnvi()
        // Only the first call creates the host by reflection and stores it under the class name;
        // later calls reuse the cached instance.
        val host = EnviManager.hostCache.getOrPut(IHost::class.java.name) { IHost::class.createInstance() }
        return host.getEnviValue(envi.name)
    }

    private fun initViews() {
        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDecorationUtil.createDivider(context, R.color.translucent, 6f))
            this.adapter = itemAdapter
        }
        // The fixed greeting stays unless loadAISummary returns usable content.
        titleView = findViewById<TextView>(R.id.tv_title)?.apply { text = "嗨！我是可可" }

        // 开门入口
        doorImg = findViewById<ImageView>(R.id.door_img)?.apply {
            // Sets the starting visibility from the current value, and a missing value hides the
            // icon; the observer in onCreate keeps it in sync afterwards.
            val accessConfigData = ConfigModule.accessConfigLiveData.value
            val hasAccessConfig = accessConfigData?.hasAccessConfig() ?: false
            visibility = if (hasAccessConfig) View.VISIBLE else View.GONE

            setOnClickListener {
                dismiss()
                // Qualified because inside the ImageView's apply block a bare context would be the
                // view's.
                RouteManager.routeTo(this@CustomBottomSheetDialog.context, RouteUtil.buildRoute("/property/opendoor/list"))
                UmengManager.logLogEvent(this@CustomBottomSheetDialog.context, LogEvent.New5_371)
            }
        }

        // 关闭点击
        findViewById<View>(R.id.close_img)?.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tips_msg_tv)?.setOnClickListener {
            dismiss()
            // Opens the same chat page as a tip, but with no ask parameter.
            RouteManager.routeTo(context, currentHostUrl() + "polar-tang/chat?hideNavBar=true")
        }
    }

    /**
     * Runs without a loading indicator. The reply replaces the title only while the dialog is
     * still showing and isDefault is explicitly false, so a null flag keeps the greeting.
     */
    private fun loadAISummary() {
        UserStore.viewModel.request(
            { getApiService().getAIMessage() },
            { content ->
                if (isShowing && content != null && content.isDefault == false) {
                    titleView?.text = content.content
                }
            },
            showLoading = false
        )
    }

    fun setTips(content: List<String>) {
        itemAdapter.setList(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set first, because initViews and setupBottomSheet look up views
        // inside it.
        setContentView(R.layout.home_tips_layout)
        initViews()
        setupBottomSheet()
        loadAISummary()
        // Bound to the dialog's lifecycle, so updates stop once it is destroyed.
        ConfigModule.accessConfigLiveData.observe(this) {
            LogUtils.d("AppViewModel", "tips viewModel.accessConfigData observe ${GsonUtils.toJson(it)}")
            doorImg?.visibility = if (it?.hasAccessConfig() == true) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()

        window?.apply {
            attributes?.apply {
                // For example, a 1080 px screen at density 3 gives 1080 - 72 = 1008 px.
                width = DisplayUtil.getScreenWidth() - ConvertUtils.dp2px(24f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            // Adds 53 dp of empty space below the sheet.
            decorView.setPadding(0, 0, 0, ConvertUtils.dp2px(53f))
        }
    }

    private fun setupBottomSheet() {
        findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            BottomSheetBehavior.from(view).apply {
                // The sheet cannot be swiped away or collapsed.
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
                skipCollapsed = true
            }
        }
    }

    private fun createItemAdapter(context: Context): TipsAdapter {
        return TipsAdapter().apply {
            setOnItemClickListener { adapter, view, position -> onTipItemClick(context, adapter, view, position) }
        }
    }

}
