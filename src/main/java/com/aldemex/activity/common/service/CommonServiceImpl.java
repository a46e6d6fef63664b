/*
 * Exposes app-level actions as router methods: sharing to a platform, map navigation, triggering a
 * business mission, opening the app settings or an app market, and launching a mini program. Each
 * method takes its arguments from named router fields, normalises nulls where needed and hands the
 * work to helpers such as ShareUtils, MapUtils, MissionDataManager, PermissionAction and
 * OpenAppMarketUtils. The share_one_platform method sits behind the
 * /common/service/share_one_platform target that VersionOneUriFilter maps to. Methods that need a
 * screen take the current activity from BaseAppManager and do nothing when none is returned.
 */
package com.aldemex.activity.common.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.App;
import com.aldemex.activity.common.dataManager.MissionDataManager;
import com.aldemex.activity.common.location.LatLng;
import com.aldemex.activity.common.utils.MapUtils;
import com.aldemex.activity.common.utils.OpenAppMarketUtils;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.router.annation.RouterField;
import com.aldemex.libvanke.router.annation.RouterMethod;
import com.aldemex.libvanke.service.CommonService;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.List;

@Route(path = "/common/service")
public class CommonServiceImpl implements CommonService {
    /**
     * init keeps no state, so the router methods need no call before them.
     */
    @Override
    public void init(Context context) {

    }


    @RouterMethod(path = "share_one_platform")
    public void openShare(
            @RouterField(name = "context")
            Context context,
            @RouterField(name = "type")
            String type,
            @RouterField(name = "imgUrl")
            String imgUrl,
            @RouterField(name = "title")
            String title,
            @RouterField(name = "desc")
            String desc,
            @RouterField(name = "link")
            String link,
            @RouterField(name = "platform")
            String platform) {
        // Every field is turned from null into empty before ShareInfo is built, so missing router
        // fields reach ShareUtils as empty strings. The last ShareInfo argument is always null.
        String platformName = StrUtil.nullToEmpty(platform);
        String image = StrUtil.nullToEmpty(imgUrl);
        String shareTitle = StrUtil.nullToEmpty(title);
        String shareDesc = StrUtil.nullToEmpty(desc);
        String shareUrl = StrUtil.nullToEmpty(link);
        String shareType = StrUtil.nullToEmpty(type);

        ShareInfo info = ShareInfo.create(shareTitle, shareDesc, image, shareUrl, null);
        ShareUtils.getInstance().share(context, info, platformName, shareType);
    }


    @RouterMethod(path = "navigation")
    public void openNavigation(
            @RouterField(name = "type")
                    int type,
            @RouterField(name = "name")
                    String name,
            @RouterField(name = "lng")
                    double lng,
            @RouterField(name = "lat")
                    double lat) {
        try {
            // The cast throws ClassCastException when the current activity is not a
            // FragmentActivity; the catch below prints it and no chooser is shown.
            FragmentActivity activity = (FragmentActivity) BaseAppManager.getInstance().currentActivity();
            if (activity != null) {
                LatLng latLng;
                // LatLng takes latitude first, the reverse of the lng, lat order of the router
                // fields. The chooser gets null as its second argument and an empty string before
                // the name.
                latLng = new LatLng(lat, lng);
                MapUtils.showNavigationChooser(activity, null, latLng, "", name);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @RouterMethod(path = "mission")
    public void openCoupon(
            @RouterField(name = "business_type")
                    String businessType,
            @RouterField(name = "business_id")
                    String businessId) {

        String type = StrUtil.nullToEmpty(businessType);
        String id = StrUtil.nullToEmpty(businessId);
        // Logs the id and type, then triggers the business mission for that type and id with the
        // fixed flags true and false.
        Logger.log("扫描到的可以领取优惠券二维码",id + "," + type);
        MissionDataManager.getInstance().triggerBusinessMission(type,id,null,true,false);
    }

    @RouterMethod(path = "permissions")
    public void openPermissionsSettings() {
        try {
            // Uses the same current-activity lookup, cast and catch-all as openNavigation.
            FragmentActivity activity = (FragmentActivity) BaseAppManager.getInstance().currentActivity();
            if (activity != null) {
                PermissionAction.openAppSettings(activity);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @RouterMethod(path = "open_market")
    public void openMarket() {
        try {
            // If opening the app's own market page throws, the code falls back to the first
            // installed market package, or shows a toast when that list is null or empty.
            OpenAppMarketUtils.openSelfInMarket(App.getInstance());
        } catch (Exception e) {
            //没有应用市场 选择可用的应用市场
            List<String> list = OpenAppMarketUtils.getMarketPackages(App.getInstance());
            if (list == null || list.isEmpty()) {
                ToastUtils.getInstance().showToast("手机没有安装指定应用商店");
            } else {
                OpenAppMarketUtils.openAppMarket(App.getInstance(), App.getInstance().getPackageName(), list.get(0));
            }
        }
    }
    @RouterMethod(path = "launch_miniProgram")
    public void launchMiniProgram(
            @RouterField(name = "program_id")
            String id,
            @RouterField(name = "path")
            String shareUrl,
            @RouterField(name = "program_type")
            int type,
            @RouterField(name = "hide_leave_dialog")
            boolean hideLeaveDialog) {

        // hideLeaveDialog only chooses between the two ShareUtils calls; id, path and type are
        // passed unchanged to either one.
        if (hideLeaveDialog) {
            // 跳转小程序
            ShareUtils.getInstance().launchMiniProgramWithoutDialog(id, shareUrl, type);
        } else {
            // 跳转小程序
            ShareUtils.getInstance().launchMiniProgram(id, shareUrl, type);
        }
    }
}
