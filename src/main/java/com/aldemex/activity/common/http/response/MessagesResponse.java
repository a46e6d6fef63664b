/*
 * Extends Response with a Result holding a message count and a list of Message entries.
 * Message.getMap flattens one entry into a string-to-string HashMap keyed by camelCase names.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import com.aldemex.activity.common.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 消息列表
 */
public class MessagesResponse extends Response {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        public int count;
        public List<Message> msgs;
    }

    public class Message {

        public int id;

        public boolean read;

        public String title;

        public String message;

        public String content;

        public String image;

        public String created;

        public String action_type;

        public String action_id;

        /**
         * Builds a new map on every call, so callers may modify it without affecting the Message;
         * null string fields are stored as null values.
         */
        public HashMap<String, String> getMap() {
            HashMap<String, String> map = new HashMap<>();
            // String concatenation turns id 42 into "42", and read into "true" or "false".
            map.put("id", "" + id);
            map.put("read", "" + read);
            map.put("title", title);
            map.put("message", message);
            map.put("content", content);
            map.put("image", image);
            // The "time" value comes from created formatted by TimeUtil.formatFriendlyTimeFromString, not the raw created
            // string.
            map.put("time", TimeUtil.formatFriendlyTimeFromString(created));
            map.put("actionId", action_id);
            map.put("actionType", action_type);

            return map;
        }
    }
}
