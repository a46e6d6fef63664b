/*
 * Holds the service-menu state shared by ModuleEditActivity and LoadServiceConfigSubscriber in one
 * singleton: LiveData for the config, the user's menus and all menus. loadAllMenus first publishes
 * the config cached for the current project, then requests a fresh one, whose subscriber caches
 * and republishes it. updateMyMenus sends the chosen menu ids to the server and reports success
 * with a toast.
 */
package com.aldemex.activity.module.main.service

import com.google.gson.reflect.TypeToken
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.config.ServiceConfig
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils

object ModuleTabManager {
    val myMenusLiveData by lazy {
        StrictLiveData<MutableList<TabModule>>()
    }
    val allMenusLiveData by lazy { StrictLiveData<MutableList<TabModule>>() }
    val configLiveData by lazy {
        StrictLiveData<ServiceConfig>()
    }
    /**
     * One manager from RxManagerPool carries both the load request and the save request.
     */
    val rxManager by lazy {
        RxManagerPool.getInstance().obtainManager()
    }

    fun loadCachedMenus() {
        // Nothing is published when no config is cached, so observers keep their current lists.
        getCachedConfig()?.also {
            val myMenus = it.my_menu_list ?: emptyList()
            val allMenus = it.all_menu_list ?: emptyList()
            // My menus are published before all menus because the all-menu observer in
            // ModuleEditActivity reads the ids of my menus.
            myMenusLiveData.setData(myMenus.toMutableList())
            allMenusLiveData.setData(allMenus.toMutableList())
        }
    }

    fun saveCachedConfig(config: ServiceConfig) {
        // The key includes the project code, so each project keeps its own cached config.
        // getCachedConfig builds the same key.
        val key = "service_config_key_" + ZZEContext.getInstance().projectCode
        VkSPUtils.getInstance().putString(key, JsonUtil.toJson(config))
    }

    fun getCachedConfig(): ServiceConfig? {
        val key = "service_config_key_" + ZZEContext.getInstance().projectCode
        val json = VkSPUtils.getInstance().getStringWithDefault(key, "")
        return JsonUtil.fromJsonType(json, object : TypeToken<ServiceConfig>() {}.type)
    }

    val apiService by lazy {
        HttpManager.getInstance().create(ChaosApiService::class.java)
    }

    fun loadAllMenus() {
        loadCachedMenus()
        rxManager.subscribe(apiService.loadServiceConfig(), LoadServiceConfigSubscriber())
    }

    fun updateMyMenus(menus: List<Int>) {
        // The request body maps menu_id_list to the ids in their given order. A failed request is
        // ignored without any message.
        rxManager.subscribe(apiService.saveServiceConfig(mapOf("menu_id_list" to menus)),
        object : RxSubscriber<HttpResultNew<Any?>>() {
            override fun onSuccess(t: HttpResultNew<Any?>?) {
                ToastUtils.getInstance().show("保存成功")
            }
            override fun onFail(throwable: Throwable?) {
            }
        })
    }

    fun reloadCachedMenus() {
        loadCachedMenus()
    }
}
