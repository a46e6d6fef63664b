package com.aldemex.activity.http.params;

/** A new account (api/fenvotra/users): the number checked by its SMS code, password, names and sex. */
public class RegistParams extends BaseRequestParams {
    private String mobile;
    private String password;
    private String nickname;
    private String fullname;
    private String sex;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
