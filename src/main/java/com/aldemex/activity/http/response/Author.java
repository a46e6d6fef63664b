/*
 * Poster information as received, with helpers that turn its sex value and identity into display
 * text.
 */
package com.aldemex.activity.http.response;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 发帖用户信息
 */
public class Author implements Serializable {

    /**
     * identity
     * 身份（"0": "访客", "1": "业主", "2": "租客", ）
     * user:创建用户身份  staff:创建员工身份
     */
    public int id;

    public String sex;

    public String nickname;

    public String avatar_url;

    public String role_name;


    public String project_name;

    public String identity;

    public String type;

    /**
     * Maps both the English and Chinese forms to the Chinese label, so "male" and "男" each give
     * "男"; any other value, null included, is returned unchanged.
     */
    public String getSex() {
        if ("male".equals(sex) || "男".equals(sex)) {
            return "男";
        } else if ("female".equals(sex) || "女".equals(sex)) {
            return "女";
        }
        return sex;
    }

    /**
     * The result is project_name, with a "·" placed before it only when s holds text.
     */
    public String getIdentityInfo() {
        String s = "";
        if (TextUtils.equals("user", type)) {

            switch (identity) {
                case "0":
                    break;

                case "1":
                    break;

                case "2":
                    break;
                default:
                    break;
            }

        } else {
            String roleName = role_name;
        }
        return !TextUtils.isEmpty(s) ? "·" + project_name : project_name;
    }

}
