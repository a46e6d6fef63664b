/*
 * Response holding a private Result with a down count and a staff id, with no accessors declared
 * here.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;

public class PostServiceDownStaffResponse extends Response implements Serializable {

    private Result result;

    public class Result {
        private String down_count;
        private int staff_id;

    }

}
