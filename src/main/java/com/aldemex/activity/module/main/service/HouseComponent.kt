/*
 * Renders the House service component in one of two modes chosen by isHouseVisible. House mode
 * applies when the user is logged in, has a main house and has an identity other than 99 or 91. It
 * shows the main house name, the user's display name, the identity name and a grid of the item's
 * appList. Otherwise the row shows the item's title and subtitle, with a button that routes to the
 * house list. Grid taps go through the companion's onAppItemClick, which routes to the tapped
 * entry's link and then notifies the constructor's listener.
 */
package com.aldemex.activity.module.main.service

import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.dataManager.UmengEventEnum
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.config.ServiceComponentData
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder

class HouseComponent(val listener: OnItemClickListener) : BaseServiceComponent(ServiceComponentEnum.House) {

    override fun convert(helper: BaseViewHolder, item: ServiceComponentData) {
        val isHouseVisible = isHouseVisible()
        // setGone hides a view when its flag is true, so house_layout shows only in the fallback
        // mode and function_layout only in house mode.
        helper.setGone(R.id.house_layout, isHouseVisible)
        helper.setGone(R.id.function_layout, !isHouseVisible)
        if (!isHouseVisible) {
            helper.setText(R.id.title_tv, item.title)
            helper.setText(R.id.info_tv, item.subTitle)
            // The confirm button reports a home click event and opens the house list route built
            // by RouteUtil.
            helper.getView<View>(R.id.confirm_btn).setOnClickListener { view -> onHomeClick(view) }
        } else {
            val userInfo = ZZEContext.getInstance().userInfo
            var nickname: String? = null
            if (userInfo != null) {
                // The display name falls back to fullname when nickname is null or empty. For
                // example, nickname "" with fullname "X" shows "X".
                nickname = if (userInfo.nickname == null || userInfo.nickname.length == 0) {
                    userInfo.fullname
                } else {
                    userInfo.nickname
                }
            }
            helper.setText(R.id.function_title_tv, ZZEContext.getInstance().mainHouse.name)
            // nickname stays null when ZZEContext has no userInfo.
            helper.setText(R.id.function_info_tv, nickname)
            helper.setText(R.id.function_info_btn, Identity.getIdentityName(ZZEContext.getInstance().identity))
            val gridView = helper.getView<GridView>(R.id.grid_view)
            // A fresh grid adapter over the current item's appList is set on each bind in house
            // mode.
            val adapter = object : CommonAdapter<ServiceComponentData>(context, R.layout.item_layout_menu, item.appList) {
                override fun convert(viewHolder: ViewHolder, item: ServiceComponentData, position: Int) {
                    ImageLoaderProxy.getInstance().displayImage(item.icon, viewHolder.getView(R.id.icon_img) as ImageView, R.drawable.default_avatar_48)
                    viewHolder.setText(R.id.title_tv, item.title)
                    viewHolder.setText(R.id.info_tv, item.subTitle)
                }
            }
            gridView.adapter = adapter
            gridView.setOnItemClickListener { adapterView, view, position, id -> onAppItemClick(adapter, this@HouseComponent, adapterView, view, position, id) }
        }
    }

    /**
     * Reads identity, login state and main-house presence from ZZEContext on each call, so the
     * mode is decided again at every bind.
     */
    fun isHouseVisible(): Boolean {
        val identity = ZZEContext.getInstance().identity
        val identityVisible = identity != 99 && identity != 91
        val isLoggedIn = ZZEContext.getInstance().isLoggedIn
        val hasMainHouse = ZZEContext.getInstance().hasMainHouse()
        return isLoggedIn && hasMainHouse && identityVisible
    }

    override fun getLayoutId(): Int {
        return R.layout.service_component_house
    }

    companion object {

        fun onHomeClick(view: View) {
            UmengManager.onEvent(view.context, UmengEventEnum.SERVICE_HOME_CLICK)
            RouteManager.route(view.context, RouteUtil.buildRoute("/user/house/list"))
        }

        fun onAppItemClick(o: CommonAdapter<ServiceComponentData>, component: HouseComponent, adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            val data = o.getItem(position)
            // Unlike FunctionComponent.onAppClick, this path sends no analytics event, and the !!
            // throws a NullPointerException if getItem returns null.
            RouteManager.route(component.context, data!!.link)
            component.listener.onItemClick(data)
        }
    }
}
