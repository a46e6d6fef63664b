/*
 * Wraps Alipay SDK payment and authorization. payV2 and authV2 run the synchronous SDK call on a
 * new thread and post its result map to a Handler with what 1 or 2. The Handler turns that map
 * into an OnAliResultListener callback. Because the Handler is built in the constructor, the
 * constructor must run on a thread with a Looper, and callbacks arrive on that thread. Sandbox
 * mode is chosen once, at construction.
 */
package com.aldemex.activity.module.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.aldemex.activity.BuildConfig;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.VkSPUtils;

import java.util.Map;

public class AliPay {

    public Activity activity;
    public Handler handler;

    @SuppressLint("HandlerLeak")
    public AliPay(Activity activity, final OnAliResultListener resultListener) {
        //先确定是不是debug版本，如果非debug版本，直接启动正式环境的支付环境
        boolean aliSandbox = VkSPUtils.getDefaultInstance().getBooleanWithDefault("sp_alipay_sandbox", false);
        // Sandbox is used only when both the build's debug flag and the stored preference are
        // true; otherwise the environment is left untouched, so a release build ignores the
        // preference.
        if (BuildConfig.debug && aliSandbox) {
            //启动沙箱模式
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        this.activity = activity;
        // Handler() binds to the constructing thread's Looper; worker threads only send messages
        // here, so listener code runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        try {
                            @SuppressWarnings("unchecked")
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            Logger.logDebug("Alipay pay result:" + payResult.toString());
                            // Result codes given to the listener: 0 for 9000, -3 for 8000 or 6004
                            // where the outcome is unconfirmed, -2 for 6001, -1 for anything else.
                            // For example, status 6001 skips the 9000 branch, fails the 8000/6004
                            // test and yields -2.
                            int resultCode = -1;
                            // 读取一次结果信息（返回值未使用）
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();

                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                resultCode = 0;
                            } else {
                                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                                    resultCode = -3;
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    //用户主动取消支付
                                    resultCode = -2;
                                } else {
                                    // 其他值就可以判断为支付失败
                                    resultCode = -1;
                                }
                            }
                            if (resultListener != null) {
                                resultListener.onPayResult(resultCode);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the result map, such as a failed cast,
                            // is reported as a plain failure (-1).
                            if (resultListener != null) {
                                resultListener.onPayResult(-1);
                            }
                        }
                        break;
                    }
                    case 2: {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        // Authorization succeeds only when the status is 9000 and the result code
                        // is 200; otherwise the user sees a toast and the listener is not called.
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // 获取alipay_open_id
                            if (resultListener != null) {
                                resultListener.onAuthSuccess(authResult.getAlipayOpenId());
                            }
                        } else {
                            // 其他状态值则为授权失败
                            ToastUtils.showShort("授权失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }


    /**
     * 支付宝支付业务
     */
    public void payV2(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // An empty payInfo skips the SDK call, so no message is posted and the listener is
                // never called.
                if (!TextUtils.isEmpty(payInfo)) {
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    // Parsing and the listener callback then happen on the Handler's thread rather
                    // than on this worker.
                    handler.sendMessage(msg);
                }
            }
        };

        // The SDK call is synchronous, so it runs off the calling thread; each call starts a fresh
        // thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     */
    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                if (!TextUtils.isEmpty(authInfo)) {
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    Message msg = new Message();
                    // Message code 2 routes the result to the authorization branch of the Handler.
                    msg.what = 2;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * onPayResult receives 0, -1, -2 or -3 as mapped in the Handler; onAuthSuccess receives the
     * open id only after a successful authorization.
     */
    public interface OnAliResultListener {
        void onPayResult(int resultFlag);

        void onAuthSuccess(String alipayOpenId);
    }

}
