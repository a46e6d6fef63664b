/*
 * Models the reply to a staff up vote. Result keeps the staff id as an int and the up count as a
 * string, taken from the sample object shown above.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class PostServiceUpStaffResponse extends Response implements Serializable {

    /**
     * {
     *     "project_code": "string",
     *     "staff_id": 20,
     *     "up_count": 1,
     *     "down_count": 0
     * }
     */

    private Result result;

    public class Result{
        private int staff_id;
        private String up_count;
    }
}
