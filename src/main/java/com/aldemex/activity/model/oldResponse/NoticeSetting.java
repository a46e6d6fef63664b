/*
 * Holds the on-off switches of the notice settings as booleans read by Gson. obtain copies them
 * into a new object, so one copy can be edited without touching the other.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

/**
 *  消息设置
 * {
 *     "system": false,     -- 系统通知
 *     "activity": false,   -- 营销活动
 *     "fleamarket": false, -- 二手闲置
 *     "post": false,       -- 邻里沟通
 *     "mall": false,       -- 家园服务
 *     "parking": false     -- 车位推荐
 * }
 */

public class NoticeSetting {
    @SerializedName(value = "system")
    public boolean system;
    public boolean activity;
    @SerializedName(value = "fleamarket")
    public boolean fleaMarket;
    public boolean post;
    /**
     * bot, task, customer and visit_code are not in the JSON sample above, but they are read and
     * copied like the others.
     */
    public boolean bot;
    public boolean mall;// 家园服务
    public boolean parking;
    /** The older notice screen's switches (act.mineNew.FMineNoticeSetAct). */
    public boolean task;
    public boolean customer;
    public boolean visit_code;

    /**
     * Always returns a new NoticeSetting. It is all false when setting is null, and otherwise a
     * copy of all ten switches, so changing the result leaves setting unchanged.
     */
    public static NoticeSetting obtain(NoticeSetting setting) {
        NoticeSetting newSetting = new NoticeSetting();
        if (setting == null) {
            return newSetting;
        }
        newSetting.system = setting.system;
        newSetting.activity = setting.activity;
        newSetting.fleaMarket = setting.fleaMarket;
        newSetting.post = setting.post;
        newSetting.bot = setting.bot;
        newSetting.mall = setting.mall;
        newSetting.parking = setting.parking;
        newSetting.task = setting.task;
        newSetting.customer = setting.customer;
        newSetting.visit_code = setting.visit_code;
        return newSetting;
    }
}
