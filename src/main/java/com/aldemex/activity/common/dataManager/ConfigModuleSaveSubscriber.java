/*
 * Subscriber for the request of a single tab: on success it stores the returned module through
 * ConfigDataManager.saveModule under moduleName; on failure it posts a ConfigModuleEvent for that
 * name with isSame and isRefresh both false. Both fields must be set before subscribing.
 */
package com.aldemex.activity.common.dataManager;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.libvanke.net.HttpResultNew;

class ConfigModuleSaveSubscriber extends RxSubscriber<HttpResultNew<ConfigDataResponse.ConfigModule>> {

    public ConfigDataManager manager;
    public String moduleName;

    @Override
    public void onFail(Throwable e) {
        manager.postModuleEvent(moduleName, false, false);
    }

    @Override
    public void onSuccess(HttpResultNew<ConfigDataResponse.ConfigModule> moduleHttpResultNew) {
        manager.isSameModule(moduleName, moduleHttpResultNew.getData());
        manager.saveModule(moduleName, moduleHttpResultNew.getData());
    }
}
