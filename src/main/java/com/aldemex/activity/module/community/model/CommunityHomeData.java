/*
 * Models one entry of a mixed community home feed for a multi-type adapter. The int type, one of
 * the TYPE_ constants, says which payload field matters, and getItemType returns that same value
 * as the adapter's view type. CommunityHomeResponse carries a page of entries together with its
 * Pagination. equals compares two entries of the same type by the key of their payload, so a
 * freshly fetched entry can match one already shown. The nested classes hold the topic, goods and
 * ad payloads that have no shared model elsewhere.
 */
package com.aldemex.activity.module.community.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.model.response.SecondaryResponse;
import com.aldemex.activity.module.community.model.response.Neighbor;

import java.util.List;

public class CommunityHomeData implements MultiItemEntity {
    /**
     * Each code must stay distinct, because getItemType hands it to the adapter unchanged as the
     * view type, and equals looks only at the payload field that matches the code.
     */
    public static final int TYPE_POST = 1;
    public static final int TYPE_SINO = 2;
    public static final int TYPE_POST_TOPIC = 3;
    public static final int TYPE_SINO_TOPIC = 4;
    public static final int TYPE_ACTIVITY = 5;
    public static final int TYPE_AD_NORMAL = 6;
    public static final int TYPE_AD_ADVANCE = 7;
    public static final int TYPE_NEIGHBOR = 8;
    public static final int TYPE_VOTE = 9;
    public static final int TYPE_GROUP_CHAT = 10;
    public static final int TYPE_COMMUNITY_DIVIDE = 11;

    /**
     * Holds one of the TYPE_ constants. A new instance whose type has not been set has 0, which
     * matches no constant.
     */
    public int type;

    public Post post;
    public CommunityPostTopic post_topic;
    public CommunitySinoTopic sino_topic;
    public SecondaryResponse.SecondaryGoodData sino;
    public GetComuActivitiesResponse.Result.Item activity;
    public CommunityAdData ad_normal;
    public CommunityAdData ad_advance;
    /**
     * neighbor and group_chat hold lists rather than single items, so one feed entry can carry
     * several neighbours or group chats.
     */
    public List<Neighbor> neighbor;
    public List<GroupInfo> group_chat;
    public boolean is_opera;

    /**
     * Builds a separator entry with no payload. equals has no case for TYPE_COMMUNITY_DIVIDE, so
     * two separators are equal only when they are the same object.
     */
    public static CommunityHomeData createDivideItem() {
        CommunityHomeData communityHomeData = new CommunityHomeData();
        communityHomeData.type = TYPE_COMMUNITY_DIVIDE;
        return communityHomeData;
    }

    @Override
    public boolean equals(Object object) {
        CommunityHomeData targetData = (CommunityHomeData) object;
        // Entries of different types are never equal. For a type with a case, both payloads must
        // be non-null and share their key: post id, tag_id, topic_name, activity id, ad id, or the
        // neighbour list contents. For example, two TYPE_POST entries whose posts both have id 42
        // are equal even if every other field differs.
        if (targetData.type == type) {
            // 内容不匹配时回退到默认的引用比较
            switch (type) {
                // TYPE_SINO, TYPE_VOTE, TYPE_GROUP_CHAT and TYPE_COMMUNITY_DIVIDE have no case, so
                // they go straight to the final comparison.
                case TYPE_POST:
                    if (targetData.post != null && this.post != null && targetData.post.id == this.post.id) {
                        return true;
                    }
                    break;
                case TYPE_POST_TOPIC:
                    if (targetData.post_topic != null && this.post_topic != null && targetData.post_topic.tag_id == this.post_topic.tag_id) {
                        return true;
                    }
                    break;
                case TYPE_SINO_TOPIC:
                    // TextUtils.equals is null-safe, so two topics whose topic_name is null both
                    // count as the same topic.
                    if (targetData.sino_topic != null && this.sino_topic != null && TextUtils.equals(this.sino_topic.topic_name, targetData.sino_topic.topic_name)) {
                        return true;
                    }
                    break;
                case TYPE_ACTIVITY:
                    if (targetData.activity != null && this.activity != null && targetData.activity.id == this.activity.id) {
                        return true;
                    }
                    break;
                case TYPE_AD_NORMAL:
                    if (targetData.ad_normal != null && this.ad_normal != null && targetData.ad_normal.id == this.ad_normal.id) {
                        return true;
                    }
                    break;
                case TYPE_AD_ADVANCE:
                    if (targetData.ad_advance != null && this.ad_advance != null && targetData.ad_advance.id == this.ad_advance.id) {
                        return true;
                    }
                    break;
                case TYPE_NEIGHBOR:
                    if (targetData.neighbor != null && this.neighbor != null && isNeighborListEqual(targetData.neighbor, this.neighbor)) {
                        return true;
                    }
                    break;
            }
        } else {
            return false;
        }
        return super.equals(object);
    }

    /**
     * The sizes must match, and then target must contain every element of original; order is
     * ignored. Neighbor does not override equals, so containsAll matches only the same Neighbor
     * instances, not copies with equal data.
     */
    private boolean isNeighborListEqual(List<Neighbor> original, List<Neighbor> target) {
        if (original.size() == target.size()) {
            return target.containsAll(original);
        } else {
            return false;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Paging state sent with a page of entries: string markers for the neighbouring pages, plus
     * separate end flags.
     */
    public static class Pagination {
        public String previous;
        public String next;
        public boolean isPreEnd;
        public boolean isNextEnd;
        public boolean is_end;
    }

    /**
     * Shape of one feed reply, with the page's entries in data and its paging state. Both are
     * public fields and can be null if the source omits them.
     */
    public static class CommunityHomeResponse {
        public List<CommunityHomeData> data;
        public Pagination pagination;
    }


    public static class CommunitySinoTopic {
        public String topic_name;
        public List<String> topic_categories;
        public List<CommunitySinoGoodsData> goods_list;

        /**
         * Joins topic_categories with commas and no spaces; for example, ["Books", "Toys"] gives
         * "Books,Toys". A null or empty list gives "", and a null element is appended as the text
         * "null".
         */
        public String getCategories() {
            StringBuilder categoryBuilder = new StringBuilder();
            if (topic_categories != null) {
                int size = topic_categories.size();
                for (int i = 0; i < size; i++) {
                    categoryBuilder.append(topic_categories.get(i));
                    if (i != size - 1) {
                        categoryBuilder.append(",");
                    }
                }
            }
            return categoryBuilder.toString();
        }
    }

    public static class CommunitySinoGoodsData {
        public int goodStatus;
        public int identity;
        public String imageUrl;
        public boolean isNew;
        public int categoryId;
        public int goodsId;
        public int userId;
        public String title;
        public String price;
        public String priceYuan;
        public String categoryName;
        public String content;
        public String projectName;
        public String updateTime;

        /**
         * imageUrl may hold several comma-separated URLs, and only the first is returned; for
         * example, "a.jpg,b.jpg" gives "a.jpg". A null field is returned as null. A value made
         * only of commas splits into an empty array, so the raw string is returned unchanged.
         */
        public String getImageUrl() {
            if (imageUrl != null) {
                String[] array = imageUrl.split(",");
                if (array.length > 0) {
                    return array[0];
                }
            }
            return imageUrl;
        }
    }

    /**
     * tag_id is the key equals uses for TYPE_POST_TOPIC entries.
     */
    public static class CommunityPostTopic {
        public String tag_name;
        public int tag_id;
        public String color;
        public String image;
        public int sort;

        /**
         * Each TitleListBean pairs a title with the post_id it belongs to.
         */
        public List<TitleListBean> title_list;

        public static class TitleListBean {
            public String title;
            public int post_id;
        }
    }

    /**
     * Shared by ad_normal and ad_advance; in both cases equals compares entries by id alone.
     */
    public static class CommunityAdData {
        public int id;
        public String image;
        public String name;
        public String action_id;
        public String logo;
        public String desc;
        public String content;

        public int sort;
    }
}
