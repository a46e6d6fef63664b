/*
 * Extends Response with a Result holding a picture URL, the mobile number and the service name as
 * plain strings.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

public class CaptchaResponse extends Response {
    public Result result;

    public class Result {

        public String pic_url;
        public String mobile;
        public String service;
    }
}
