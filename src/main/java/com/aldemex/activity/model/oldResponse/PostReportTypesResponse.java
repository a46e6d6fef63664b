package com.aldemex.activity.model.oldResponse;

/**
 * The reasons a post or a chat can be reported for.
 */
public class PostReportTypesResponse {

    public static class Type {
        public int id;
        public String name;
    }
}
