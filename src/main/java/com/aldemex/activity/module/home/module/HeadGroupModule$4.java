/*
 * RxJava error fallback that ignores the Throwable and builds a HeadGroupResponse from the tools
 * module already stored in ConfigDataManager under the key "TOOLS".
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.functions.Function;

class HeadGroupModule$4 implements Function<Throwable, HttpResult<HeadGroupResponse>> {

    public HttpResult<HeadGroupResponse> apply(Throwable throwable) {
        // Reads what HeadGroupModule.cacheConfigModule saved under the same key.
        ConfigDataResponse.ConfigModule module = ConfigDataManager.getInstance().getConfig("TOOLS");
        HttpResult<HeadGroupResponse> result = new HttpResult<>();
        result.setData(new HeadGroupResponse(module));
        return result;
    }
}
