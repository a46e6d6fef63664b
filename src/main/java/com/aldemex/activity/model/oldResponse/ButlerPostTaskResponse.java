/*
 * Response subclass exposing the task number the server returns after a submission, read through
 * getResult().getTask_no().
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * 意见建议提交实体类<br/>
 */
public class ButlerPostTaskResponse extends Response implements Serializable{

    /**
     * Inner non-static class.
     */
    private Result result;

    /**
     * Null when the payload had no result object.
     */
    public Result getResult() {
        return result;
    }

    public class Result{
        private String task_no;

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }
    }
}
