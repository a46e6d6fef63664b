package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One community activity with what the detail, sign-up and "my sign-up" screens show. Times are
 * "yyyy-MM-dd HH:mm:ss" strings; status 2 is cancelled, 5 cancelled by an administrator;
 * max_count 0 means no limit on places, limit_count 0 no limit on people per sign-up.
 */
public class GetComuActivityDetailResponse {

    public static class Result implements Serializable {
        public int id;
        public int status;
        public String title;
        public String desc;
        public String image;
        public List<String> images;
        public String place;
        public String start_time;
        public String end_time;
        public String attendance_end_time;
        public String price;
        public String contact;
        public String contact_mobile;
        public int max_count;
        public int limit_count;
        public int attendance_number;
        public boolean is_creator;
        public boolean is_attendance;
        public boolean is_youlin_plan;
        public String group_im_id;
        public Comments comments;
        public Goods goods;
        public Attendances attendances;
        public Question question;
        public Creator creator;
        public Payment payment;
        public String create_time;
        public List<QuestionAnswer> question_answers;

        /** The list entry of this activity (the community feed's activity row). */
        public GetComuActivitiesResponse.Result.Item convert() {
            GetComuActivitiesResponse.Result.Item item = new GetComuActivitiesResponse.Result.Item();
            item.id = id;
            item.status = status;
            item.title = title;
            item.image = image;
            item.place = place;
            item.start_time = start_time;
            item.end_time = end_time;
            item.attendance_end_time = attendance_end_time;
            item.attendance_number = attendance_number;
            item.max_count = max_count;
            item.is_creator = is_creator;
            item.is_attendance = is_attendance;
            return item;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPlace() {
            return place;
        }

        public String getPrice() {
            return price;
        }

        public String getContact() {
            return contact;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getAttendance_end_time() {
            return attendance_end_time;
        }

        /** The latest comments; count is the total. */
        public static class Comments implements Serializable {
            public int count;
            public List<CommunityPostCommentsResponse.Comment> items;
        }

        /** A product linked to the activity; url opens it. */
        public static class Goods implements Serializable {
            public String image;
            public String title;
            public String price;
            public String url;
        }

        public static class Attendances implements Serializable {
            public int count;
            public List<PeopleItem> items;
        }

        public static class Creator implements Serializable {
            public String avatar_url;
            public String nickname;
            public String project_name;
        }

        /** The fee paid for the viewer's sign-up; null when it was free. */
        public static class Payment implements Serializable {
            public String amount;
            public String pay_method;
        }

        /**
         * What a sign-up asks of each attendee: the flags turn on the built-in fields, custom holds
         * free questions, selection the tag choices, and ticket_item the tickets when ticket is on.
         */
        public static class Question implements Serializable {
            public boolean name;
            public boolean gender;
            public boolean age;
            public boolean mobile;
            public boolean identity;
            public boolean identity_category;
            public boolean ticket;
            public List<QuestionItem> custom;
            public List<TagItem> selection;
            public List<SelectionItem> ticket_item;
        }

        /** A free-text question; an optional one may be left empty. */
        public static class QuestionItem implements Serializable {
            public int id;
            public String content;
            public boolean required;
        }

        /** A choice named name among items. */
        public static class TagItem implements Serializable {
            public int id;
            public String name;
            public List<SelectionItem> items;
        }

        /** One option of a choice or one ticket; price is in cents. */
        public static class SelectionItem implements Serializable {
            public int id;
            public String name;
            public String price;

            /** The option's label in the tag list. */
            @Override
            public String toString() {
                return name;
            }
        }
    }

    /** One attendee's answers to a sign-up. */
    public static class QuestionAnswer implements Serializable {
        public String name;
        public String gender;
        public String age;
        public String mobile;
        public String identity;
        public List<QuestionAnswerItem> custom;
        public String selected;
        public String ticket_name;
    }

    public static class QuestionAnswerItem implements Serializable {
        public String question;
        public String answer;
    }
}
