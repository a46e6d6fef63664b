/*
 * Holds token, session, contact and project fields, all public and assigned directly; numbers that
 * are never set stay 0.
 */
package com.aldemex.activity.model.jsbridge;

public class UserInfo {

    public String token;
    //物业code
    public String projectCode;
    //物业名称
    public String projectName;
    //头像
    public String avatar;
    //手机号
    public String mobile;
    //昵称
    public String name;
    //项目中点经纬度
    public String project_mid_longitude;
    /**
     * Coordinates are kept as strings, so callers must parse them before any numeric use.
     */
    public String project_mid_latitude;
    public int userId;
    public int role;
    public int projectType = 0;
    public String sessionId;

    @Override
    public String toString() {
        // Lists every field except projectType and sessionId; the token and mobile appear in plain
        // text.
        return "UserInfo{" +
                "token='" + token + '\'' +
                ", projectCode='" + projectCode + '\'' +
                ", projectName='" + projectName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", project_mid_longitude='" + project_mid_longitude + '\'' +
                ", project_mid_latitude='" + project_mid_latitude + '\'' +
                ", userId=" + userId +
                ", role=" + role +
                '}';
    }
}
