/*
 * Neighbourhood-share module: sets its title and tagline, opens the common post list when the
 * title is tapped, and loads recommended posts. The request maps the post list response into the
 * HttpResult form that its binder reads.
 */
package com.aldemex.activity.module.home.module;

import android.view.View;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityCommonPostActivity;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CommunityTopicModule extends BaseModule<CommunityResponse.HomeIndexTopicData> {

    @Override
    protected String getTitle() {
        return "邻里分享";
    }

    @Override
    protected String getDescription() {
        return "家长里短 谈天说地";
    }

    @Override
    protected View.OnClickListener getTitleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityCommonPostActivity.launchCommonPost(v.getContext(), 6, "", 2, "", null);
            }
        };
    }

    @Override
    protected Observable<HttpResult<CommunityResponse.HomeIndexTopicData>> createRequest() {
        // The response's post list is copied into a new HomeIndexTopicData as is, so a null list
        // from the server reaches the binder as a null list.
        return moduleApiService.getHomeRecommendPost().map(new Function<HttpResultNew<List<CommunityResponse.CommunityTopicData>>, HttpResult<CommunityResponse.HomeIndexTopicData>>() {
            @Override
            public HttpResult<CommunityResponse.HomeIndexTopicData> apply(HttpResultNew<List<CommunityResponse.CommunityTopicData>> response) throws Exception {
                HttpResult<CommunityResponse.HomeIndexTopicData> result = new HttpResult<>();
                CommunityResponse.HomeIndexTopicData data = new CommunityResponse.HomeIndexTopicData();
                data.list = response.getData();
                result.setData(data);

                return result;
            }
        });
    }
}
