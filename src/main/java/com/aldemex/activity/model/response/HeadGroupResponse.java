/*
 * Holds one part of a page head: announcements, a config module or a banner. Each single-argument
 * constructor sets only its own field and leaves the other two null, so a reader tells the kind by
 * which field is set. The no-argument constructor leaves all three null.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeadGroupResponse {

    public List<AnnouncementData> announcementList;

    public ConfigDataResponse.ConfigModule configModule;

    public BannerResponse bannerResponse;

    public HeadGroupResponse() {
    }

    public HeadGroupResponse(List<AnnouncementData> announcementList) {
        this.announcementList = announcementList;
    }

    public HeadGroupResponse(ConfigDataResponse.ConfigModule configModule) {
        this.configModule = configModule;
    }

    public HeadGroupResponse(BannerResponse bannerResponse) {
        this.bannerResponse = bannerResponse;
    }

    public static class AnnouncementData {
        public int type; // 消息类型，1=>项目消息,2=>物业消息,3社区活动
        public int id;
        public String project_code;
        public String title;
        /**
         * abstract is a Java keyword, so the field takes another name and this annotation maps the
         * JSON key to it.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String content;
        public boolean is_read; //是否已阅读：true已阅读，false未阅读
    }
}
