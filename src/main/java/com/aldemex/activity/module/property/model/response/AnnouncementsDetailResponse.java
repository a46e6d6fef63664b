/*
 * Holds the announcement detail payload inside the nested Result, whose fields are private and
 * read through getters. comment_count is the only field with a setter, so it is the one value that
 * can be changed after the object is filled. Image and Cards are nested value types with getters
 * only. Cards are reached from Result through the list, while Image is not referenced by any
 * Result field.
 */
package com.aldemex.activity.module.property.model.response;

import java.util.List;

/**
 * 物业公告详情：标题、正文、配图（images 为 JSON 字符串，解析为 Image 列表）、评论数、分享地址与底部卡片
 */
public class AnnouncementsDetailResponse {

    /**
     * Every field takes its type's default (0 or null) when nothing sets it, and most fields have
     * no setter.
     */
    public static class Result {
        private int id;
        private String title;
        private String content;
        private long created;
        private int comment_count;
        private String project_name;
        private String image_url;
        /**
         * Kept as the raw string. Turning it into Image objects is left to the caller.
         */
        private String images;
        private String share_url;
        private String thumb_url;
        /**
         * May be null. The getter hands back this same list object, so changes made through it
         * change the Result.
         */
        private List<Cards> cards_list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreated() {
            return created;
        }

        public int getComment_count() {
            return comment_count;
        }

        /**
         * The only mutator, used to change the shown comment count without rebuilding the Result.
         */
        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImages() {
            return images;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        /**
         * The getter name differs from the field name cards_list.
         */
        public List<Cards> getCardsList() {
            return cards_list;
        }

        /**
         * 公告配图：url 为图片地址，text 为图片说明
         */
        public static class Image {
            private String url;
            private String text;

            public String getUrl() {
                return url;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * 公告底部的推广卡片，点击按 url 路由
         */
        public static class Cards {
            private String title;
            private String subTitle;
            private String background;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getBackground() {
                return background;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
