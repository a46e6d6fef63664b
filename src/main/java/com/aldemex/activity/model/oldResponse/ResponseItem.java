package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * Extra menu rows of the mine page: title, subtitle and the url each row opens.
 */
public class ResponseItem extends Response {
    public List<Item> result;

    public static class Item {
        private String title;
        private String sub_title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getUrl() {
            return url;
        }
    }
}
