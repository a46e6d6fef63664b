/*
 * Turns request failures into app reactions. handleException reduces an ApiException or a Retrofit
 * HttpException to a type, code, data and message and passes them to the inherited handle.
 * interceptException, the override of the base class hook, claims 403 responses and the logout
 * codes. retryLiveData is observed in the constructor so that a new value calls the action's
 * onRetry; it is also put into the intent for the code-entry screen. The static helpers read the
 * code, message or data out of an ApiException.
 */
package com.aldemex.activity.common.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.R;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.UIIntegration.TokenLoginUtil;
import com.aldemex.activity.module.user.account.CodeActivity;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.BaseHandleException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.IExceptionAction;
import com.aldemex.libvanke.util.JsonUtil;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class RxHandleException extends BaseHandleException {

    public ViewGroup container;

    public SerializableLiveData<Boolean> retryLiveData = new SerializableLiveData<>();

    /**
     * Observing needs a lifecycle owner, so the retry link exists only when the container's
     * context is an AppCompatActivity, and it lasts for that activity's lifecycle.
     */
    public RxHandleException(IExceptionAction action,ViewGroup container) {
        super(action);
        this.container = container;
        if (container != null && container.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) container.getContext();
            retryLiveData.observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (action != null) {
                        action.onRetry();
                    }
                }
            });
        }
    }

    @Override
    public void handleException(Throwable e) {
        // An ApiException already carries its parsed fields, for example from
        // RxSubscriber.convertException.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            int code = exception.getCode();
            String message = exception.getMessage();

            int type = exception.getType();
            String extra = exception.getData();
            handle(type, code, extra, message);
        } else if (e instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) e;
                Response response = httpException.response();
                if (response != null) {
                    ResponseBody body = response.errorBody();
                    String responseString = null;
                    if (body != null) {
                        responseString = RxSubscriber.getResponseBody(body);
                    }
                    int status = response.code();
                    HttpResult httpResult = JsonUtil.fromJson(responseString, HttpResult.class);
                    // When parsing gives null, a generic network error message is reported with
                    // code 0.
                    if (httpResult != null) {
                        handle(status, httpResult.getCode(), responseString, httpResult.getMessage());
                    } else {
                        handle(status, 0, responseString, LibApplication.getInstance().getString(R.string.error_net));
                    }
                }
            } catch (Exception ex) {
                // Any failure while reading or parsing the body falls back to the network error
                // toast.
                showToast(LibApplication.getInstance().getString(R.string.error_net));
            }
        } else {
            super.handleException(e);
        }
    }

    /**
     * 全局拦截异常处理
     *
     * @return 返回true表示拦截，为false交给其他拦截器处理
     */
    @Override
    public boolean interceptException(int type, int code, String data, String msg) {
        // Every 403 is claimed. Code 999001 from a user not logged in by token opens the
        // code-entry screen with retryLiveData attached; any other 403 code shows the warning
        // built from the response data.
        if (type == 403) {
            if (code == 999001 && !TokenLoginUtil.INSTANCE.isLoggedIn()) {
                Activity activity = BaseAppManager.getInstance().getCurrentActivity();
                // Falls back to the application context when no activity is current.
                Context context = activity != null ? activity : LibApplication.getInstance();
                Intent intent = new Intent(context, CodeActivity.class);
                // NEW_TASK is needed when the context is the application rather than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra", retryLiveData);
                context.startActivity(intent);
            } else {
                showAuthWarning(data);
            }

            return true;
        }

        // These codes log the user out and open login whatever the type; they are checked only
        // after the 403 case.
        if (code == 101 || code == 123 || code == 401) {
            showToast(msg);
            Activity activity = BaseAppManager.getInstance().getCurrentActivity();
            AppModel.getInstance().logout();
            ActUtil.startLogin(activity);
            return true;
        }
        return super.interceptException(type, code, data, msg);
    }

    public void showAuthWarning(String data) {
        Activity activity = BaseAppManager.getInstance().getCurrentActivity();
        // With no current activity, the warning is skipped.
        if (activity != null) {
            AuthWarnManager.getInstance().showWarnFromJson(activity, container, data);
        }
    }


    public static int getApiErrorCode(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            return exception.getCode();
        }
        // Returns 0 for any throwable that is not an ApiException.
        return 0;
    }

    public static JsonObject getApiErrorResult(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;

            // The data string is parsed as an HttpResult whose data field is a JSON object. The
            // result is null when the throwable is not an ApiException or parsing gives null.
            HttpResult<JsonObject> httpResult = JsonUtil.fromJsonType(exception.getData(), new TypeToken<HttpResult<JsonObject>>() {
            }.getType());
            if (httpResult != null) {
                return httpResult.getData();
            }
        }
        return null;
    }

    public static <T> T getApiErrorData(Throwable throwable, Class<T> clazz) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            // Parses the whole data string into clazz, not its data field as getApiErrorResult
            // does.
            return JsonUtil.fromJson(exception.getData(), clazz);
        }
        return null;
    }

    public static String getErrorMessage(Throwable throwable) {
        // Returns null for a null throwable.
        if (throwable == null) return null;

        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            return exception.getMessage();
        }
        return throwable.getMessage();
    }

}
