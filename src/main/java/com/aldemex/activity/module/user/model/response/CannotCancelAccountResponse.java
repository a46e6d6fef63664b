/*
 * Gson response model for a refusal to cancel an account, carrying a title, body text and a
 * redirect target for the user.
 */
package com.aldemex.activity.module.user.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CannotCancelAccountResponse implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 跳转地址
     */
    @SerializedName(value = "redirect_url", alternate = {"redirectUrl"})
    public String redirectUrl;
}
