/*
 * Builds the network request for the service evaluation card and merges what comes back into one
 * ServiceEvaluationResponse for ServiceEvaluationBinder. createRequest delegates to cacheKey,
 * which reads the HOME entry from ConfigDataManager and collects the names of its configured
 * sub-modules. Depending on whether the monthly score entry, the comment entry, both or neither
 * are present, it builds a different request. getPosition fetches the scores, and
 * removeFromAdapter fetches the comments with an error fallback.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.ServiceEvaluationResponse;
import com.aldemex.activity.model.response.ServiceEvaluationResponse.ServiceCommentData;
import com.aldemex.activity.model.response.ServiceEvaluationResponse.ServiceEvaluationData;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页服务评分
 */

public class ServiceEvaluationModule extends BaseModule<ServiceEvaluationResponse> {

    @Override
    protected Observable<HttpResult<ServiceEvaluationResponse>> createRequest() {
        return cacheKey();
    }

    /**
     * The names are gathered into a list and only tested with contains, so duplicate names and
     * their order have no effect. A missing HOME entry, or one with no sub-modules, leaves the
     * list empty and falls through to the base request.
     */
    private Observable<HttpResult<ServiceEvaluationResponse>> cacheKey() {
        List<String> keys = new ArrayList<>();
        ConfigDataResponse.ConfigModule home = ConfigDataManager.getInstance().getModule("HOME");
        if (home != null && home.modules != null) {
            for (ConfigDataResponse.ConfigItemData itemData : home.modules) {
                keys.add(itemData.name);
            }
        }
        if (keys.contains("SERVICES:EVALUATION-MONTH") && keys.contains("SERVICES:EVALUATION-COMMENT")) {
            // combineLatest waits until both sources have emitted before producing a response.
            // Only the comment source recovers from errors, so a failed score request still fails
            // the whole card.
            return Observable.combineLatest(getPosition(), removeFromAdapter(),
                    new BiFunction<HttpResultNew<ServiceEvaluationData>, HttpResultNew<List<ServiceCommentData>>, HttpResult<ServiceEvaluationResponse>>() {
                        @Override
                        public HttpResult<ServiceEvaluationResponse> apply(HttpResultNew<ServiceEvaluationData> serviceEvaluationDataHttpResultNew, HttpResultNew<List<ServiceCommentData>> listHttpResultNew) throws Exception {
                            HttpResult<ServiceEvaluationResponse> result = new HttpResult<>();
                            ServiceEvaluationResponse data = new ServiceEvaluationResponse();
                            // A comment call that failed arrives here as an empty HttpResultNew,
                            // so commentList is left unset and the binder hides the pager while
                            // still showing the scores.
                            data.evaluationData = serviceEvaluationDataHttpResultNew.getData();
                            data.commentList = listHttpResultNew.getData();
                            result.setData(data);
                            return result;
                        }
                    });
        } else if (keys.contains("SERVICES:EVALUATION-MONTH")) {
            // Scores only: the comment list stays unset, so the binder shows the score block and
            // hides the pager.
            return getPosition().map(new Function<HttpResultNew<ServiceEvaluationData>, HttpResult<ServiceEvaluationResponse>>() {
                @Override
                public HttpResult<ServiceEvaluationResponse> apply(HttpResultNew<ServiceEvaluationData> serviceEvaluationDataHttpResultNew) throws Exception {
                    HttpResult<ServiceEvaluationResponse> result = new HttpResult<>();
                    ServiceEvaluationResponse data = new ServiceEvaluationResponse();
                    data.evaluationData = serviceEvaluationDataHttpResultNew.getData();
                    result.setData(data);
                    return result;
                }
            });
        } else if (keys.contains("SERVICES:EVALUATION-COMMENT")) {
            // Comments only: evaluationData stays null, so the binder hides the score block.
            return removeFromAdapter().map(new Function<HttpResultNew<List<ServiceCommentData>>, HttpResult<ServiceEvaluationResponse>>() {
                @Override
                public HttpResult<ServiceEvaluationResponse> apply(HttpResultNew<List<ServiceCommentData>> listHttpResultNew) throws Exception {
                    HttpResult<ServiceEvaluationResponse> result = new HttpResult<>();
                    ServiceEvaluationResponse data = new ServiceEvaluationResponse();
                    data.commentList = listHttpResultNew.getData();
                    result.setData(data);
                    return result;
                }
            });
        } else {
            // Neither key is configured, so the base class decides the request.
            return super.createRequest();
        }
    }

    private Observable<HttpResultNew<ServiceEvaluationData>> getPosition() {
        return moduleApiService.getFMScores();
    }

    private Observable<HttpResultNew<List<ServiceCommentData>>> removeFromAdapter() {
        // A failed comment call is replaced by an empty result rather than an error, so it cannot
        // break the combined stream above.
        return moduleApiService.getCommentList().onErrorReturn(new Function<Throwable, HttpResultNew<List<ServiceCommentData>>>() {
            @Override
            public HttpResultNew<List<ServiceCommentData>> apply(Throwable throwable) throws Exception {
                return new HttpResultNew<>();
            }
        });
    }

    @Override
    protected String getTitle() {
        return "上月服务评价";
    }

    @Override
    protected String getDescription() {
        return "一起来给物业服务打分";
    }

}
