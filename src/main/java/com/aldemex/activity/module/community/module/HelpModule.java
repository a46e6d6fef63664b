/*
 * Supplies the neighbour-help module's request, title and title click. The request's topic list is
 * wrapped in the seek data object that HelpBinder reads, and the title opens the common post list
 * for tag 8.
 */
package com.aldemex.activity.module.community.module;

import android.view.View;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityCommonPostActivity;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class HelpModule extends BaseModule<CommunityResponse.CommunityIndexSeekData> {

    @Override
    protected View.OnClickListener getTitleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens tag 8 with an empty title. The remaining arguments match those
                // CommunityPostBinder passes for its own tags.
                CommunityCommonPostActivity.launchCommonPost(v.getContext(), 8, "", 2, "", null);
            }
        };
    }

    @Override
    protected Observable<HttpResult<CommunityResponse.CommunityIndexSeekData>> createRequest() {
        return moduleApiService.getComuHelpPost().map(new Function<HttpResultNew<List<CommunityResponse.CommunityTopicData>>, HttpResult<CommunityResponse.CommunityIndexSeekData>>() {
            @Override
            public HttpResult<CommunityResponse.CommunityIndexSeekData> apply(HttpResultNew<List<CommunityResponse.CommunityTopicData>> data) throws Exception {
                // Only the topic list is carried into the new result; no other part of the
                // response object is copied.
                HttpResult<CommunityResponse.CommunityIndexSeekData> result = new HttpResult<>();
                CommunityResponse.CommunityIndexSeekData communityData = new CommunityResponse.CommunityIndexSeekData();
                communityData.list = data.getData();
                result.setData(communityData);
                return result;
            }
        });
    }

    @Override
    protected String getTitle() {
        return "邻里互助";
    }
}
