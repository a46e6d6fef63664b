/*
 * Shows the user's paged list of parcels, with a scan button, a virtual-address card and a
 * service-agreement link in the title bar. loadData first makes sure the privacy consent flag is
 * set, either from preferences or from the server plus a consent screen, and only then calls
 * loadExpressList. Pull-to-refresh and load-more also go through loadExpressList. currentPage is
 * shared between loadExpressList's success callback and onLoadMore, so each successful response
 * decides which page is requested next. The address card follows a live value held in UserContext
 * and is redrawn whenever that value changes.
 */
package com.aldemex.activity.module.plus.express

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIDrawableHelper
import com.qmuiteam.qmui.util.QMUISpanHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.FengChaoApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setBold
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout
import com.aldemex.activity.model.response.UserFengChaoStatusResponse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.fengchao.PrivacyPersonalInfoAct
import com.aldemex.activity.module.newHome.model.AddressData
import com.aldemex.activity.module.plus.ExpressDetail
import com.aldemex.activity.module.plus.ExpressPage
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.plus.express.adapter.ExpressAdapter
import com.aldemex.baseui.getAttrColor
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.VkSPUtils
import com.aldemex.libvanke.varyview.CommonInteractorView
import com.aldemex.libvanke.varyview.IInteractorView

class ExpressMainFragment : BaseNavFragment() {
    /**
     * Assigned in initViewsAndEvents. Every list callback uses it, so it must be set before any
     * response arrives.
     */
    private lateinit var expressAdapter: ExpressAdapter
    /**
     * Next page to request on load-more. It only moves after a successful response, so a failed
     * request leaves it unchanged and the same page is requested again.
     */
    private var currentPage = 1
    /**
     * Sent to the server as the page size, and also used as the threshold for spotting the last
     * page.
     */
    private val pageSize = 10

    override fun getInteractorView(content: View?): IInteractorView? {
        return object: CommonInteractorView(requireActivity(), content) {
            /**
             * Reshapes the shared empty view before showing it. Content is pinned to the top, 44dp
             * down. The icon, message and button each appear only when given a usable value: an
             * icon id above zero, non-empty text, and for the button both text and a listener. The
             * schedule line is always hidden. With no layout manager, nothing is shown.
             */
            override fun showEmpty(
                msg: String?,
                imgResId: Int,
                btnText: String?,
                listener: View.OnClickListener?
            ) {
                val tmp = layoutManager ?: return
                val layout = tmp.getEmptyView()
                val parentLayout = layout?.findViewById<LinearLayout>(R.id.parent_layout)
                if (parentLayout != null) {
                    parentLayout.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    (parentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DisplayUtil.dp2px(44f)
                    val ivTips = parentLayout.findViewById<ImageView>(R.id.message_icon)
                    if (imgResId > 0) {
                        ivTips.visibility = View.VISIBLE
                        ivTips.setImageResource(imgResId)
                    } else {
                        ivTips.visibility = View.GONE
                    }

                    val tvTips = parentLayout.findViewById<TextView>(R.id.message_tv)
                    if (!TextUtils.isEmpty(msg)) {
                        tvTips.visibility = View.VISIBLE
                        tvTips.text = msg
                    } else {
                        tvTips.visibility = View.GONE
                    }
                    parentLayout.findViewById<TextView>(R.id.schedule_info_tv).visibility = View.GONE
                    val btnTry = parentLayout.findViewById<Button>(R.id.refresh_btn)
                    if (!TextUtils.isEmpty(btnText) && listener != null) {
                        btnTry.text = btnText
                        btnTry.visibility = View.VISIBLE
                        btnTry.setOnClickListener(listener)
                    } else {
                        btnTry.visibility = View.GONE
                    }
                }
                tmp.showEmpty()
            }
        }
    }

    /**
     * Looks up the container in the current view, so this is null until the view has been created.
     */
    override fun getLoadingTargetView(): View? {
        return view?.findViewById<LinearLayout>(R.id.layout_express_container)
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_express_main

    override fun initViewsAndEvents() {
        val context = context ?: return
        // When rightTextView is null, the agreement link is simply not set up.
        rightTextView?.run {
            text = "服务协议"
            setVisible(true)
            setBold(this, true)
            setTextColor(getAttrColor(context, R.attr.text_primary))
            setOnClickListener { openServiceProtocol(this, it) }
        }
        setContentBackgroundColor(getAttrColor(context, R.attr.bg_second))
        initRefresh(requireView().findViewById(R.id.smartRefreshLayout))
        requireView().findViewById<ShakeSmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            onRefreshList(it)
        }
        requireView().findViewById<TextView>(R.id.text_more).setOnClickListener {
            openVirtualAddress(it)
        }
        val scanText = QMUISpanHelper.generateSideIconText(
            true, 0,
            getString(R.string.express_scan), QMUIDrawableHelper.getVectorDrawable(context, R.drawable.ic_theme_scan)
        )

        requireView().findViewById<QMUIRoundButton>(R.id.btn_scan).setText(scanText)
        requireView().findViewById<QMUIRoundButton>(R.id.btn_scan).setOnClickListener {
            openScan(it)
        }
        // Item clicks open the detail screen. Reaching the end of the list requests currentPage.
        expressAdapter = ExpressAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onExpressItemClick(adapter, view, position)
            }
            setLoadMoreListener {
                onLoadMore()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_express).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = expressAdapter
            addItemDecoration(ItemDecorationUtil.createDivider(this.context, R.color.transparent, 10f, false))
        }

    }

    /**
     * The address observer is tied to this fragment's lifecycle. The list only loads once consent
     * is known: a cached true flag loads at once, and otherwise checkPrivacyStatus asks the server
     * first.
     */
    override fun loadData() {
        UserContext.instance.addressDataLiveData.observe(this) {
            bindAddress(it)
        }

        if (!VkSPUtils.getInstance().getBooleanWithDefault("PrivacyPersonalInfoAct_status", false)) {
            checkPrivacyStatus()
        } else {
            loadExpressList()
        }
    }

    /**
     * Handles the result of the consent screen started by checkPrivacyStatus. The request code is
     * not checked, so any OK result reloads from page 1 and any other result closes the hosting
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            loadExpressList()
        } else {
            activity?.finish()
        }
    }

    private fun openServiceProtocol(view: TextView, it: View) {
        RouteManager.route(view.context, "https://service.example/serviceProtocol.html")
    }

    /**
     * Pull-to-refresh reloads from page 1, with the same load type as load-more.
     */
    private fun onRefreshList(it: RefreshLayout) {
        loadExpressList(loadType = 2)
    }

    private fun openVirtualAddress(view: View) {
        navController.navigate(R.id.action_2_virtualAddress)
    }

    private fun openScan(view: View) {
        UmengManager.onEvent(context, "95")
        RouteManager.route(requireContext(), RouteUtil.buildRouteFromPath("/common/scan_qr"))
    }

    /**
     * The cast assumes every adapter item is an ExpressDetail. Its expresse_id is passed as the id
     * parameter of the detail route.
     */
    private fun onExpressItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ExpressDetail
        RouteManager.route(activity, RouteUtil.buildRouteWithParam("/app/ExpressDetailAct", "id", item.expresse_id))
    }

    private fun onLoadMore() {
        loadExpressList(currentPage, 2)
    }

    /**
     * Requests one page and merges it into the adapter. Page 1 replaces the data and shows the
     * empty state if nothing came back, while later pages are appended. The load type is handed to
     * RxSubscriber through getLoadType.
     */
    private fun loadExpressList(page: Int = 1, loadType: Int = 2) {
        val expressHttpManager =
            HttpManager.getInstance().getApi<FengChaoApiService>(FengChaoApiService::class.java)
        val expressList = expressHttpManager.getExpressList(pageSize, page)
        rxManager.add(expressList, object : RxSubscriber<HttpResultNew<ExpressPage>>(this@ExpressMainFragment) {
            override fun onSuccess(t: HttpResultNew<ExpressPage>?) {
                // currentPage is set to the page just loaded and then advanced by one at the end.
                // For example, a successful page 1 leaves it at 2 for the next load-more.
                currentPage = page
                //数据加载成功
                val dataList = t?.data?.items ?: emptyList<ExpressDetail>()
                // A missing body counts as zero items and a total of zero.
                val count = t?.data?.count ?: 0
                if (page == 1) {
                    expressAdapter.setNewInstance(dataList.toMutableList())
                    if (dataList.isEmpty()) {
                        showEmpty("暂无快递", R.mipmap.icon_empty_contentx, null, null)
                    }
                } else {
                    expressAdapter.addData(dataList)
                }

                Log.i(logTag(), "onSuccess: ${dataList.size}  $pageSize  ${expressAdapter.itemCount} ${expressAdapter.data.size} $count")
                // Either condition marks the end of the list. With count 23, the third page brings
                // 3 items (fewer than 10) and loading stops. With count 20, the second page brings
                // the total to 20 and loading stops without requesting an empty third page.
                if (dataList.size < pageSize || expressAdapter.data.size == count) {
                    expressAdapter.endLoadMore()
                }

                // The scan row shows only when the list holds at least one item.
                requireView().findViewById<View>(R.id.layout_scan).setVisible(expressAdapter.itemCount != 0)
                currentPage += 1

            }

            // On failure the scan row is hidden, and both load-more and the refresh indicator are
            // stopped.
            override fun onFail(throwable: Throwable?) {
                requireView().findViewById<View>(R.id.layout_scan).setVisible(false)
                expressAdapter.endLoadMore()
                requireView().findViewById<ShakeSmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            }

            override fun isHandleError(throwable: Throwable?): Boolean {
                return super.isHandleError(throwable)
            }

            // Shared cleanup for both outcomes: the load-more footer is reset and the refresh
            // spinner is stopped.
            override fun onEnd() {
                super.onEnd()
                expressAdapter.completeLoadMore()
                requireView().findViewById<ShakeSmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            }

            override fun getLoadType(): Int {
                return loadType
            }

        })
    }

    /**
     * Asks the server whether consent was given and caches the answer under the same preferences
     * key that loadData reads. A missing status counts as false. True loads the list. False opens
     * the consent screen with request code 3, and its result arrives in onActivityResult. A failed
     * request closes the activity.
     */
    fun checkPrivacyStatus() {
        val chaoApiService =
            HttpManager.getInstance().getApi<FengChaoApiService>(FengChaoApiService::class.java)

        rxManager.add(chaoApiService.getUserFengChaoStatus(),
            object :
                RxSubscriber<HttpResultNew<UserFengChaoStatusResponse>>() {
                override fun onFail(throwable: Throwable?) {
                    activity?.finish()
                }

                override fun onSuccess(t: HttpResultNew<UserFengChaoStatusResponse>?) {
                    val status = t?.data?.status ?: false
                    VkSPUtils.getInstance().put("PrivacyPersonalInfoAct_status", status)
                    if (status) {
                        loadExpressList()
                    } else {
                        val intent =
                            Intent(activity, PrivacyPersonalInfoAct::class.java)
                        startActivityForResult(intent, 3)
                    }
                }
            })
    }

    /**
     * A null value hides the virtual-address card. Otherwise the card is shown and its text is
     * rebuilt from the address parts.
     */
    private fun bindAddress(data: AddressData?) {
        if (data == null) {
            requireView().findViewById<QMUIRoundConstraintLayout>(R.id.layout_virtual).setVisible(false)
            return
        } else {
            requireView().findViewById<QMUIRoundConstraintLayout>(R.id.layout_virtual).setVisible(true)
            // The address parts are joined with no separator in the order province, city, area,
            // main-house building name, full address. A null part is left out.
            requireView().findViewById<QMUIRoundConstraintLayout>(R.id.layout_virtual).findViewById<TextView>(R.id.text_virtual).text = listOf(
                data.province,
                data.city,
                data.area,
                ZZEContext.getInstance().getMainHouse()?.buildingName,
                data.fullAddress ?: ""
            ).filterNotNull().joinToString("")
        }
    }
}
