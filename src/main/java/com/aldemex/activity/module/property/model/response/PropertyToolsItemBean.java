/*
 * Describes one tile in the property tools grid: a key, an icon resource, a title, a red-dot flag,
 * an enabled flag and a route. Tiles come from the public constructor or from createViewMoreItem.
 * Tapping a tile calls openRoute. That method checks enable first and login second, and only then
 * routes to the address given by getUrl, which can replace the stored url based on the key.
 */
package com.aldemex.activity.module.property.model.response;

import android.app.Activity;
import android.content.Context;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.util.ToastUtils;

public class PropertyToolsItemBean {

    /**
     * 唯一标识
     */
    public String key;
    /**
     * 图标
     */
    public int imgRes;
    /**
     * 文字
     */
    public String title;
    /**
     * 小红点提示
     */
    public boolean isNew;
    /**
     * 是否可以点击
     */
    public boolean enable;
    /**
     * 跳转路由
     */
    public String url;

    /**
     * Only createViewMoreItem uses this constructor, and it sets every field itself.
     */
    private PropertyToolsItemBean() {

    }

    /**
     * Builds the fixed "more" tile. It is always enabled and has no red dot, and its route is the
     * app scheme followed by home/property_tools.
     */
    public static PropertyToolsItemBean createViewMoreItem() {
        PropertyToolsItemBean itemBean = new PropertyToolsItemBean();
        itemBean.key = "TOOLS:MORE";
        itemBean.imgRes = 0;
        itemBean.title = "查看\n更多";
        itemBean.enable = true;
        itemBean.isNew = false;
        itemBean.url = HttpApiConfig.getAppScheme() + "home/property_tools";
        return itemBean;
    }

    /**
     * Switching on a String throws NullPointerException when key is null, so every tile needs a
     * key. The delivery-fee key always goes to the CRM URL and ignores url.
     */
    private String getUrl() {
        switch (key) {
            case "SERVICES:DELIVIERY":
                //配送收费
                return HttpApiConfig.getCrmUrl();
            default:
                return url;
        }
    }

    /**
     * A disabled tile shows the "service not yet open" toast. An enabled tile goes to the login
     * check when no one is logged in, and context must then be an Activity because of the cast.
     */
    public void openRoute(Context context) {
        if (enable) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ActUtil.checkLogin((Activity) context, null);
            } else {
                RouteManager.routeTo(context, getUrl());
            }
        } else {
            ToastUtils.getInstance().showText("本小区暂未开通此服务");
        }
    }

    /**
     * The enable field keeps its default of false here, so a tile built this way shows the toast
     * until enable is set to true.
     */
    public PropertyToolsItemBean(String key, int imgRes, String title, String url) {
        this.key = key;
        this.imgRes = imgRes;
        this.title = title;
        this.url = url;
    }
}
