/*
 * Holds an image-captcha reply. Its Result carries the service, picture URL, mobile number and
 * picture as strings.
 */
package com.aldemex.activity.model.oldResponse;

public class ImgCaptchaResponse extends Response{
    public Result result;

    public class Result {
        public String service;
        public String pic_url;
        public String mobile;
        public String picture;
    }
}
