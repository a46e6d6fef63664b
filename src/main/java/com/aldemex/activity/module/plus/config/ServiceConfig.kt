package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep
import com.aldemex.activity.module.main.service.TabModule

/**
 * 服务配置数据
 */
@Keep
data class ServiceConfig(
        /** 全部应用 */
        val all_menu_list : List<TabModule>? = emptyList(),
        /** 管家服务图片 */
        val house_keeper_service_img : String? = "",
        /** 我的应用 */
        var my_menu_list : List<TabModule>? = emptyList(),
        /** 是否开启管家服务 */
        val open_housekeeper_service : Int =0,
        /** 是否开启服务 */
        val open_service : Int=0,
        /** 页面id */
        val page_id : Int = 0,
        /** 服务名称 */
        val service_name : String?="",
        /** tab标题 */
        val service_tab_title : String?="",
        /** 服务链接 */
        val service_url : String? = "",

)
