/*
 * Shows the home functional entries in a four-column grid and opens an entry's link when it is
 * tapped. The grid's data comes from ConfigModule.homeDataLiveData: on every emission, the first
 * FUNCTIONAL or FUNCTIONAL_MORE block is taken and its componentData replaces the adapter's list.
 * A tap records an analytics event carrying the entry title, then routes to the entry's link.
 */
package com.aldemex.activity.module.newHome

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.activity_home_function_more.*

@Route(path = "/home/function/more")
class HomeFunctionMoreAct : BaseToolbarActivity() {
    val quickAdapter:QuickAdapter<ComponentData> = object :
        QuickAdapter<ComponentData>(R.layout.home_component_function_item_more) {
        override fun convert(holder: BaseViewHolder, item: ComponentData) {
            holder.setText(R.id.title_tv, item.title)
            holder.setText(R.id.sub_title_tv, item.subTitle)
            ImageLoaderProxy.getInstance().loadImage(item.icon,holder.getView<ImageView>(R.id.img))

            // Each cell is a quarter of the screen width minus 20dp on both sides; for example, a
            // 1080px screen at density 3 gives (1080 - 2 * 60) / 4 = 240px, matching the 4 spans
            // set below.
            val servicesItemWidth =
                (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(
                    context,
                    20
                ) * 2) / 4
            holder.getViewOrNull<View>(R.id.func_layout)?.let {
                // Existing layout params are reused and only their width is changed; new square
                // params are created only when the view has none.
                val params =
                    if (it.layoutParams != null) it.layoutParams else ViewGroup.LayoutParams(
                        servicesItemWidth,
                        servicesItemWidth

                    )
                params.width = servicesItemWidth + QMUIDisplayHelper.dp2px(it.context, 0)
                it.layoutParams = params
            }
        }
    }
    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_home_function_more
    }

    override fun getTopTitle(): CharSequence? {
        return "精选服务"
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {

        quickAdapter.setOnItemClickListener { adapter, view, position ->
            val item = quickAdapter.getItem(position)
            val data = quickAdapter.getData()[position]
            // Event "17" is sent before routing, with the tapped entry's title as name.
            UmengManager.onEventWithParams(this,"17",mapOf("name" to data?.title))
            RouteManager.route(this,item.link)
        }

        func_more_rv.setPadding(0, DisplayUtil.dp2px(10f), 0, DisplayUtil.dp2px(10f))
        func_more_rv.adapter = quickAdapter
        func_more_rv.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)

        ConfigModule.homeDataLiveData.observe(this){
            val functionalCmp = mutableListOf<HomeData>()
            it.forEach {hd->
                if (listOf(HomeDataType.FUNCTIONAL_MORE,HomeDataType.FUNCTIONAL).contains(hd.homeDataType)) {
                    functionalCmp.add(hd)
                }
            }
            // When no block matches, get(0) throws and the exception is swallowed, leaving the
            // grid's previous list in place.
            try {
                quickAdapter.setNewInstance(functionalCmp.get(0).componentData)
            }catch (e:Exception){
            }
        }
    }


}
