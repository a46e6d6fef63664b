package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** A page of the user's complaints: the text and when it was made. */
public class GetServiceComplainListResponse extends BaseResponse {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String content;
        private String created_at;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
