package com.aldemex.activity.http.response;

import java.util.List;

/** A page of a city's projects, a project's buildings or a building's houses: code and name each. */
public class RegProjectsListResponse extends BaseResponse {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
