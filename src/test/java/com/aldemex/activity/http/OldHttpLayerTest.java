/*
 * Exercises the older HTTP layer against the test backend, with the test class as its own
 * HttpCore.ResponseListener. Each HttpCallback reports into replies as {succeeded, request id,
 * body}. await idles the main looper until a reply with the wanted id appears and removes it.
 * Tests cover the captcha login chain, authorised detail and house calls, error bodies parsed as
 * ErrorResponse, single-use refresh tokens and cancellation. Two tests call deliver directly to
 * feed raw replies without the network.
 */
package com.aldemex.activity.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.aldemex.activity.http.params.BaseRequestParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.OauthParams;
import com.aldemex.activity.http.params.RefreshTokenRequest;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.LoginResponse;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older version's HTTP layer against the stand-in backend: its login chain and failures. */
@RunWith(RobolectricTestRunner.class)
public class OldHttpLayerTest implements HttpCore.ResponseListener {
  private static Object backend;
  /**
   * Filled by the two callbacks and drained by await; JUnit makes a new instance per test, so each
   * test starts with an empty list.
   */
  private final List<Object[]> replies = new ArrayList<>();
  private final Context ctx = RuntimeEnvironment.getApplication();

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  @Override
  public void onHttpFail(int status, int what, String resStr) {
    // On failure the raw body is kept as a string so tests can parse it as ErrorResponse.
    replies.add(new Object[] {false, what, resStr});
  }

  @Override
  public void onHttpSuc(int status, int what, Object response) {
    replies.add(new Object[] {true, what, response});
  }

  @Test
  public void smsCodeLoginThenDetailsAndHousesWithTheToken() throws Exception {
    SmsParams sms = new SmsParams();
    sms.setRequestId(1);
    HttpManager.getInstance().requestApi(ctx, "api/fenvotra/captcha/codes", sms, new HttpCallback<>(this, Object.class));
    // Only waits for the captcha reply, whatever it is, so the backend has issued a code before it
    // is read.
    await(1);
    // The code the backend sent is used as the password of the password-grant login.
    LoginResponse login = (LoginResponse) await(login(sentCode()));

    MineDetailParams me = new MineDetailParams();
    me.setRequestId(974);
    // The bearer token is added per request; the missing-token test leaves it out.
    me.addHeader("Authorization", "Bearer " + login.getResult().getAccess_token());
    HttpManager.getInstance().request(ctx, me, new HttpCallback<>(this, GetMineMeDetailResponse.class));
    GetMineMeDetailResponse detail = (GetMineMeDetailResponse) await(974);
    assertEquals("13800000001", detail.getResult().getMobile());
    assertEquals(1001, detail.getResult().getId());

    MeHouseRequest houses = new MeHouseRequest();
    houses.setRequestId(983);
    houses.addHeader("Authorization", "Bearer " + login.getResult().getAccess_token());
    HttpManager.getInstance().request(ctx, houses, new HttpCallback<>(this, GetMeHouseResponse.class));
    GetMeHouseResponse.Result house = ((GetMeHouseResponse) await(983)).getResult().get(0);
    assertEquals("H-0101-1001", house.getCode());
    assertEquals(1, house.getIs_main());
    assertEquals("滨海花园1栋1单元1001", house.getWholeName());
  }

  @Test
  public void wrongPasswordAndMissingTokenFailWithTheServersMessage() throws Exception {
    // A failed login returns the raw body string, which holds the server's message.
    Object wrong = await(login("not-the-password"));
    assertEquals("用户名或密码错误", new Gson().fromJson((String) wrong, ErrorResponse.class).getError());

    MineDetailParams me = new MineDetailParams();
    me.setRequestId(974);
    HttpManager.getInstance().request(ctx, me, new HttpCallback<>(this, GetMineMeDetailResponse.class));
    // Without the Authorization header the failure body carries code 401.
    ErrorResponse error = new Gson().fromJson((String) await(974), ErrorResponse.class);
    assertEquals(401, error.getCode());
  }

  @Test
  public void errorReplyWithANullMessageFails() {
    // HTTP 200 carrying a code-500 envelope with a null message still goes to onHttpFail with the
    // code kept.
    new HttpCallback<>(this, LoginResponse.class).deliver(200, 7, "{\"code\":500,\"message\":null}");
    assertEquals(false, replies.get(0)[0]);
    assertEquals(500, new Gson().fromJson((String) replies.get(0)[2], ErrorResponse.class).getCode());
  }

  @Test
  public void errorStatusWithoutTheEnvelopeFails() {
    // A 404 whose body lacks the code envelope still fails, and the parsed code is the HTTP
    // status.
    new HttpCallback<>(this, LoginResponse.class).deliver(404, 8, "{\"error\":\"not found\"}");
    assertEquals(false, replies.get(0)[0]);
    assertEquals(404, new Gson().fromJson((String) replies.get(0)[2], ErrorResponse.class).getCode());
  }

  @Test
  public void refreshTokenGivesANewPairOnce() throws Exception {
    LoginResponse login = (LoginResponse) await(login("lin123456"));
    RefreshTokenRequest refresh = new RefreshTokenRequest(ctx, login.getResult().getRefresh_token());
    refresh.setRequestId(1030);
    HttpManager.getInstance().sendTo(ctx, "api/fenvotra/oauth/access_token", refresh, new HttpCallback<>(this, LoginResponse.class));
    LoginResponse renewed = (LoginResponse) await(1030);
    // The refresh must return a different access token.
    assertTrue(!renewed.getResult().getAccess_token().equals(login.getResult().getAccess_token()));

    HttpManager.getInstance().sendTo(ctx, "api/fenvotra/oauth/access_token", refresh, new HttpCallback<>(this, LoginResponse.class));
    // Reusing the same refresh token fails with code 123.
    assertEquals(123, new Gson().fromJson((String) await(1030), ErrorResponse.class).getCode());
  }

  @Test
  public void cancelledRequestsReportNothing() throws Exception {
    assertNotNull(await(login("lin123456")));
    // This second login is not awaited; it is cancelled while in flight.
    login("lin123456");
    HttpManager.getInstance().cancelAll(ctx);
    Thread.sleep(1500);
    shadowOf(Looper.getMainLooper()).idle();
    // The first reply was already removed by await, so an empty list means the cancelled request
    // reported nothing within 1.5 s.
    assertTrue(replies.isEmpty());
  }

  /**
   * Every login uses id 999, so only one login reply may be awaited at a time.
   */
  private int login(String password) {
    OauthParams params = new OauthParams();
    params.setGrant_type("password");
    params.setUsername("13800000001");
    params.setPassword(password);
    params.setRequestId(999);
    HttpManager.getInstance().requestWithUrl(ctx, "api/fenvotra/oauth/access_token", params,
        new HttpCallback<>(this, LoginResponse.class));
    return 999;
  }

  private String sentCode() throws Exception {
    return (String) backend.getClass().getMethod("sentCode", String.class).invoke(backend, "13800000001");
  }

  /** Waits for the reply to request {@code what} and returns its response (or failure body). */
  private Object await(int what) throws Exception {
    // Up to 200 rounds with a 50 ms sleep, about ten seconds; removing inside the loop is fine
    // because the method returns at once.
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Object[] r : replies) {
        if ((int) r[1] == what) {
          // Removing the matched reply makes a later request with the same id wait for its own
          // reply.
          replies.remove(r);
          return r[2];
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no reply to " + what);
  }

  /**
   * Parameters of the captcha request: the mobile number and the login service.
   */
  static class SmsParams extends BaseRequestParams {
    final String mobile = "13800000001";
    final String service = "login";
  }
}
