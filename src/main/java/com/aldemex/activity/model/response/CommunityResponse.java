/*
 * Collects the response shapes of the community screens: topic, secondary and chamber sections,
 * post items, ads, index lists and activities with their attendance. The section types extend
 * BaseCommunityData, which carries a status string and a default image and title.
 * CommunityTopicData is also a MultiItemEntity, and its item type comes from that status together
 * with whether it has items.
 */
package com.aldemex.activity.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.model.oldResponse.User;

import java.io.Serializable;
import java.util.List;

public class CommunityResponse {
    /**
     * Item types that CommunityTopicData.getItemType returns.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * One topic section. It shows as TYPE_NORMAL or TYPE_EMPTY depending on its status and its
     * normal list.
     */
    public static class CommunityTopicData extends BaseCommunityData implements MultiItemEntity {
        public String title;
        public String subtitle;
        public int tag_id;
        public String name;
        public List<CommunityDataItem> normal;
        /**
         * Returns TYPE_NORMAL only when status is exactly "normal" and the normal list is non-null
         * and non-empty. So status "normal" with an empty list gives TYPE_EMPTY, and status
         * "closed" with items also gives TYPE_EMPTY.
         */
        @Override
        public int getItemType() {
            return TextUtils.equals(status, "normal") && normal != null && !normal.isEmpty() ? TYPE_NORMAL : TYPE_EMPTY;
        }
    }

    public static class CommunitySecondaryData extends BaseCommunityData {
        public List<CommunityDataItem> normal;
    }

    public static class CommunityChamberData extends BaseCommunityData {
        public List<CommunityDataItem> normal;
    }

    /**
     * A single post entry. It is Serializable, so it can be passed on as one object.
     */
    public static class CommunityDataItem implements Serializable {
        public int id;
        public String image;
        public String title;
        public User author;
        public long created;
        public int comment_count;
        public String discussion_count;
        public String content;
    }

    /**
     * The ads list is set only through this constructor, though the field remains public.
     */
    public static class CommunityAdData {
        public CommunityAdData(List<CommunityDataAdItem> ads) {
            this.ads = ads;
        }

        public List<CommunityDataAdItem> ads;
    }

    public static class CommunityDataAdItem {
        public String id;
        public String image;
        public String action_id;
        public String action_type;
        public int type;
    }

    public static class CommunityIndexPostData {
        public List<CommunityTopicData> list;
    }

    public static class CommunityIndexSeekData {
        public List<CommunityTopicData> list;
    }

    public static class CommunityIndexTopicData {
        public List<CommunityTopicData> list;
    }

    public static class HomeIndexTopicData {
        public List<CommunityTopicData> list;
    }

    public static class BaseCommunityData {
        /**
         * status is filled from the JSON key "status", or from "type" when that alternate key is
         * the one present.
         */
        @SerializedName(value = "status",alternate = "type")
        public String status;
        /**
         * The JSON key is "default", which is a Java keyword, so the field carries a different
         * name and is bound by the annotation.
         */
        @SerializedName("default")
        public DefaultStatus defaultStatus;
    }

    public static class DefaultStatus {
        public String image;
        public String title;
    }

    public static class CommunityActData {
        public String id;
        public String image;
        public String title;
        public String start_time;
        public String end_time;
        public String goods;
        public String attendance_end_time;
        public int max_count;
        public CommunityAttendanceData attendances;
    }

    public static class CommunityAttendanceData {
        public int count;
        public List<CommunityAttendanceItem> items;
    }

    public static class CommunityAttendanceItem {
        public User author;
        public String created;
    }
}
