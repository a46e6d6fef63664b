/*
 * Groups three message shapes: a per-type summary with unread counts, a paged message list, and a
 * single message item. All three are filled from JSON by field name.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {

    public List<MessageTypeData> list;

    public static class MessageTypeData {
        public int type; //  消息类型,1=>物业信息，2=>活动消息，3=>业务消息
        public String name; //  消息类型名称
        public int not_read_count; //  未读的消息数
    }

    public static class MessageListData {
        public int page; //  当前页
        public int per_page; //  每页显示条数
        public int total_count; //  总条数
        public List<MessageItemData> list; //  消息列表
        public int unread_count; //  未读数
    }

    public static class MessageItemData {
        public String id;//  消息ID
        public String title; //  消息标题
        public String content; //  消息内容
        public String brief; //  消息简短内容
        public int status; //  消息状态,1=>删除，0=>正常
        /**
         * type is a String here, while MessageTypeData.type is an int, so comparing the two needs
         * a conversion.
         */
        public String type; //  消息类型,1=>物业消息，2=>服务消息，3=>系统消息
        public boolean is_house_related;
        /**
         * Only this field is renamed; the other fields are read from keys spelled exactly like the
         * field names.
         */
        @SerializedName("business_type")
        public String businessType; //  商户类型
        public String house_code;//房间唯一标识
        public String created_at; //  创建时间
        public String updated_at; //  更新时间
        public String image;
        public String action_type;
        public String action_id;
        public boolean read_yet;  //  是否阅读,false未读，true已读
        public boolean notLogin;
    }

}
