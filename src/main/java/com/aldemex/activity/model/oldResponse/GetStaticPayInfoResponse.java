/*
 * Carries payment statistics whose Result fields hold rankings, counts, amounts and server time as
 * strings. The fields have no SerializedName annotations, so Gson looks them up by their field
 * names.
 */
package com.aldemex.activity.model.oldResponse;

public class GetStaticPayInfoResponse extends Response{
    public Result result;

    /**
     * Result does not override toString, so the output shows only the default object string for
     * Result, or "null".
     */
    @Override
    public String toString() {
        return "GetStaticPayInfoResponse{" +
                "Result=" + result +
                '}';
    }

    public class Result{
        public String project_ranking;
        public String personal_ranking;
        public String personal_times;
        public String total_times;
        public String total_amount;
        public String server_time;
    }
}
