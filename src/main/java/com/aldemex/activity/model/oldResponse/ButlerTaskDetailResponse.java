/*
 * Holds a butler task detail as a tree of plain data. The outer object wraps one Result, which
 * carries the task's header fields, the assigned Staff and the Timeline of events. Nothing is
 * computed: each getter returns its field exactly as deserialization left it, and absent keys stay
 * null, 0 or false. Every class implements Serializable, so the whole tree can be written out with
 * Java serialization as long as the lists it holds are serializable too.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One butler (property) task: its header data, the staff on it and its timeline of events.
 */
public class ButlerTaskDetailResponse implements Serializable {

    /**
     * Has no setter and no constructor assigns it, so only deserialization fills it; otherwise it
     * stays null.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * ButlerTaskDetailResponse.
     */
    public static class Result implements Serializable {
        public String id;
        public String title;
        public String status;
        public String status_name;
        public String business_type;
        public String desc;
        public String content;
        public String address;
        public String created;
        /**
         * A numeric time kept beside the text field created; nothing here converts one into the
         * other.
         */
        public long time;
        public String appointment_start_time;
        /**
         * Declared as ArrayList, so getImages hands callers the concrete list type.
         */
        public ArrayList<String> images;
        public List<Staff> staffs;
        public List<Timeline> timeline;
        // feedback_status 1: not yet given, 2: given; feedback_result 1: dissatisfied
        public int feedback_status;
        public String feedback_url;
        public int feedback_result;
        public String feedback_result_text;
        public String feedback_result_desc;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getDesc() {
            return desc;
        }

        public String getAddress() {
            return address;
        }

        public String getCreated() {
            return created;
        }

        public String getAppointment_start_time() {
            return appointment_start_time;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public List<Staff> getStaffs() {
            return staffs;
        }

        public List<Timeline> getTimeline() {
            return timeline;
        }

        public static class Staff implements Serializable {
            public String avatar_url;
            public String fullname;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getFullname() {
                return fullname;
            }
        }

        /**
         * One event in the task's history; unlike Result.time its time is text, and rate is a
         * string too.
         */
        public static class Timeline implements Serializable {
            public String title;
            public String avatar;
            public String creator;
            public String time;
            public String status;
            public String event;
            public String msg;
            public String rate;
            public List<String> images;
            public int feedback_result;
            public String feedback_content;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getRate() {
                return rate;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
