/*
 * Response subclass whose public result carries service, pic_url and mobile strings.
 */
package com.aldemex.activity.model.oldResponse;

public class CaptchaResponse extends Response{
    public Result result;
    public class Result{
        public String service;
        public String pic_url;
        //手机号
        public String mobile;
    }

}
