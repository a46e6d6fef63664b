/*
 * Response whose result pairs an int staff id with a down count held as a string.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

public class PostServiceDownStaffResponse extends BaseResponse implements Serializable {
    private DownStaffResult result;

    public class DownStaffResult {
        /**
         * 员工ID
         */
        private int staff_id;

        /**
         * 点踩数
         */
        private String down_count;
    }

}
