package com.aldemex.activity.http.response;

/**
 * The figures the pay-success page shows after a mall order is paid: how often the user paid and how much in all,
 * how often everyone paid, the user's and the project's rank, and the server's time.
 */
public class PaySuccessResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String personal_times;
        public String total_amount;
        public String total_times;
        public String personal_ranking;
        public String project_ranking;
        public String server_time;
    }

    @Override
    public String toString() {
        return result == null ? "null" : "personal_times=" + result.personal_times + ", total_times=" + result.total_times;
    }
}
