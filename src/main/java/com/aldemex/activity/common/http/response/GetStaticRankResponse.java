/*
 * Extends Response with a Result of six string fields: a ranking, a national sum, a project name,
 * and the project's people count, sum and times, all held as text.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

public class GetStaticRankResponse extends Response {

    public Result result;

    @Override
    public String toString() {
        return "GetStaticRankResponse{" +
                "Result=" + result +
                '}';
    }

    public class Result {
        public String ranking;
        public String national_sum;
        public String project_name;
        public String people_num;
        public String project_sum;
        public String project_times;
    }

}
