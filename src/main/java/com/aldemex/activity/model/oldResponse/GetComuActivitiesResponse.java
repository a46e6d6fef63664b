/*
 * Holds one page of community activities: the outer class has no fields, Result carries the total
 * and the page's Item list, and each Item links to a small Attendances sample. Item is also what
 * GetComuActivityDetailResponse.Result.convert builds from a detail, copying every field except
 * type and attendances, so those stay 0 and null on converted items.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of community activities; count is the total on the server, items the page's entries.
 */
public class GetComuActivitiesResponse implements Serializable {

    public static class Result implements Serializable {
        public int count;
        public List<Item> items;

        public List<Item> getItems() {
            return items;
        }

        /**
         * One activity. Times are "yyyy-MM-dd HH:mm:ss" strings; status 2 is cancelled, 5 is full;
         * max_count 0 means no limit on places.
         */
        public static class Item implements Serializable {
            /**
             * The same id a detail carries, since convert copies it straight over.
             */
            public int id;
            public int type;
            public int status;
            public String title;
            public String image;
            public String place;
            public String start_time;
            public String end_time;
            public String attendance_end_time;
            /**
             * A plain number beside attendances.count; nothing here keeps the two equal.
             */
            public int attendance_number;
            public int max_count;
            public boolean is_creator;
            public boolean is_attendance;
            public Attendances attendances;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getAttendance_end_time() {
                return attendance_end_time;
            }

            public Attendances getAttendances() {
                return attendances;
            }
        }

        /**
         * A preview of attendees: count is a separate number from items.size(), and items stays
         * null when the key is absent.
         */
        public static class Attendances implements Serializable {
            public int count;
            public List<PeopleItem> items;

            public List<PeopleItem> getItems() {
                return items;
            }
        }
    }
}
