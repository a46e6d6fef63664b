/*
 * Holds a token string and the moment it stops being valid.
 */
package com.aldemex.activity.model.response;

public class MallTokenResponse {
    public String token;
    //int64	token有效期(时间戳，秒）
    public long tokenValidPeriod;
}
