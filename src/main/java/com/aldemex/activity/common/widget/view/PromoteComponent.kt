/*
 * Shows a list of promotion entries, each with a title, subtitle and a button that either claims a
 * coupon or opens a link. loadPromotions sends the query and stores its business fields. The
 * result callback filters the list and hands it to renderList, which inflates the layout and fills
 * the shared adapter. A button tap reaches onAdapterItemChildClick, which for item type 2 calls
 * claimCoupon with the stored fields and otherwise routes to the item's link. The model, request
 * and adapter are each built lazily, once per component, by companion helpers.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.CouponManager
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.model.response.CouponWinResponse
import com.aldemex.activity.module.newHome.die.card.LifecycleView
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest
import com.aldemex.libvanke.util.JsonUtil

/*
 * 大促整合组件，可以领券，也可以跳转到对应链接
 */
class PromoteComponent constructor(context: Context, attrs: AttributeSet?) :
    LifecycleView(context, attrs) {

    /**
     * These hold the last values passed to loadPromotions and are sent with every claim, so a
     * claim made before any load sends the empty defaults.
     */
    var businessType: String? = ""
    var businessId: String? = ""
    var orderFee: String? = ""

    /**
     * Building the request reads model, so the model is always built first; the context must
     * implement ViewModelStoreOwner or the cast in createModel throws.
     */
    private val modelLazy = lazy { createModel(context) }
    private val requestLazy = lazy { createRequest(this) }
    private val adapterLazy = lazy { createAdapter(this, context) }

    private val model by modelLazy
    private val promoteAdapter by adapterLazy
    private val request by requestLazy

    fun loadPromotions(
        businessType: String? = "",
        businessId: String? = "",
        orderFee: String? = ""
    ) {
        // The query nests businessId and orderFee under relevant with camelCase keys, unlike the
        // snake_case keys that claimCoupon sends.
        val params = mapOf(
            "businessType" to businessType,
            "relevant" to mapOf("businessId" to businessId, "orderFee" to orderFee)
        )

        this.businessType = businessType
        this.businessId = businessId
        this.orderFee = orderFee

        // Each call registers an observer that passes results to onRequestResult.
        request.observe(this) {
            onRequestResult(this, it)
        }
        request.showLoading(false).showErrorToast(false).send(params)
    }

    fun renderList(list: MutableList<PromoteResult>) {
        // A fresh layout is inflated on every call and replaces any earlier children, so each
        // render gets a new RecyclerView with a single item decoration while the same adapter is
        // reused.
        val view = LayoutInflater.from(context).inflate(R.layout.component_promote, null)
        val recyclerPromote = view.findViewById<RecyclerView>(R.id.recycler_promote)

        removeAllViews()
        addView(view)

        recyclerPromote.run {
            layoutManager = LinearLayoutManager(context)
            adapter = promoteAdapter
            isNestedScrollingEnabled = false
            // This adds 10.0f of spacing between rows in a transparent color.
            addItemDecoration(ItemDecorationUtil.createDecoration(context, R.color.transparent, 10.0f))
        }

        promoteAdapter.setNewInstance(list)
    }

    /**
     * Claims the coupon batch of one item, and the claim response decides where to navigate.
     */
    fun claimCoupon(item: PromoteResult) {
        val map = mapOf(
            "business_type" to businessType,
            "relevant" to mapOf("business_id" to businessId, "order_fee" to orderFee),
            "release_batch" to item.batchNo
        )
        val json = JsonUtil.toJson(map)
        CouponManager.getInstance().postCoupon(mRxManager, json, object : RxSubscriber<HttpResultNew<CouponWinResponse>>() {

            override fun onFail(throwable: Throwable?) {
                // 领取失败情况，什么都不需要做
            }

            override fun onSuccess(resultNew: HttpResultNew<CouponWinResponse>?) {
                // A null response or null data ends here without navigating.
                resultNew ?: return
                val body = resultNew.data ?: return
                val route = body.route
                val couponType = body.coupon_type
                val coupon_package_url = body.coupon_package_url

                // coupon_type 3 opens the package URL, and any other value, null included, opens
                // route.
                if (couponType == 3) {
                    // 领取到的是优惠券包
                    RouteManager.route(context, coupon_package_url)
                } else {
                    // 领取到的是常规优惠券
                    RouteManager.route(context, route)
                }
            }
        })
    }

    companion object {
        /**
         * When data is null or empty, the render is skipped and visibility is left untouched.
         * Otherwise the component is shown and null entries are dropped, so a list holding only
         * nulls still shows the component, with no rows.
         */
        private fun onRequestResult(component: PromoteComponent, it: HttpResultNew<MutableList<PromoteResult?>?>) {
            val list = it.data ?: emptyList()
            if (list.isNullOrEmpty()) return
            component.visibleOrGone(true)
            component.renderList(list.filterNotNull().toMutableList())
        }

        private fun createModel(context: Context) =
            LiveModel.Builder().build(context as ViewModelStoreOwner, ChaosApiService::class.java)

        /**
         * The request is created with an empty map, and loadPromotions supplies the real
         * parameters when it sends.
         */
        private fun createRequest(component: PromoteComponent) = component.model.getService().getPromoteCoupon(emptyMap())

        private fun createAdapter(component: PromoteComponent, context: Context) =
            object : QuickAdapter<PromoteResult>(R.layout.item_promote) {
                // The title and subtitle views are hidden when their text is null or empty, while
                // the button text is always set.
                override fun convert(holder: BaseViewHolder, item: PromoteResult) {
                    holder ?: return
                    item ?: return

                    holder.getViewOrNull<TextView>(R.id.text_title)?.apply {
                        visibleOrGone(!item.title.isNullOrEmpty())
                        text = item.title
                    }

                    holder.getViewOrNull<TextView>(R.id.text_subTitle)?.apply {
                        visibleOrGone(!item.subTitle.isNullOrEmpty())
                        text = item.subTitle
                    }

                    holder.setText(R.id.btn_next, item.buttonName)
                }
            }.apply {
                // Only taps on btn_next are forwarded to onAdapterItemChildClick.
                addChildClickViewIds(R.id.btn_next)
                setOnItemChildClickListener { adapter, view,position ->
                    onAdapterItemChildClick(component, context, adapter, view, position)
                }
            }

        private fun onAdapterItemChildClick(
            component: PromoteComponent,
            context: Context,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.getItem(position)
            // Positions whose item is not a PromoteResult are ignored.
            val promoteItem = if (item is PromoteResult) item else return
            // itemType 2 claims a coupon, and every other value, including null and the default
            // -1, routes to link.
            when (promoteItem.itemType) {
                2 -> {
                    // 直接领券，领取结果有路由信息等相关数据，需要做额外的处理
                    component.claimCoupon(promoteItem)
                }
                else -> {
                    RouteManager.route(context, promoteItem.link)
                }
            }
        }
    }
}
