package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Property announcements (notice board): one page of notices, each with its latest comments.
 */
public class Announcements extends Response {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private int id;
            private String url;
            private String project_name;
            private String title;
            /** "abstract" is a Java keyword, so the summary field takes another name. */
            @SerializedName("abstract")
            private String abstractText;
            private String created;
            private String image_url;
            private boolean is_expired;
            private Comments comments;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getTitle() {
                return title;
            }

            public String getAbstract() {
                return abstractText;
            }

            public String getCreated() {
                return created;
            }

            public String getImage_url() {
                return image_url;
            }

            public boolean isIs_expired() {
                return is_expired;
            }

            public Comments getComments() {
                return comments;
            }
        }

        /**
         * The latest comments of a notice; count is the server's total and may exceed items.size().
         */
        public static class Comments {
            public List<CommunityPostCommentsResponse.Comment> items;
            public int count;
        }
    }
}
