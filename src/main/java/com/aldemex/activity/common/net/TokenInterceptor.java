/*
 * OkHttp interceptor that adds the app's headers to each request before passing it on. It adds the
 * token when the request lacks one and has not opted out, the project and street codes, any extra
 * headers, the device id and a timestamp, plus an MD5 signature when the request asks for one. The
 * token and project code come from the caller's IGetTokenAction, and the street code from
 * UserStore.
 */
package com.aldemex.activity.common.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncryptUtils;
import com.aldemex.activity.App;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.NotProguard;
import com.aldemex.activity.six.bean.StreetData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.util.VkSPUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    public IGetTokenAction tokenAction;
    public Map<String, String> extraHeaders;

    public TokenInterceptor(IGetTokenAction tokenAction, Map<String, String> extraHeaders) {
        this.tokenAction = tokenAction;
        this.extraHeaders = extraHeaders;
    }

    public final boolean needsAuthorization(Request request) {
        String control = request.header("Authorization-Control");
        String authorization = request.header("Authorization");
        // A request opts out with Authorization-Control: no, and an Authorization header it
        // already has is kept.
        return !TextUtils.equals(control, "no") && TextUtils.isEmpty(authorization);
    }

    public final boolean hasProjectCode(Request request) {
        String projectCode = request.header("Fenvotra-Project-Code");
        // A project code header already on the request wins over the one from tokenAction.
        return !TextUtils.isEmpty(projectCode);
    }

    public final String signParams(String... params) {
        StringBuilder builder = new StringBuilder();
        for (String param : params) {
            builder.append(param);
        }
        String text = builder.toString();
        // Parts are joined with no separator before hashing, so Android, id1, 7 and 1000 hash the
        // string Androidid171000.
        return EncryptUtils.encryptMD5ToString(text);
    }

    @NotProguard
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String token = null;
        if (tokenAction != null) {
            token = tokenAction.getAuthorization();
        }

        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());

        // A null or empty token adds no Authorization header.
        if (!TextUtils.isEmpty(token) && needsAuthorization(request)) {
            builder.header("Authorization", token);
        }

        String projectCode = "";
        if (tokenAction != null && tokenAction.getProjectCode() != null) {
            projectCode = tokenAction.getProjectCode();
        }
        // With no project code available, the header is still sent with an empty value.
        if (!hasProjectCode(request)) {
            builder.header("Fenvotra-Project-Code", projectCode);
        }

        // The street code is read from the live data's current value at request time and omitted
        // when absent.
        StreetData streetData = UserStore.INSTANCE.getViewModel().getStreetLiveData().getValue();
        if (streetData != null && streetData.getStreetCode() != null) {
            builder.header("Fenvotra-Street-Code", streetData.getStreetCode());
        }

        if (extraHeaders != null) {
            // Extra headers replace same-named headers set so far, but the X-Version override,
            // device id and timestamp below still replace them.
            for (String key : extraHeaders.keySet()) {
                builder.header(key, extraHeaders.get(key));
            }
        }

        // In debug builds, a stored test_version replaces X-Version.
        if (App.getInstance().isDebug() && !TextUtils.isEmpty(VkSPUtils.getDefaultInstance().getString("test_version"))) {
            builder.header("X-Version", VkSPUtils.getDefaultInstance().getString("test_version"));
        }

        String uuid = VkSPUtils.getInstance("user_uuid").getString("user_uuid");
        // A stored user uuid is preferred, with CommonUtil's device id as the fallback.
        if (TextUtils.isEmpty(uuid)) {
            uuid = CommonUtil.getDeviceId();
        }
        builder.header("X-Device-ID", uuid);

        // The timestamp is in milliseconds, and the same value goes into the signature.
        String timestamp = String.valueOf(System.currentTimeMillis());

        builder.header("X-Timestamp", timestamp);
        if (TextUtils.equals(request.header("request_device_encrypt"), "true")) {
            // The signature covers platform, device id, build code and timestamp in that order.
            String sign = signParams("Android", uuid, CommonUtil.getBuildCode(), timestamp);
            builder.header("X-Sign", sign);
        }
        Response response = chain.proceed(builder.build());
        return response;
    }

    /**
     * Either method may return null: a null token adds no Authorization header, and a null project
     * code sends an empty one.
     */
    public interface IGetTokenAction {
        String getAuthorization();

        String getProjectCode();
    }
}
