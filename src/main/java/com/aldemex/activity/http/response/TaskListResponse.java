/*
 * Holds one page of task items read from a reply. Each item is Serializable, and its getters
 * return the stored text unchanged.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** A page of the user's tasks, newest first. */
public class TaskListResponse extends BaseResponse {
    private List<TaskItem> result;

    public List<TaskItem> getResult() {
        return result;
    }

    public static class TaskItem implements Serializable {
        private String task_no;
        private String content;
        /**
         * status is the raw value and status_name the text to show. Both are strings, so any check
         * on status is a text comparison.
         */
        private String status;
        private String status_name;
        private String created;

        public String getTask_no() {
            return task_no;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getCreated() {
            return created;
        }
    }
}
