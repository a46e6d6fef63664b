/*
 * Models the activity list reply as a result holding a count and a list of items. Each item
 * exposes its id, title, place and start time through getters only. The getters return the stored
 * objects directly, so changes to the returned list affect the response itself.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** A page of community activities: how many, and each one's id, title, place and times. */
public class ActivityListResponse extends BaseResponse {
    private ActionListResult result;

    public ActionListResult getResult() {
        return result;
    }

    public static class ActionListResult implements Serializable {
        /**
         * Read from the reply as given and not computed from items, so it need not equal
         * items.size().
         */
        private int count;
        private List<ActionItem> items;

        public int getCount() {
            return count;
        }

        public List<ActionItem> getItems() {
            return items;
        }

        public static class ActionItem implements Serializable {
            private int id;
            private String title;
            private String place;
            /**
             * Kept as the string the reply carries; no date parsing happens here.
             */
            private String start_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPlace() {
                return place;
            }

            public String getStart_time() {
                return start_time;
            }
        }
    }
}
