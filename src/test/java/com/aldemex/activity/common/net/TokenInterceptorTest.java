/*
 * Takes the TokenInterceptor from HttpManager's default client and runs it alone ahead of a
 * capturing interceptor, so the tests see exactly the headers it adds from UserStore's token and
 * ZZEContext's user. The first test covers headers when logged in, a caller's own Authorization
 * kept, suppression through Authorization-Control, and, after logout, no Authorization and an
 * empty project code. The second recomputes the device sign.
 */
package com.aldemex.activity.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.blankj.utilcode.util.EncryptUtils;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The headers App's HTTP client puts on each request, from the login state UserStore keeps. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

  /** Runs the request through the TokenInterceptor App.initHttp gave the shared client. */
  private Request send(Request.Builder request) throws Exception {
    AtomicReference<Request> sent = new AtomicReference<>();
    OkHttpClient.Builder client = new OkHttpClient.Builder();
    // Only the TokenInterceptor is copied from the network interceptors. It is added as an
    // application interceptor here, so it runs before the capture.
    for (Interceptor in : HttpManager.getInstance().getDefaultClient().networkInterceptors()) {
      if (in instanceof TokenInterceptor) client.addInterceptor(in);
    }
    client.addInterceptor(chain -> {
      sent.set(chain.request());
      return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
          .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
    });
    client.build().newCall(request.url("https://backend.example/linksail/api/user").build()).execute().close();
    return sent.get();
  }

  @Test
  public void loggedInRequestsCarryTheBearerTokenAndProjectUntilLogout() throws Exception {
    // With this token saved and the user's main project code set, requests should carry both.
    UserStore.INSTANCE.saveToken(new TokenData("acc-1", "ref-1", 0L, null, "u1", "all", null, null));
    UserInfo user = new UserInfo();
    user.mainProjectCode = "P-1";
    ZZEContext.getInstance().setUserInfo(user);

    Request in = send(new Request.Builder());
    assertEquals("Bearer acc-1", in.header("Authorization"));
    assertEquals("P-1", in.header("Fenvotra-Project-Code"));
    assertEquals("Android", in.header("X-Platform"));
    // There is no X-Sign unless the request_device_encrypt header is present.
    assertNull(in.header("X-Sign"));
    assertEquals("Basic own", send(new Request.Builder().header("Authorization", "Basic own")).header("Authorization"));
    // An Authorization-Control header on the request leaves it without Authorization.
    assertNull(send(new Request.Builder().header("Authorization-Control", "no")).header("Authorization"));

    UserStore.INSTANCE.clearUserData(null, false);
    // Idling lets the logout work posted to the main looper finish before the next send.
    shadowOf(Looper.getMainLooper()).idle();
    Request out = send(new Request.Builder());
    assertNull(out.header("Authorization"));
    // The project code header stays present but empty after logout.
    assertEquals("", out.header("Fenvotra-Project-Code"));
  }

  @Test
  public void deviceSignCoversPlatformDeviceBuildAndTimestamp() throws Exception {
    Request signed = send(new Request.Builder().header("request_device_encrypt", "true"));
    // The expected MD5 is built from the headers the interceptor set itself, so the check holds
    // for any device id, API version or timestamp.
    assertEquals(EncryptUtils.encryptMD5ToString("Android" + signed.header("X-Device-ID")
        + signed.header("X-API-Version") + signed.header("X-Timestamp")), signed.header("X-Sign"));
  }
}
