/*
 * Response holding a private Result with an up count and a staff id, with no accessors declared
 * here.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;

public class PostServiceUpStaffResponse extends Response implements Serializable {

    private Result result;

    public class Result {
        private int staff_id;
        private String up_count;

    }

}
