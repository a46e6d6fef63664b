package com.aldemex.activity.model.response;

import com.aldemex.activity.common.constant.Identity;

import java.util.List;

/**
 * Second-hand market replies: a goods item of a card and the comments it shows.
 */
public class SecondaryResponse {

    /** A page of goods near the project and how many there are in all. */
    public static class SecondListData {
        public List<SecondaryGoodData> list;
        public int total;
    }

    /**
     * One goods item: its id, the comments shown on its card (newest first) and how many there are in all;
     * the seller (avatar, nickname, project), new or used, its price (negative: to be agreed), text, last update and pictures.
     */
    public static class SecondaryGoodData {
        public long goodsId;
        public List<SecondaryComment> comments;
        public int commentCount;
        public String avatarUrl;
        public String nickName;
        public String projectName;
        public boolean isNew;
        public String price;
        public String title;
        public String updateTime;
        public List<String> images;
        public String userId;
        public int levelNo;
        public int identity;
        public String content;
        /** In cents. */
        public String priceFee;

        public List<String> getImageList() {
            return images;
        }

        public String getIdentityInfo() {
            return Identity.getIdentityName(identity);
        }

        /** The first picture, or null. */
        public String getImageUrl() {
            return images == null || images.isEmpty() ? null : images.get(0);
        }
    }

    /** The estate's goods as the community page's 友两手 module reads them. */
    public static class SecondaryData extends CommunityResponse.BaseCommunityData {
        public List<SecondaryGoodData> normal;
    }

    /** A comment on a goods item: who wrote it and what. */
    public static class SecondaryComment {
        public String reviewerNickName;
        public String comment;
    }
}
