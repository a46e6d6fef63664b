/*
 * Extends Response with a Result of six string fields covering totals, personal and project
 * rankings, and a server time, all kept as text rather than numbers.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

public class GetStaticPayInfoResponse extends Response {

    public Result result;


    @Override
    public String toString() {
        return "GetStaticPayInfoResponse{" +
                "Result=" + result +
                '}';
    }

    public class Result{
        public String total_amount;
        public String total_times;
        public String personal_ranking;
        public String personal_times;
        public String project_ranking;
        public String server_time;
    }

}
