/*
 * Shows the home's function shortcuts as a two-column grid. onViewHolderCreated attaches this
 * provider's FunctionComponentQuickAdapter, spacing and click routing, and bindContent pushes the
 * item's componentData into that adapter and marks the module as ready in UserContext.
 */
package com.aldemex.activity.module.newHome.component

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ModuleReadySuccessData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.util.DisplayUtil

class FunctionComponent : BaseHomeComponent() {
    /**
     * One adapter per provider instance; every holder this provider creates is given this same
     * object.
     */
    var quickAdapter: QuickAdapter<ComponentData> = FunctionComponentQuickAdapter()

    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        (helper.getView(R.id.home_recycler_view) as RecyclerView).apply {
            // Reads back the adapter set in onViewHolderCreated, which is the quickAdapter field.
            val quickAdapter = adapter as QuickAdapter<ComponentData>
            quickAdapter.setList(item.componentData)
            // Reuses the current ModuleReadySuccessData or creates one, sets paySuccess, and
            // assigns it back, so LiveData observers are notified even when the same object is
            // reassigned.
            UserContext.instance.moduleReadyLiveData.value = (UserContext.instance.moduleReadyLiveData.value ?:ModuleReadySuccessData()).apply {
                paySuccess=true
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.home_component_function

    override fun getItemViewType(): Int = HomeDataType.FUNCTIONAL.value

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.home_recycler_view).apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            adapter = quickAdapter
            addItemDecoration(
                GridSpaceItemDecoration(2, DisplayUtil.dp2px(10f), DisplayUtil.dp2px(8f))
            )
            // Logs event "17" with the tapped item's title, then navigates to its link.
            quickAdapter.setOnItemClickListener { adapter, view, position ->
                val componentData = quickAdapter.getItem(position)
                UmengManager.onEvent(
                    context,
                    "17",
                    mapOf("name" to quickAdapter.data.get(position)?.title)
                )
                RouteManager.navigate(context, componentData.link)
            }
        }
    }
}
