/*
 * Permission listener for a page's location request. If permission is granted, it asks the
 * fragment's location helper for a location and gives the nested callback the captured page
 * callback, parameters and result; if denied, it reports failure. Each explanation and settings
 * hook calls the base implementation first, then logs. The cancel hooks and the settings-confirm
 * hook report failure through a separate fragment helper, while confirming the explanation sends
 * no answer from here.
 */
package com.aldemex.activity.module.common;

import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.activity.module.common.model.response.LocationZZE;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.Logger;

class WebViewFragment$56 extends PermissionAction.ApplyPermissionResultListener {
    public final WebViewFragment fragment;
    public final /* synthetic */ CallBackFunction val$function;
    public final /* synthetic */ LocationZZE val$locationParam;
    public final /* synthetic */ WebViewResult val$webResult;

    public WebViewFragment$56(final WebViewFragment fragment, final CallBackFunction val$function, final LocationZZE val$locationParam, final WebViewResult val$webResult) {
        this.fragment = fragment;
        this.val$function = val$function;
        this.val$locationParam = val$locationParam;
        this.val$webResult = val$webResult;
    }

    @Override
    public void onPermissionResult(final boolean granted, final String s) {
        if (granted) {
            // Success or failure is reported later by the nested location callback, not by this
            // method.
            WebViewFragment.peekLocationUtil(this.fragment).requestLocation(new WebViewFragment$56$1(this));
        }
        else {
            // Denial goes through invokeOnLocationFail, but the hooks below use
            // invokeLocationFailCallback, which takes the same values in a different order, so
            // check the argument order when editing either.
            WebViewFragment.invokeOnLocationFail(this.fragment, this.val$function, this.val$locationParam, this.val$webResult, "获取定位权限失败");
            Logger.logWithTagFormat(WebViewFragment.TAG, "onLocationFinish");
        }
    }

    @Override
    public void onExplainCancel2() {
        super.onExplainCancel2();
        // The log arguments here put the hook name first and a fixed label second, the reverse of
        // the TAG-first calls above.
        Logger.logWithTagFormat("onExplainCancel()", "权限状态");
        WebViewFragment.invokeLocationFailCallback(this.fragment, this.val$locationParam, this.val$webResult, this.val$function, "获取定位权限失败");
    }

    @Override
    public void onExplainSure2() {
        // Unlike the other three hooks, confirming the explanation sends nothing to the page from
        // this method.
        super.onExplainSure2();
        Logger.logWithTagFormat("onExplainSure()", "权限状态");
    }

    @Override
    public void onSettingCancel2(final String s) {
        super.onSettingCancel2(s);
        Logger.logWithTagFormat("onSettingCancel()", "权限状态");
        WebViewFragment.invokeLocationFailCallback(this.fragment, this.val$locationParam, this.val$webResult, this.val$function, "获取定位权限失败");
    }

    @Override
    public void onSettingSure2(final String s) {
        // Choosing the settings option is treated the same as cancelling: the page gets the same
        // permission-failure message.
        super.onSettingSure2(s);
        Logger.logWithTagFormat("onSettingSure()", "权限状态");
        WebViewFragment.invokeLocationFailCallback(this.fragment, this.val$locationParam, this.val$webResult, this.val$function, "获取定位权限失败");
    }
}
