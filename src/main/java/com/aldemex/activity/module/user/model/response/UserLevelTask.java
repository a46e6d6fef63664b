/*
 * One experience task entry (name, time, points), built by Gson or by the obtain factory.
 */
package com.aldemex.activity.module.user.model.response;

/**
 * 用户经验任务
 */
public class UserLevelTask {
    public String name;
    public long time;
    public int point; // 积分

    /**
     * Leaves every field at its default (name null, time 0, point 0) until something assigns it.
     */
    public UserLevelTask() {
    }

    /**
     * Creates a task and sets all three public fields in one call, for example obtain("sign-in",
     * t, 5).
     */
    public static UserLevelTask obtain(String name, long time, int point) {
        UserLevelTask task = new UserLevelTask();
        task.name = name;
        task.time = time;
        task.point = point;
        return task;
    }
}
