/*
 * Response whose result pairs an int staff id with an up count held as a string.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

public class PostServiceUpStaffResponse extends BaseResponse implements Serializable {
    private UpStaffResult result;

    public class UpStaffResult {
        /**
         * 员工ID
         */
        private int staff_id;

        /**
         * 点赞数
         */
        private String up_count;
    }

}
