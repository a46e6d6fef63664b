/*
 * Models a message list reply. Result gives a count and the Message entries, and each Message can
 * turn itself into a map of strings through getMap.
 */
package com.aldemex.activity.model.oldResponse;

import com.aldemex.activity.common.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;

public class MessagesResponse extends Response {

    private Result result;

    public class Result {

        /**
         * Read from the reply as its own field, not computed from msgs, so it need not equal
         * msgs.size().
         */
        public int count;

        public List<Message> msgs;
    }

    public class Message {

        public String message;

        public String content;

        public String image;

        /**
         * Kept as text. It becomes a display time only inside getMap.
         */
        public String created;

        public boolean read;

        public int id;

        public String title;

        public String action_id;

        public String action_type;

        /**
         * Builds a fresh map on each call. id and read are turned into text by string
         * concatenation, so id 7 and read false give "7" and "false". Null string fields are
         * stored as null values, and the action keys are renamed to actionId and actionType.
         */
        public HashMap<String, String> getMap() {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", "" + id);
            map.put("read", "" + read);
            map.put("title", title);
            map.put("message", message);
            map.put("content", content);
            map.put("image", image);
            // The time entry is created after passing through TimeUtil.formatFriendlyTimeFromString. The other keys hold the
            // raw values.
            map.put("time", TimeUtil.formatFriendlyTimeFromString(created));
            map.put("actionId", action_id);
            map.put("actionType", action_type);
            return map;
        }
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
