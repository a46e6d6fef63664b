/*
 * Shows the paged history of messages for one message group, chosen by the injected groupType and
 * groupName. initViews wires the status layout, pull-to-refresh, app bar fade and list, then
 * loadMessages fetches page `page`. On success, updateGroupConfig applies the group's header color
 * and background, and showListResult replaces or appends rows and advances `page`. A pull-down, a
 * RESULT_OK from the settings screen and a successful clear-all each reset `page` to 1 and reload.
 * Tapping a row marks it read, opens its content or route and logs an event; a long press asks
 * before deleting the row on the server and in the list.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.JSONUtils
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.activity.common.widget.view.LoadingRefreshFooter
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead
import com.aldemex.activity.module.main.home.msg.newmsg.adapter.MarketingAdapter
import com.aldemex.activity.six.net.NewApiService
import com.aldemex.baseui.helper.VkBottomSheetHelper
import com.aldemex.baseui.widget.dialog.CommonBottomSheetBuilder
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.imageloader.IImageLoadListener
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.varyview.CommonInteractorView
import com.aldemex.libvanke.varyview.StatusLayoutManager

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 消息类型历史消息
 *
 */
@Route(path = "/app/MsgTypeDetailListAct")
class MsgTypeDetailListAct : BaseActivity() {


    /**
     * Filled from the intent extra "groupType" by the injector; stays -1 when the extra is absent.
     * It is sent with the list request, the clear-all request and to the settings screen.
     */
    @JvmField
    @Autowired
    var groupType: Int = -1

    /**
     * Used as both titles, passed to the settings screen and reported as "type" in both logged
     * events.
     */
    @JvmField
    @Autowired
    var groupName: String? = null
    /**
     * Matched in onActivityResult so that only the settings screen's result triggers a reload.
     */
    private val settingRequestCode = 1
    // 网络API service
    private val apiService = HttpManager.getInstance().getApi(NewApiService::class.java)

    // region ===== main views / 主要视图 =====
    // 背景图 R.id.image_background , 更多按钮 R.id.image_more , 列表 R.id.recycler_msg

    // 数据与状态
    private var headerColor = "#C6D8FF"
    /**
     * The 1-based page to request next. It is set to 1 before every full reload and increased by
     * showListResult after each successful result, so page == 1 there means replace the list
     * rather than append.
     */
    private var page = 1
    /**
     * Builds the adapter on first access of `adapter`, so the listeners from createAdapter are
     * attached once.
     */
    private val adapterLazy = lazy { createAdapter() }

    val adapter: MarketingAdapter
        get() = adapterLazy.value

    private fun initViews(savedInstanceState: Bundle?) {

        val map = mapOf(
            Pair("type", groupName)
        )
        UmengManager.logEventNameWithParams(this, "205", map)

        // The status layout is built before any request is sent, so showEmpty has a target when
        // the first result comes back empty.
        initStatusLayout()
        initRefreshLayout()

        findViewById<TextView>(R.id.text_big_title).text = groupName
        findViewById<TextView>(R.id.text_title).text = groupName
        // 返回/更多按钮
        findViewById<ImageView>(R.id.image_back).setOnClickListener { onBackClick(it) }
        findViewById<ImageView>(R.id.image_more).setOnClickListener { onMoreClick(it) }
        findViewById<ImageView>(R.id.image_clear).setOnClickListener { onClearClick(it) }

        // 顶部透明度联动
        val evaluator = ArgbEvaluatorCompat()
        // verticalOffset turns more negative as the app bar collapses; updateActionBarAlpha maps
        // it to a 0..1 fade.
        findViewById<AppBarLayout>(R.id.app_bar_layout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                updateActionBarAlpha(evaluator, appBarLayout, verticalOffset)
            })

        // --- List setup / 列表初始化 ---
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_msg)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // With no item animator, the notifyItemChanged and removeAt calls below update rows
        // without animation.
        recyclerView.itemAnimator = null

        // Paging comes only from the adapter, because initRefreshLayout turns off the refresh
        // layout's own load more. The first load below passes load type 0, while later reloads
        // pass 2.
        adapter.setOnLoadMoreListener { loadMore() }

        // 初始加载
        loadMessages(0)
    }

    /**
     * 根据 AppBar 偏移动态设置 ActionBar 背景与标题透明度
     */
    fun updateActionBarAlpha(
        evaluator: ArgbEvaluatorCompat,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        try {
            // Scroll distance is taken as a fraction of the big title's height. For example, an
            // offset of -60 with a 120 px title gives 0.5, and -200 gives 1.67, which is clamped
            // to 1.0.
            var weight = Math.abs(verticalOffset) * 1.0 / findViewById<TextView>(R.id.text_big_title).measuredHeight
            if (weight < 0) {
                weight = 0.0
            } else if (weight > 1) {
                weight = 1.0
            }
            val percent = weight.toFloat()
            // Blends from transparent to headerColor by the same fraction. If headerColor cannot
            // be parsed, parseColor throws and the catch below leaves the bar as it was.
            val color = evaluator.evaluate(percent, Color.TRANSPARENT, Color.parseColor(headerColor)) as Int
            findViewById<ConstraintLayout>(R.id.actionBar_layout).setBackgroundColor(color)
            findViewById<TextView>(R.id.text_title).alpha = percent
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    // region ===== pagination & refresh / 分页与刷新 =====


    private fun initRefreshLayout() {
        val refresh = findViewById<ShakeSmartRefreshLayout>(R.id.shake_refresh)
        // Disables the layout's footer-driven paging, so only the adapter's load-more listener
        // requests further pages.
        refresh.setEnableLoadMore(false)
        // 添加头部
        val header = LoadingSmartRefreshHead(this@MsgTypeDetailListAct)
        refresh.setRefreshHeader(header)
        //创建脚布局
        val footer = LoadingRefreshFooter(this@MsgTypeDetailListAct)
        refresh.setRefreshFooter(footer)
        refresh.setOnRefreshListener { onRefreshRequested(it) }
    }

    /**
     * A pull-down starts again from the first page with load type 2.
     */
    fun onRefreshRequested(refreshLayout: RefreshLayout) {
        page = 1
        loadMessages(2)
    }

    /**
     * The given type is handed to the subscriber as its load type. onEnd stops the pull-down
     * animation whether the request succeeded or failed.
     */
    fun loadMessages(type: Int) {
        mRxManager.subscribe(
            apiService.loadTypeListAll(groupType, page),
            object : RxSubscriber<HttpResultNew<TypeListResult>>(this@MsgTypeDetailListAct) {
                override fun getLoadType() = type

                override fun onSuccess(t: HttpResultNew<TypeListResult>?) {
                    // A null response or data leaves the list untouched, though onEnd still
                    // finishes the refresh.
                    val result = t?.data ?: return
                    updateGroupConfig(result.groupConfig)
                    showListResult(result)
                }

                override fun onFail(throwable: Throwable?) {
                    // page is only above 1 after a page has loaded, so a failure here came from
                    // loading more, and the adapter's footer is told it failed.
                    if (page > 1) {
                        adapter.loadMoreFail()
                    }
                }

                override fun onEnd() {
                    super.onEnd()
                    findViewById<ShakeSmartRefreshLayout>(R.id.shake_refresh).finishRefresh()
                }
            }
        )
    }

    fun updateGroupConfig(groupConfig: GroupConfig?) {
        if (groupConfig == null) {
            return
        }
        val colorValue = groupConfig.colorValue
        // Only a non-empty value starting with '#' replaces headerColor; otherwise the previous
        // color is kept for the fade.
        if (!colorValue.isNullOrEmpty() && colorValue.startsWith("#")) {
            headerColor = colorValue
        }
        val backgroundImage = groupConfig.backgroundImage
        if (backgroundImage != null) {
            // Loads the group background with a default placeholder. Both the error and ready
            // callbacks set the view fully opaque.
            ImageLoaderProxy.getInstance().loadImage(
                backgroundImage,
                findViewById<ImageView>(R.id.image_background),
                R.mipmap.type_msg_list_default_bg,
                object : IImageLoadListener<Any> {
                    override fun onPlaceholder(placeHolder: Drawable?) {
                    }

                    override fun onSuccess(placeHolder: Drawable?, dataSource: String?) {
                    }

                    override fun onCancel() {
                    }

                    // 加载结束后背景完全显示
                    override fun onError2(errorCode: Int, message: String?) {
                        findViewById<ImageView>(R.id.image_background).alpha = 1.0f
                    }

                    override fun onResourceReady(resource: Any?, defaultDrawable: Drawable?, localPath: String?) {
                        findViewById<ImageView>(R.id.image_background).alpha = 1.0f
                    }
                }
            )
        }
    }

    /**
     * A totalCount of 0 shows the empty view without advancing page. Otherwise page 1 replaces the
     * data and later pages append, then page is increased. Loading more stays open only when this
     * batch is non-empty, the total is above 20 and itemCount is still below it. For example, with
     * a total of 45 and 20 rows shown it returns early, and once 45 are shown it calls
     * loadMoreEnd.
     */
    fun showListResult(data: TypeListResult) {
        val totalCount = data.totalCount
        // A missing totalCount is treated as non-empty, so the list is still shown.
        if (totalCount == null || totalCount != 0) {
            val list = data.msgList?.toMutableList() ?: mutableListOf()
            if (page == 1) {
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
                adapter.loadMoreComplete()
            }
            page++
            // 总数超过一页且未加载完时可继续加载
            if (list.isNotEmpty()) {
                val total = data.totalCount
                if (total != null && total > 20) {
                    if (adapter.itemCount < (data.totalCount ?: 0)) {
                        return
                    }
                }
            }
            adapter.loadMoreEnd()
            return
        }
        showEmpty("暂无消息", R.mipmap.icon_empty_msg, "", null)
    }

    // endregion

    // region ===== list/click / 列表与点击 =====
    fun loadMore() {
        loadMessages(2)
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * The settings screen receives groupType and groupName as "data_1" and "data_2"; its result is
     * handled in onActivityResult.
     */
    fun onMoreClick(view: View) {

        // 路由到设置页
        val intent = Intent(this, MsgTypeSettingAct::class.java)
        intent.putExtra("data_1", groupType)
        intent.putExtra("data_2", groupName)
        startActivityForResult(intent, settingRequestCode)
    }

    fun onClearClick(view: View) {
        // 一键清空当前类型未读
        clearUnread()
    }

    /**
     * Both listeners forward to the activity's own onItemClick and onItemLongClick.
     */
    private fun createAdapter(): MarketingAdapter {
        return MarketingAdapter().apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    this@MsgTypeDetailListAct.onItemClick(adapter, view, position)
                }
            })
            setOnItemLongClickListener(object : OnItemLongClickListener {
                override fun onItemLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ): Boolean {
                    return this@MsgTypeDetailListAct.onItemLongClick(adapter, view, position)
                }

            })
        }
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? TypeMsgItem ?: return
        // markRead sends its request before navigation, and its result updates the row later. A
        // non-empty content opens MsgContentAct with the whole item; otherwise the item's
        // actionType is routed.
        markRead(item, position)

        val content = item.content
        if (!content.isNullOrEmpty()) {
            val intent = Intent(this@MsgTypeDetailListAct, MsgContentAct::class.java)
            intent.putExtra("data", item)
            startActivity(intent)
        } else {
            // 走路由
            RouteManager.routeTo(this@MsgTypeDetailListAct, item.actionType)
        }
        uploadMark(item)
    }

    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Returns false, so the long press is not consumed, when there is no item at that
        // position; otherwise it asks for confirmation.
        val item = adapter.getItemOrNull(position) as? TypeMsgItem ?: return false
        confirmDelete(item, position)
        return true
    }

    /**
     * Mode 0 with readMsgId marks a single message read, and a missing id is sent as "". Only a
     * successful response flips readYet and redraws the row at position; a failure leaves the item
     * unread.
     */
    fun markRead(item: TypeMsgItem, position: Int) {
        if (item.readYet == true) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["readMsgId"] = item.id ?: ""
        params["mode"] = 0
        rxManager.subscribe(
            apiService.clearUnread(params),
            object : RxSubscriber<HttpResultNew<Any>>() {
                override fun onSuccess(t: HttpResultNew<Any>?) {
                    item.readYet = true
                    adapter.notifyItemChanged(position)
                }

                override fun onFail(throwable: Throwable?) {
                }
            }
        )
    }

    // 上报消息点击埋点
    fun uploadMark(item: TypeMsgItem) {
        // Runs on the main dispatcher. A brief of 15 characters is cut to its first 10. Parsed
        // extend entries are merged in and override same-named keys, because Map plus keeps
        // right-hand values.
        MainScope().launch {
            val extendMap = JSONUtils.parseMap(item.extend)
            val params = mutableMapOf(
                "type" to (groupName ?: ""),
                "id" to (item.id ?: ""),
                "busId" to (item.busId ?: ""),
                "businessType" to (item.businessType ?: ""),
                "brief" to if ((item.brief ?: "").length > 10) {
                    (item.brief ?: "").substring(0, 10)
                } else {
                    item.brief ?: ""
                }
            )
            val eventParams = if (!extendMap.isNullOrEmpty()) params + extendMap else params
            UmengManager.logEventNameWithParams(this@MsgTypeDetailListAct, "206", eventParams)
        }
    }

    // endregion

    // region ===== utils & actions / 工具与行为 =====
    private fun initStatusLayout() {
        var emptyView = layoutInflater.inflate(R.layout.layout_vary_empty_top, null)
        val builder = StatusLayoutManager.Builder(loadingTargetView)
            .setEmptyView(emptyView)
        emptyView.setBackgroundResource(R.drawable.bg_top_white_20dp)
        mInteractorView = CommonInteractorView(builder)
    }

    /**
     * Mode 1 with groupType clears every unread message in the group. On success the list reloads
     * from page 1 so the read flags refresh.
     */
    fun clearUnread() {
        val params = mutableMapOf<String, Any>()
        params["groupType"] = groupType
        params["mode"] = 1
        rxManager.subscribe(
            apiService.clearUnread(params),
            object : RxSubscriber<HttpResultNew<Any>>() {
                override fun getLoadType() = 1

                override fun onSuccess(t: HttpResultNew<Any>?) {
                    page = 1
                    loadMessages(2)
                }

                override fun onFail(throwable: Throwable?) {
                }
            }
        )
    }

    fun confirmDelete(item: TypeMsgItem, position: Int) {
        // The tip is shown at 12 dp. The first option calls onDeleteConfirmed and the second only
        // dismisses the sheet.
        val tip = SpannableString("\u5220\u9664\u540e\u5386\u53f2\u6d88\u606f\u65e0\u6cd5\u627e\u56de")
        tip.setSpan(AbsoluteSizeSpan(12, true), 0, tip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        VkBottomSheetHelper.showTwoSheetOptions(
            tip,
            R.color.text_secondary,
            null,
            "\u5220\u9664",
            R.color.info_error,
            { dialog, id -> onDeleteConfirmed(item, position, dialog, id) },
            "\u53d6\u6d88",
            { dialog -> onDeleteCancelled(dialog) },
            supportFragmentManager
        )
    }

    fun onDeleteConfirmed(
        item: TypeMsgItem,
        position: Int,
        dialog: CommonBottomSheetBuilder.CommonBottomSheet,
        id: Int?
    ) {
        dialog.dismiss()
        deleteMessage(item, position)
    }

    fun onDeleteCancelled(dialog: CommonBottomSheetBuilder.CommonBottomSheet) {
        dialog.dismiss()
    }

    /**
     * The server is called with delMsgId and mode "0". On success the row is found by the item's
     * current index rather than by the saved position, since earlier removals can shift positions.
     * onEnd runs after success or failure and shows the empty view once no items remain.
     */
    fun deleteMessage(item: TypeMsgItem, position: Int) {
        val apiService = HttpManager.getInstance().getApi(NewApiService::class.java)

        // delMsgId 要删除的消息 ID

        val params = mutableMapOf<String, Any>()
        params["delMsgId"] = item.id ?: ""
        params["mode"] = "0"
        rxManager.subscribe(
            apiService.deleteTypeMsg(params),
            object : RxSubscriber<HttpResultNew<Any>>() {
                override fun getLoadType() = 1
                override fun onSuccess(t: HttpResultNew<Any>?) {
                    // remove
                    val index = adapter.data.indexOf(item)
                    if (index >= 0) {
                        adapter.removeAt(index)
                    }
                }

                override fun onFail(throwable: Throwable?) {
                }

                override fun onEnd() {
                    super.onEnd()
                    if (adapter.itemCount == 0) {
                        showEmpty("暂无消息", R.mipmap.icon_empty_msg, "", null)
                    }
                }
            }
        )

    }

    // endregion

    // region ===== lifecycle / 生命周期 =====
    override fun getContentViewLayoutID(): Int {
        return R.layout.act_msg_type_detail_list
    }

    override fun getLoadingTargetView(): View {
        return findViewById<ShakeSmartRefreshLayout>(R.id.shake_refresh)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The status bar is made translucent with light-mode icons before the views are set up.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initViews(savedInstanceState)
    }

    override fun isARouterParamInjectHere(): Boolean {
        return true
    }

    override fun isStatusBarCustom(): Boolean {
        return false
    }

    /**
     * Only a RESULT_OK from the settings screen resets to page 1 and reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 设置页返回后刷新列表
        if (requestCode == settingRequestCode && resultCode == Activity.RESULT_OK) {
            page = 1
            loadMessages(2)
        }
    }

    // endregion
}
