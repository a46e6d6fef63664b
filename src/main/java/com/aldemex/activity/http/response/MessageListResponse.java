/*
 * Models a page of messages as result.msgs. getMap flattens each MessageItem into a string map for
 * a list row.
 */
package com.aldemex.activity.http.response;

import java.util.HashMap;
import java.util.List;

/** A page of the user's messages. */
public class MessageListResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public List<MessageItem> msgs;
    }

    public static class MessageItem {
        private String id;
        private boolean read;
        private String message;
        private String created;
        private String content;
        private String action_type;
        private String action_id;

        /** The row of the list: id, read ("true"/"false"), message, time, content, actionType, actionId. */
        public HashMap<String, String> getMap() {
            // A fresh HashMap is built on each call, so edits to the returned map do not reach the
            // item.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("read", String.valueOf(read));
            map.put("message", message);
            map.put("time", created);
            map.put("content", content);
            // Only actionType is defaulted, to an empty string when null; actionId and the other
            // values may be null in the map.
            map.put("actionType", action_type == null ? "" : action_type);
            map.put("actionId", action_id);
            return map;
        }
    }
}
