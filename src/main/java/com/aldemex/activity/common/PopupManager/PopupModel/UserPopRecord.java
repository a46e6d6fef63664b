/*
 * Plain holder of a user's popup history: the count per day, the total count and the time of the
 * last pop. It is read and written through getters and setters and has no logic of its own.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

public class UserPopRecord {
    public int popPerDay;//每天弹的次数
    public int popTimes;//一共弹的次数
    public long popLastTime;//上一次弹的时间

    public long getPopLastTime() {
        return popLastTime;
    }

    public int getPopPerDay() {
        return popPerDay;
    }

    public int getPopTimes() {
        return popTimes;
    }

    public void setPopLastTime(long time) {
        this.popLastTime = time;
    }

    public void setPopPerDay(int count){
        this.popPerDay = count;
    }

    public void setPopTimes(int times) {
        this.popTimes = times;
    }
}
