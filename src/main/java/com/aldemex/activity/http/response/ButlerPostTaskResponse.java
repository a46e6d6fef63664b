/*
 * Response wrapper whose result carries a single task number string, read through getResult.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

public class ButlerPostTaskResponse extends BaseResponse implements Serializable {

    private TaskResult result;

    public TaskResult getResult() {
        return result;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing response object.
     */
    public class TaskResult {
        /**
         * 任务编号
         */
        private String task_no;

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }
    }
}
