/*
 * Holds one decoration application as a TaskBean plus a list of TimelineBean events. TaskBean and
 * the NameBean values it refers to are Serializable, while TimelineBean and the outer class are
 * not, so only the task part can go through Java serialization on its own.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One decoration application: the task (house, content, dates, contact) and its timeline.
 */
public class DecorationDetailResponse {
    public TaskBean task;
    public List<TimelineBean> timeline;

    public static class TaskBean implements Serializable {
        public NameBean project;
        public NameBean house;
        public String content;
        /**
         * Start and end are numeric, unlike the string times of the activity models; the end
         * getter uses camel case while the start getter keeps the field name.
         */
        public long appointment_start_time;
        public long appointment_end_time;
        public String contact;
        public String mobile;

        public NameBean getProject() {
            return project;
        }

        public NameBean getHouse() {
            return house;
        }

        public String getContent() {
            return content;
        }

        public long getAppointment_start_time() {
            return appointment_start_time;
        }

        public long getAppointmentEndTime() {
            return appointment_end_time;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Shared by project and house, each giving a code and a name.
     */
    public static class NameBean implements Serializable {
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Fields are private with getters only, so an event cannot be changed after deserialization;
     * status is a bare int with no meaning given here.
     */
    public static class TimelineBean {
        private long created;
        private String event_title;
        private String content;
        private List<String> images;
        private int status;

        public long getCreated() {
            return created;
        }

        public String getEvent_title() {
            return event_title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }
    }
}
