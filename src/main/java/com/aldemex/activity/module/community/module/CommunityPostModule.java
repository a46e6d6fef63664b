/*
 * Fetches the posts of one tag, given at construction, and wraps the returned topic list in the
 * index data object that CommunityPostBinder reads.
 */
package com.aldemex.activity.module.community.module;

import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CommunityPostModule extends BaseModule<CommunityResponse.CommunityIndexPostData> {
    /**
     * Tag sent with the request and reported by getPostType; within this class it is set only by
     * the constructor.
     */
    private int tagId;

    public CommunityPostModule(int tagId) {
        this.tagId = tagId;
    }

    /** The tag of this module's posts, the type a new post of it is published under. */
    public int getPostType() {
        return tagId;
    }

    @Override
    protected Observable<HttpResult<CommunityResponse.CommunityIndexPostData>> createRequest() {
        return moduleApiService.getCommuTagPost(tagId).map(new Function<HttpResultNew<List<CommunityResponse.CommunityTopicData>>, HttpResult<CommunityResponse.CommunityIndexPostData>>() {
            @Override
            public HttpResult<CommunityResponse.CommunityIndexPostData> apply(HttpResultNew<List<CommunityResponse.CommunityTopicData>> data) throws Exception {
                // Builds a fresh HttpResult and carries over only the topic list. Nothing else
                // from the response object is copied into the new result.
                HttpResult<CommunityResponse.CommunityIndexPostData> result = new HttpResult<>();
                CommunityResponse.CommunityIndexPostData communityData = new CommunityResponse.CommunityIndexPostData();
                communityData.list = data.getData();
                result.setData(communityData);
                return result;
            }
        });
    }
}
