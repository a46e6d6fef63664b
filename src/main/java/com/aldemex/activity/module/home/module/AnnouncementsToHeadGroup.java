/*
 * Adapts an announcement-list response into the HttpResult<HeadGroupResponse> shape, so it can
 * serve as a map step in an RxJava chain that expects that result type.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.functions.Function;

import java.util.List;

class AnnouncementsToHeadGroup implements Function<HttpResultNew<List<HeadGroupResponse.AnnouncementData>>, HttpResult<HeadGroupResponse>> {

    public HttpResult<HeadGroupResponse> apply(HttpResultNew<List<HeadGroupResponse.AnnouncementData>> announcementResponseHttpResult) {
        HttpResult<HeadGroupResponse> result = new HttpResult<>();
        // Only the data payload is carried over, wrapped in a new HeadGroupResponse; no other
        // field of the new HttpResult is set here.
        result.setData(new HeadGroupResponse(announcementResponseHttpResult.getData()));
        return result;
    }
}
