/*
 * Shows a home-page section as a four-column grid of function entries inside a nested
 * RecyclerView. onViewHolderCreated must run first: it sets the grid's padding, background, layout
 * manager, spacing, click handling and the shared moreAdapter. bindContent then fills that adapter
 * with the list from buildFunctionList and sets paySuccess on UserContext's moduleReadyLiveData.
 * buildFunctionList caps the grid at twelve cells, with a "更多" entry in the last cell when there
 * are more. Each cell's width comes from the screen width.
 */
package com.aldemex.activity.module.newHome.component

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ModuleReadySuccessData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.util.DisplayUtil

class FunctionComponentMore : BaseHomeComponent() {
    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        val moreRecyclerView: RecyclerView = helper.getView(R.id.home_recycler_view)
        // The cast only works after onViewHolderCreated has set moreAdapter on this RecyclerView;
        // a missing adapter makes it throw.
        val moreAdapter = moreRecyclerView.adapter as QuickAdapter<ComponentData>
        moreAdapter.setList(buildFunctionList(item.componentData))
        // The current value is changed in place, or a new one is made when it is null, and then
        // assigned back so observers are notified either way; setValue must be called on the main
        // thread.
        UserContext.instance.moduleReadyLiveData.value = UserContext.instance.moduleReadyLiveData.value?.apply {
            paySuccess = true
        } ?: ModuleReadySuccessData(paySuccess = true)
    }

    override fun getItemViewType(): Int = HomeDataType.FUNCTIONAL_MORE.value

    override fun getLayoutRes(): Int = R.layout.home_component_function

    /**
     * A single adapter held by the component; every holder made in onViewHolderCreated attaches
     * this same instance.
     */
    var moreAdapter: QuickAdapter<ComponentData> = object :
        QuickAdapter<ComponentData>(R.layout.home_component_function_item_more) {
        override fun convert(holder: BaseViewHolder, item: ComponentData) {
            holder.setText(R.id.title_tv, item.title)
            holder.setText(R.id.sub_title_tv, item.subTitle)
            // Only an entry with an empty icon and the title "更多", like the one buildFunctionList
            // inserts, gets the local drawable; every other entry loads its icon with
            // icon_function_default as placeholder and error image.
            if ("" == item.icon && item.title == "更多") {
                holder.getView<ImageView>(R.id.img).setImageResource(R.mipmap.icon_homepage_function_more)
            } else {
                ImageLoaderProxy.getInstance().displayImage(
                    item.icon,
                    holder.getView(R.id.img),
                    R.mipmap.icon_function_default,
                    R.mipmap.icon_function_default
                )

            }


            val screenWidth = QMUIDisplayHelper.getScreenWidth(context);

            // Four cells share the screen width minus 20dp on each side, e.g. 1080px at density 3
            // gives (1080 - 2*60) / 4 = 240px.
            val itemWidth = (screenWidth - 2 * QMUIDisplayHelper.dp2px(context, 20)) / 4

            (holder.getViewOrNull(R.id.func_layout) as View?)?.let { view ->
                var layoutParams =
                    ViewGroup.LayoutParams(itemWidth, itemWidth)
                // Existing params are reused so the view keeps its height and other fields; the
                // new square params apply only when the view has none.
                if (view.layoutParams != null) {
                    layoutParams = view.layoutParams
                }

                // Adding 0dp leaves the width equal to itemWidth.
                layoutParams.width = itemWidth + QMUIDisplayHelper.dp2px(view.context, 0)
                view.layoutParams = layoutParams
            }
        }

    }

    /**
     * Returns shallow copies of the items; a null list gives an empty list.
     */
    fun buildFunctionList(oldData: List<ComponentData>?): List<ComponentData> {
        val newData: MutableList<ComponentData> = ArrayList()
        oldData?.forEach {
            newData.add(
                it.copy(
                    title = it.title,
                    subTitle = it.subTitle,
                    link = it.link,
                    buttonText = it.buttonText,
                    icon = it.icon,
                    info = it.info,
                    unit = it.unit, title1 = it.title1, title2 = it.title2, img = it.img
                )
            )
        }
        // With more than twelve items, e.g. 15, inserting at index 11 gives 16 and take(12) keeps
        // the first 11 originals plus the "更多" entry; exactly 12 items come back unchanged.
        if (newData.size > 12) {
            newData.add(
                11, ComponentData(
                    title = "更多",
                    subTitle = "",
                    link = "zze://app.example/home/function/more",
                    buttonText = "",
                    icon = "",
                    info = "",
                    unit = "",
                    title1 = "",
                    title2 = "",
                    img = "",
                    show = true
                )
            )

            return newData.take(12)
        }
        return newData
    }

    @SuppressLint("RestrictedApi")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val moreRecyclerView: RecyclerView = viewHolder.getView(R.id.home_recycler_view)
        moreRecyclerView.setPadding(
            0,
            DisplayUtil.dp2px(10f),
            0,
            DisplayUtil.dp2px(10f)
        )
        moreRecyclerView.background =
            context.getDrawable(R.drawable.bg_white_small_conner_no_outer_8dp)
        // The span count of 4 matches the divisor in the cell width and the decoration's
        // spanCount.
        moreRecyclerView.layoutManager =
            GridLayoutManager(moreRecyclerView.context, 4, RecyclerView.VERTICAL, false)
        moreRecyclerView.adapter = moreAdapter
        // Both spacings are 0, so this decoration adds no offsets.
        moreRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                DisplayUtil.dp2px(0f),
                DisplayUtil.dp2px(0f)
            )
        )

        moreAdapter.setOnItemClickListener { _, _, position ->
            val item = moreAdapter.getItem(position)
            // Logs event "17" with the tapped entry's title before navigating.
            UmengManager.onEventWithParams(
                moreRecyclerView.context,
                "17",
                mapOf(Pair("name", moreAdapter.data[position]?.title))
            )
            // For the inserted "更多" entry this opens its fixed link; other entries open their own
            // link.
            RouteManager.open(moreRecyclerView.context, item.link)
        }
    }
}
