/*
 * Extends Response with a Result whose only value is a task_no string, read through getResult and
 * getTask_no; the outer class has no setter, so result stays null until deserialization fills it.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;

public class ButlerPostTaskResponse extends Response implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String task_no;

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }
    }
}
