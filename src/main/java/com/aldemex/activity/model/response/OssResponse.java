/*
 * Carries a storage bucket name with temporary access credentials and an expiry string, each
 * mapped from its snake_case JSON key.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

public class OssResponse {

    @SerializedName("bucket")
    public String bucket;
    @SerializedName("access_key_id")
    public String accessKeyId;
    @SerializedName("access_key_secret")
    public String accessKeySecret;
    @SerializedName("security_token")
    public String securityToken;
    @SerializedName("expiration")
    public String expiration;//过期时间
}
