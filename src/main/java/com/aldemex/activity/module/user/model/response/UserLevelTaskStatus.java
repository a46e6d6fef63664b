/*
 * Holds one task status, filled by Gson from JSON and read only through getters. A key missing
 * from the reply leaves 0 for the ints and null for message and route.
 */
package com.aldemex.activity.module.user.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 用户经验任务的完成状态（/uranus/api/v1/user/tasks/status 的列表项）
 * status 为 1 时任务待完成：页面显示 message 提示，点击按 route 跳转
 */
public class UserLevelTaskStatus {
    /**
     * The JSON key task_code maps to taskCode; the other fields are read under their own names.
     */
    @SerializedName("task_code")
    private int taskCode;
    private int status;
    private String message;
    private String route;

    public int getTaskCode() {
        return taskCode;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRoute() {
        return route;
    }
}
