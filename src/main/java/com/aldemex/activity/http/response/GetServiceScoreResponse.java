package com.aldemex.activity.http.response;

import java.io.Serializable;

/** This month's service score of the user ("0": not given yet). */
public class GetServiceScoreResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String month;
        private String star;
        private String content;

        public String getMonth() {
            return month;
        }

        public String getStar() {
            return star;
        }

        /** The comment given with the score. */
        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            return "Result{month=" + month + ", star=" + star + '}';
        }
    }
}
