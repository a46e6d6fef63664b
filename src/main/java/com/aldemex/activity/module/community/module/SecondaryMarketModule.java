/*
 * Supplies the second-hand market module's fixed title and description, plus a title tap that
 * routes to the flea_market page under the web host. createRequest asks SecondaryApiService for
 * the goods list of the current project, identified by the project code from ZZEContext. The
 * resulting SecondaryData is the type SecondaryMarketBinder renders.
 */
package com.aldemex.activity.module.community.module;

import android.view.View;

import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.response.SecondaryResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 闲置物品
 */
public class SecondaryMarketModule extends BaseModule<SecondaryResponse.SecondaryData> {

    @Override
    protected String getTitle() {
        return "友两手";
    }

    @Override
    protected View.OnClickListener getTitleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = HttpApiConfig.getWebHost() + "flea_market";
                RouteDispatch.getInstance().dispatch(v.getContext(), url);
            }
        };
    }

    @Override
    protected String getDescription() {
        return "淘二手 露两手";
    }

    /**
     * A new service is created on each call. projectId is the only parameter, so the result
     * depends on the project set in ZZEContext when the request is built.
     */
    @Override
    protected Observable<HttpResult<SecondaryResponse.SecondaryData>> createRequest() {
        SecondaryApiService secondaryApiService = HttpManager.getInstance().createService(SecondaryApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", ZZEContext.getInstance().getProjectCode());
        return secondaryApiService.getGoodsList(params);
    }
}
