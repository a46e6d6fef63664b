/*
 * Supplies the chamber module's data request, its title and the title's click action. The click
 * opens the chamber list screen with an id extra of 9.
 */
package com.aldemex.activity.module.community.module;

import android.content.Intent;
import android.view.View;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityChamberListActivity;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ChamberModule extends BaseModule<CommunityResponse.CommunityChamberData> {

    @Override
    protected View.OnClickListener getTitleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityChamberListActivity.class);
                intent.putExtra("id", 9);
                v.getContext().startActivity(intent);
            }
        };
    }

    @Override
    protected Observable<HttpResult<CommunityResponse.CommunityChamberData>> createRequest() {
        // The map returns the response object unchanged. It only widens HttpResultNew to the
        // HttpResult type that createRequest must return, so every field of the response is kept.
        return moduleApiService.getComuChamberPost().map(new Function<HttpResultNew<CommunityResponse.CommunityChamberData>, HttpResult<CommunityResponse.CommunityChamberData>>() {
            @Override
            public HttpResult<CommunityResponse.CommunityChamberData> apply(HttpResultNew<CommunityResponse.CommunityChamberData> data) throws Exception {
                return data;
            }
        });
    }

    @Override
    protected String getTitle() {
        return "议事厅";
    }
}
