package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reminder configuration; the numeric codes follow the lists noted on each field.
 */
public class AuthWarnResult {
    //自动生成的ID
    @SerializedName("id")
    public long id;
    //消息模块标识
    @SerializedName("module_name")
    public String module_name;
    //小区标识
    @SerializedName("project_code")
    public String project_code;
    //提醒模式：1单次 2按天 3按周 4按月 5按年
    @SerializedName("notify_method")
    public int notify_method;
    //提醒风格：1低频 2中频 3高频
    @SerializedName("notify_style")
    public int notify_style;
    //提醒内容
    @SerializedName("notify_content")
    public String notify_content;
}
