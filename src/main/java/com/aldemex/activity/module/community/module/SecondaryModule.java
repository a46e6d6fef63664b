/*
 * Defines a community module whose title tap opens CommunityTopicListActivity with the extra
 * "data" set to 7. Its data comes from the base module's secondary-post request. createRequest
 * casts each emitted object to HttpResultNew so the stream matches the HttpResult type BaseModule
 * expects.
 */
package com.aldemex.activity.module.community.module;

import android.content.Intent;
import android.view.View;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityTopicListActivity;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 物品交换
 */
public class SecondaryModule extends BaseModule<CommunityResponse.CommunitySecondaryData> {

    @Override
    protected String getTitle() {
        return "闲置物品";
    }

    @Override
    protected View.OnClickListener getTitleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityTopicListActivity.class);
                // The integer 7 is passed under the "data" key for the list activity to read.
                intent.putExtra("data", 7);
                v.getContext().startActivity(intent);
            }
        };
    }

    @Override
    protected Observable<HttpResult<CommunityResponse.CommunitySecondaryData>> createRequest() {
        return moduleApiService.getComuSecondaryPost()
                .map(new Function<Object, HttpResult<CommunityResponse.CommunitySecondaryData>>() {
                    @Override
                    public HttpResult<CommunityResponse.CommunitySecondaryData> apply(Object o)
                            throws Exception {
                        // The cast is unchecked. An emitted object that is not an HttpResultNew
                        // throws ClassCastException inside map, and RxJava delivers that to the
                        // subscriber as an error.
                        return (HttpResultNew<CommunityResponse.CommunitySecondaryData>) o;
                    }
                });
    }
}
