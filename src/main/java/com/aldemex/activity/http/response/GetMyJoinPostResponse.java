/*
 * Models one page of posts as result.items. Each ItemsEntity holds the post's id, text, creation
 * time, like and comment counts, the has_upped flag, image links, an Author and a Tag. Every class
 * here has only getters. The annotations on Author show that the JSON is parsed with Gson.
 */
package com.aldemex.activity.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A page of posts: each one's author, text, pictures, topic, time and counts of likes and comments. */
public class GetMyJoinPostResponse extends BaseResponse {
    /**
     * Has no setter; getResult hands it back unchanged, null included.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity implements Serializable {
            private int id;
            private String content;
            private String created;
            private int up_count;
            private int comment_count;
            /**
             * Read through isHas_upped, the boolean-style getter, while the other fields use get.
             */
            private boolean has_upped;
            private List<String> images;
            private Author author;
            private Tag tag;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated() {
                return created;
            }

            public int getUp_count() {
                return up_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public boolean isHas_upped() {
                return has_upped;
            }

            public List<String> getImages() {
                return images;
            }

            public Author getAuthor() {
                return author;
            }

            public Tag getTag() {
                return tag;
            }
        }

        public static class Author implements Serializable {
            /**
             * Gson fills name from the key "name" or from "nickname", so either reply shape lands
             * here; getNickname returns it.
             */
            @SerializedName(value = "name", alternate = "nickname")
            private String name;
            /**
             * Likewise avatar is read from "avatar" or "avatar_url" and returned by getAvatar_url,
             * so these getter names follow the alternate keys, not the field names.
             */
            @SerializedName(value = "avatar", alternate = "avatar_url")
            private String avatar;

            public String getNickname() {
                return name;
            }

            public String getAvatar_url() {
                return avatar;
            }
        }

        public static class Tag implements Serializable {
            private int id;
            private String name;
            /**
             * attr is passed through as a plain string; nothing here interprets it.
             */
            private String attr;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAttr() {
                return attr;
            }
        }
    }
}
