/*
 * Receives the device location after permission was granted and reports it to the page through the
 * fragment's success or failure helpers. It uses the callback, request parameters and result
 * captured by the permission listener. Both paths do nothing when the host activity is null or
 * destroyed, so the page gets no answer in that case.
 */
package com.aldemex.activity.module.common;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.libvanke.util.Logger;

class WebViewFragment$56$1 implements VsCallback<LocationResult> {
    public final WebViewFragment$56 this$1;

    public WebViewFragment$56$1(final WebViewFragment$56 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onFail(final Exception ex) {
        if (this.this$1.fragment.getActivity() != null && !this.this$1.fragment.getActivity().isDestroyed()) {
            // The exception message becomes the failure reason and may be null, because
            // Throwable.getMessage can return null.
            WebViewFragment.invokeOnLocationFail(this.this$1.fragment, this.this$1.val$function, this.this$1.val$locationParam, this.this$1.val$webResult, ex.getMessage());
            Logger.logWithTagFormat(WebViewFragment.TAG, "onFail");
        }
    }

    @Override
    public void onSuccess(final LocationResult locationResult) {
        // This log line runs before the activity check, so every received location is logged, even
        // one that is then dropped.
        LogUtils.d("location", GsonUtils.toJson(locationResult));
        if (this.this$1.fragment.getActivity() != null && !this.this$1.fragment.getActivity().isDestroyed()) {
            // A location that arrives but fails the fragment's check is still reported as a
            // failure, with a fixed error message.
            if (WebViewFragment.invokeCheckLocation(this.this$1.fragment, locationResult)) {
                WebViewFragment.invokeOnLocationSuccess(this.this$1.fragment, this.this$1.val$function, locationResult, this.this$1.val$locationParam, this.this$1.val$webResult);
            }
            else {
                WebViewFragment.invokeOnLocationFail(this.this$1.fragment, this.this$1.val$function, this.this$1.val$locationParam, this.this$1.val$webResult, "定位出错啦");
            }
        }
    }
}
