// Stand-in for the Alipay SDK (com.alipay.sdk; vendor AAR only): withholding sign-up goes to the Alipay
// app, which is not here, so the callback gets "cancelled by the user" (code 6001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import java.util.Map;

public class OpenAuthTask {
    public static final int SYS_ERR = 4000;
    public static final int NOT_INSTALLED = 4001;
    public static final int OK = 9000;
    public static final int CANCELLED = 6001;

    public enum BizType { Invoice, AccountAuth, Deduct }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        if (callback != null) callback.onResult(CANCELLED, "用户取消", new Bundle());
    }
}
