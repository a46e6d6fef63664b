/*
 * Adapts a tools configuration response into HttpResult<HeadGroupResponse> for an RxJava map step,
 * wrapping only the config payload in a new HeadGroupResponse.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.functions.Function;

class ToolsConfigToHeadGroup implements Function<HttpResultNew<ConfigDataResponse.ConfigModule>, HttpResult<HeadGroupResponse>> {

    public HttpResult<HeadGroupResponse> apply(HttpResultNew<ConfigDataResponse.ConfigModule> configModuleHttpResult) {
        HttpResult<HeadGroupResponse> result = new HttpResult<>();
        // Other fields of the incoming result are not copied; a null payload is passed straight to
        // the HeadGroupResponse constructor.
        result.setData(new HeadGroupResponse(configModuleHttpResult.getData()));
        return result;
    }
}
