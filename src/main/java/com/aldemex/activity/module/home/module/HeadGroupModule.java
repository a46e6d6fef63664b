/*
 * Builds the home page head section from three requests: the banner, the tools configuration for
 * the current project code, and the announcements. Each request has an onErrorReturn fallback, so
 * a failing request yields an empty result instead of an error and does not stop the zip.
 * Observable.zip waits for one emission from each source and merges the three payloads into a
 * single HeadGroupResponse. As a side effect, a non-null tools config is filtered and cached in
 * ConfigDataManager.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.model.response.BannerResponse;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.List;

public class HeadGroupModule extends BaseModule<HeadGroupResponse> {

    @Override
    protected Observable<HttpResult<HeadGroupResponse>> createRequest() {
        Observable<HttpResultNew<BannerResponse>> bannerObservable = moduleApiService.getHomeBanner().onErrorReturn(RxSchedule.<BannerResponse>onErrorReturnEmpty());
        String communityCode = ZZEContext.getInstance().getProjectCode();
        // The tools config is fetched per community, keyed by the project code that ZZEContext
        // holds at the moment createRequest runs.
        Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> configObservable = moduleApiService.getConfigData(communityCode, "TOOLS").onErrorReturn(RxSchedule.<ConfigDataResponse.ConfigModule>onErrorReturnEmpty());
        Observable<HttpResultNew<List<HeadGroupResponse.AnnouncementData>>> announcementObservable = moduleApiService.getAnnouncement().onErrorReturn(RxSchedule.<List<HeadGroupResponse.AnnouncementData>>onErrorReturnEmpty());
        // zip pairs emissions by position, so the combiner runs once per triple; if any source
        // completes without emitting, no result is produced.
        return Observable.zip(bannerObservable, configObservable, announcementObservable, new Function3<HttpResultNew<BannerResponse>, HttpResultNew<ConfigDataResponse.ConfigModule>, HttpResultNew<List<HeadGroupResponse.AnnouncementData>>, HttpResult<HeadGroupResponse>>() {
            @Override
            public HttpResult<HeadGroupResponse> apply(HttpResultNew<BannerResponse> bannerHttpResult, HttpResultNew<ConfigDataResponse.ConfigModule> configHttpResult, HttpResultNew<List<HeadGroupResponse.AnnouncementData>> announcementHttpResult) throws Exception {
                HeadGroupResponse headGroupResponse = new HeadGroupResponse();
                headGroupResponse.bannerResponse = bannerHttpResult.getData();
                headGroupResponse.configModule = configHttpResult.getData();
                headGroupResponse.announcementList = announcementHttpResult.getData();
                HttpResult<HeadGroupResponse> result = new HttpResult<>();
                result.setData(headGroupResponse);
                // The cache is written only when config data arrived, so a null payload leaves the
                // previously saved config in place.
                if (headGroupResponse.configModule != null) {
                    cacheConfigModule(headGroupResponse.configModule);
                }
                return result;
            }
        });
    }

    /**
     * Filters the module's service items first, then stores it under "TOOLS", the key that
     * HeadGroupModule$4 reads back.
     */
    private void cacheConfigModule(ConfigDataResponse.ConfigModule configModule) {
        configModule.filterServiceItem();
        ConfigDataManager.getInstance().saveModule("TOOLS", configModule);
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public boolean keepHistory() {
        return false;
    }
}
