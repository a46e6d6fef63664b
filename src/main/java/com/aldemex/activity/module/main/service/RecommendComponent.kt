/*
 * Renders the recommend section of the service page as a horizontal list of apps. One
 * RecommendAdapter is built lazily per component and attached the first time the inner
 * RecyclerView is bound; later bindings only replace its list. Tapping an app routes to its link,
 * logs an analytics event with title and link, and then calls the injected listener.
 */
package com.aldemex.activity.module.main.service

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengEventEnum
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.module.plus.config.ServiceComponentData
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class RecommendComponent constructor(private val listener: OnItemClickListener) :
    BaseServiceComponent(ServiceComponentEnum.Recommend) {

    private val adapterLazy = lazy { createAdapter() }
    override fun getLayoutId(): Int =
        R.layout.service_component_recommend

    private val recyclerAdapter get() = adapterLazy.value

    override fun convert(helper: BaseViewHolder, item: ServiceComponentData) {
        helper.getView<RecyclerView>(R.id.recycler_view).apply {
            // Adapter, layout manager and divider are set up only while no adapter is attached, so
            // rebinding does not stack repeated item decorations.
            if (adapter == null) {
                adapter = recyclerAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(
                    ItemDecorationUtil.createDivider(
                        context,
                        R.color.transparent,
                        8f, true
                    )
                )
                recyclerAdapter.setList(item.appList)
            } else {
                (adapter as QuickAdapter<ServiceComponentData>).setList(item.appList)
            }
        }
    }

    private fun createAdapter() = RecommendAdapter().apply {
        // The position reads from this adapter's current data, so the item matches whatever list
        // setList last supplied.
        setOnItemClickListener { _, view, i ->
            val item = getItem(i)
            RouteManager.route(view.context, item.link)
            UmengManager.onEventWithMap(
                view.context, UmengEventEnum.SERVICE_RECOMMEND_CLICK,
                mapOf("title" to item.title, "link" to item.link)
            )
            listener.onItemClick(item)
        }
    }
}
