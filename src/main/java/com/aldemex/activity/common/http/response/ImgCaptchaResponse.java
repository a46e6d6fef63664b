/*
 * Extends Response with a Result holding a picture URL, a mobile number and a service name.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

public class ImgCaptchaResponse extends Response {

    public Result result;

    public class Result {
        public String pic_url;
        public String mobile;
        public String service;
    }

}
