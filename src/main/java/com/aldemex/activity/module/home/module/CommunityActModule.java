/*
 * Supplies the community activity data for its binder. createRequest asks for recommended
 * activities, using "index" when type is 0 and "community" for any other type, then wraps the
 * returned list in a new Result so BaseModule caches and binds one object. The title and the more
 * link both open CommunityActListActivity.
 */
package com.aldemex.activity.module.home.module;

import android.content.Intent;
import android.view.View;

import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.module.community.CommunityActListActivity;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CommunityActModule extends BaseModule<GetComuActivitiesResponse.Result> {

    /**
     * Fixed at construction; the no-argument constructor uses 0.
     */
    private int type;

    public CommunityActModule() {
        this(0);
    }

    public CommunityActModule(int type) {
        super();
        this.type = type;
    }

    @Override
    protected Observable<HttpResult<GetComuActivitiesResponse.Result>> createRequest() {
        // Only 0 selects "index"; every other value, negative ones included, selects "community".
        String types = (type == 0) ? "index" : "community";
        Observable<HttpResult<List<GetComuActivitiesResponse.Result.Item>>> rsp = moduleApiService.getRecommendActivities(types);
        return rsp.map(new Function<HttpResult<List<GetComuActivitiesResponse.Result.Item>>, HttpResult<GetComuActivitiesResponse.Result>>() {
            @Override
            public HttpResult<GetComuActivitiesResponse.Result> apply(HttpResult<List<GetComuActivitiesResponse.Result.Item>> response) throws Exception {
                return convert(response);
            }

            public HttpResult<GetComuActivitiesResponse.Result> convert(HttpResult<List<GetComuActivitiesResponse.Result.Item>> response) {
                // Only the data is carried into the new HttpResult; the response's other fields
                // stay at the defaults of a fresh HttpResult. A null list becomes a Result with
                // null items.
                HttpResult<GetComuActivitiesResponse.Result> ret = new HttpResult<>();
                GetComuActivitiesResponse.Result result = new GetComuActivitiesResponse.Result();
                result.items = response.getData();
                ret.setData(result);
                return ret;
            }
        });
    }

    @Override
    protected View.OnClickListener getTitleClickListener() {
        // Builds a new listener on each call; both this one and the more listener start the same
        // list screen.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityActListActivity.class);
                v.getContext().startActivity(intent);
            }
        };
    }

    @Override
    protected View.OnClickListener getMoreClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityActListActivity.class);
                v.getContext().startActivity(intent);
            }
        };
    }

    @Override
    protected String getTitle() {
        return "社区活动";
    }

    @Override
    protected String getDescription() {
        return "好吃好喝好玩的都在这";
    }

    @Override
    protected String getMoreText() {
        return "查看更多活动";
    }
}
