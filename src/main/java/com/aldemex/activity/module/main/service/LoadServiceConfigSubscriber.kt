/*
 * Handles the service-config response. A non-null config is cached through ModuleTabManager and
 * then published to its config, my-menu and all-menu LiveData, which ModuleEditActivity observes.
 */
package com.aldemex.activity.module.main.service

import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.module.plus.config.ServiceConfig
import com.aldemex.libvanke.net.HttpResultNew

class LoadServiceConfigSubscriber : RxSubscriber<HttpResultNew<ServiceConfig?>>() {
    override fun isShowToast(): Boolean {
        return false
    }

    override fun onSuccess(t: HttpResultNew<ServiceConfig?>?) {
        // A null result or null data changes nothing, so any cached menus already published stay
        // on screen. Missing menu lists become empty lists.
        t?.getData()?.let {
            ModuleTabManager.saveCachedConfig(it)
            val myMenus = it.my_menu_list ?: emptyList()
            val allMenus = it.all_menu_list ?: emptyList()
            ModuleTabManager.configLiveData.setData(it)
            ModuleTabManager.myMenusLiveData.setData(myMenus.toMutableList())
            ModuleTabManager.allMenusLiveData.setData(allMenus.toMutableList())
        }
    }

    override fun isHandleError(throwable: Throwable?): Boolean {
        return false
    }

    override fun onFail(throwable: Throwable?) {
    }
}
