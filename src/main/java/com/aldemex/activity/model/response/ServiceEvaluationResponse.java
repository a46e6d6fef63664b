/*
 * Pairs an overall evaluation summary with a list of comments. Ratings such as star, safety and
 * avg_star are Strings that callers parse before doing arithmetic, while is_scored and user_count
 * are ints.
 */
package com.aldemex.activity.model.response;

import java.util.List;

public class ServiceEvaluationResponse {

    public ServiceEvaluationData evaluationData;
    public List<ServiceCommentData> commentList;

    public static class ServiceCommentData {
        public String avatar_url;
        public String star;
        public String content;
        public String nickname;
        public String avg_star_str;
        /**
         * The comment id is a long, unlike the String ids used elsewhere in these models.
         */
        public long id;
        public String recored;
        public String avg_star;
    }


    public static class ServiceEvaluationData {
        public String greening;
        public String star;
        public String safety;
        public String attitude;
        public String service;
        public String device;
        public int is_scored;
        public String sanitation;
        public int user_count;
    }
}
