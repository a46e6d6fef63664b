/*
 * Runs WebViewActivity under Robolectric and acts as the page's script by calling the object
 * registered as "AldemexBridge". It then reads each answer from the last JavaScript the WebView
 * evaluated. Every test builds the activity from a url extra, idles the main looper so setup work
 * runs, and calls onPageFinished before any bridge call. Tests that need server answers start
 * TestBackend and stop it in finally. Loops idle the looper and park briefly until asynchronous
 * work shows a result. The tests share state across the process: the UserStore token, AppModel's
 * host permission map and the default EventBus.
 */
package com.aldemex.activity.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.wxapi.WXEntryActivity;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.module.property.bills.PropertyBillsActivity;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.RxManager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** J55: an H5 page in WebViewActivity; the page's script calls the JS bridge as the WebView hands it in. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

  /** What the page's script does: window.AldemexBridge.send(json), the interface BridgeWebView adds. */
  private static void pageCalls(ShadowWebView web, String json) throws Exception {
    // Returns the object the activity registered under this name; getMethod finds its public
    // send(String).
    Object bridge = web.getJavascriptInterface("AldemexBridge");
    Method send = bridge.getClass().getMethod("send", String.class);
    // setAccessible lets invoke reach send even when the interface's class is not public, which
    // reflection would otherwise refuse from this package.
    send.setAccessible(true);
    send.invoke(bridge, json);
    // Runs whatever send posted to the main thread, so the answer has been evaluated before the
    // caller reads it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The last message handed to the page, unquoted. */
  private static String answer(ShadowWebView web) {
    // Drops every backslash, so an escaped \"code\":0 in the evaluated script reads as "code":0
    // and plain substring checks work. Backslashes inside the answer's own values go too.
    return web.getLastEvaluatedJavascript().replace("\\", "");
  }

  /**
   * Covers four steps: the token reaches the load header, a host off the white list is refused, a
   * white-listed host is answered, and a route call opens a screen.
   */
  @Test
  public void pageOpensWithTokenHeaderAndItsBridgeCallsAnswerOrOpenScreens() throws Exception {
    // Saved before the activity is built so the first load already carries an Authorization header
    // taken from ZZEContext's access token.
    UserStore.INSTANCE.saveToken(new TokenData("tok-55", "r", 0L, null, "1001", "app", null, null));
    String url = "https://www.sample-host.example/api/fenvotra/oauth/app/authorize?client=mall";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
    // setup() runs create, start and resume. The idle that follows lets posted work, such as the
    // url load, finish before the checks.
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowWebView web = shadowOf(activity.getFragment().mWebView);
    assertEquals(url, web.getLastLoadedUrl());
    assertEquals("Bearer " + ZZEContext.getInstance().getAccessToken(),
        web.getLastAdditionalHttpHeaders().get("Authorization"));

    // the page has loaded: the bridge is in it; this host is on no white list, so calls are refused
    web.getWebViewClient().onPageFinished(activity.getFragment().mWebView, url);
    // The callbackId sent comes back as responseId, which ties the answer to this call. The code
    // -2 marks the refusal.
    pageCalls(web, "{\"handlerName\":\"getAppFeatures\",\"callbackId\":\"js_1\",\"data\":\"{}\"}");
    assertTrue(answer(web).contains("\"responseId\":\"js_1\"") && answer(web).contains("\"code\":-2"));

    // a white-listed page: calls are answered through the callback
    String portal = "https://m.portal.example/mall/index.html";
    // A fresh activity is needed because the white list is checked against the host the page
    // loaded.
    intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", portal);
    activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    web = shadowOf(activity.getFragment().mWebView);
    assertEquals(portal, web.getLastLoadedUrl());
    web.getWebViewClient().onPageFinished(activity.getFragment().mWebView, portal);
    pageCalls(web, "{\"handlerName\":\"getAppFeatures\",\"callbackId\":\"js_1\",\"data\":\"{}\"}");
    String reply = answer(web);
    // The reply is passed as the assertion message so a failure shows what the page got.
    assertTrue(reply, reply.contains("\"responseId\":\"js_1\"") && reply.contains("\"code\":0"));

    // a route call opens the screen it names
    pageCalls(web, "{\"handlerName\":\"route\",\"callbackId\":\"js_2\",\"data\":\"{\\\"url\\\":\\\"zze://app.example/property/bill/list\\\"}\"}");
    // The route may start its screen after further posts, so this polls up to 300 rounds of idle
    // plus 10 ms park, about 3 s. It checks both the application and the activity, since either
    // context may start the screen.
    Intent next = null;
    for (int i = 0; i < 300 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) next = shadowOf(activity).getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    assertEquals(PropertyBillsActivity.class.getName(), next.getComponent().getClassName());
  }

  /**
   * This case is answered by loading a javascript: url rather than through evaluateJavascript, so
   * the check reads getLastLoadedUrl.
   */
  @Test
  public void aNativeServiceLinkWithoutItsDataIsAnsweredWithAnError() throws Exception {
    String portal = "https://m.portal.example/mall/index.html";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", portal);
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowWebView web = shadowOf(activity.getFragment().mWebView);
    // the page follows a link to the native service that carries no data parameter
    web.getWebViewClient().shouldOverrideUrlLoading(activity.getFragment().mWebView, "https://m.portal.example/native_service");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("javascript:error('data参数格式有误')", web.getLastLoadedUrl());
  }

  @Test
  public void aHouseChangeTheBackendRefusesIsAnsweredWithAnError() throws Exception {
    // start() returns an untyped handle; stop is reached by reflection in finally so the server
    // stops even when an assertion fails.
    Object backend = TestBackend.start();
    try {
      TestBackend.logIn(backend, "13800000001");
      String portal = "https://m.portal.example/mall/index.html";
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", portal);
      WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      ShadowWebView web = shadowOf(activity.getFragment().mWebView);
      web.getWebViewClient().onPageFinished(activity.getFragment().mWebView, portal);
      // a house that is not the user's: the backend answers 404
      pageCalls(web, "{\"handlerName\":\"changeHouse\",\"callbackId\":\"js_1\",\"data\":\"{\\\"houseCode\\\":\\\"NOT-MINE\\\"}\"}");
      // Waits up to 500 rounds, about 5 s, for the server's answer. The null check comes first
      // because answer() calls replace on the evaluated script.
      for (int i = 0; i < 500 && (web.getLastEvaluatedJavascript() == null || !answer(web).contains("js_1")); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        LockSupport.parkNanos(10_000_000L);
      }
      // -1 is the failure code for a call the server refused; -2 above is the refusal for a host
      // without permission.
      assertTrue(answer(web), answer(web).contains("\"responseId\":\"js_1\"") && answer(web).contains("\"code\":-1"));
    } finally {
      backend.getClass().getMethod("stop").invoke(backend);
    }
  }

  /** A partner page's bridge calls: the host's permission value from the app's dictionary (api/fenvotra/info) has one bit per action. */
  @Test
  @SuppressWarnings("unchecked")
  public void aPartnerPageGetsOnlyTheActionsItsHostValueAllows() throws Exception {
    Object backend = TestBackend.start();
    try {
      // Reads the backend's private seed map by reflection. Its "oldAppInfo" entry is what the
      // dictionary request below is served, so it must be changed before that request.
      Field seed = backend.getClass().getDeclaredField("seed");
      seed.setAccessible(true);
      Map<String, Object> info = (Map<String, Object>) ((Map<String, Object>) seed.get(backend)).get("oldAppInfo");
      // 2048: bit 11, getAppFeatures only
      info.put("hostAndPermissionValueList", List.of(Map.of("hostName", "m.partner.example", "permissionValue", 2048)));
      GuideHelper.INSTANCE.markPrivacyAgreed(RuntimeEnvironment.getApplication());
      AppModel.getInstance().requestCommonDict(new RxManager(), true, null);
      // Polls up to 1000 rounds, about 10 s, until the dictionary has filled AppModel's host
      // permission map. Without this the page would open before its host's value is known.
      for (int i = 0; i < 1000 && !AppModel.getInstance().getHostPermissionMap().containsKey("m.partner.example"); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        LockSupport.parkNanos(10_000_000L);
      }

      String url = "https://m.partner.example/shop.html";
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
      WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      ShadowWebView web = shadowOf(activity.getFragment().mWebView);
      web.getWebViewClient().onPageFinished(activity.getFragment().mWebView, url);
      pageCalls(web, "{\"handlerName\":\"getAppFeatures\",\"callbackId\":\"js_1\",\"data\":\"{}\"}");
      assertTrue(answer(web), answer(web).contains("\"responseId\":\"js_1\"") && answer(web).contains("\"code\":0"));
      // getUserToken is refused with -2 because its bit is not set in 2048, while getAppFeatures
      // above got 0.
      pageCalls(web, "{\"handlerName\":\"getUserToken\",\"callbackId\":\"js_2\",\"data\":\"{}\"}");
      assertTrue(answer(web), answer(web).contains("\"responseId\":\"js_2\"") && answer(web).contains("\"code\":-2"));
    } finally {
      backend.getClass().getMethod("stop").invoke(backend);
    }
  }

  /** What the app hears back from WeChat. */
  public static class WeChatAnswers {
    /**
     * Collects every WXEvent posted to the bus while this object is registered.
     */
    final List<Event.WXEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event.WXEvent event) {
      events.add(event);
    }
  }

  /** With WeChat on the phone a page's share call hands WeChat the page; WeChat's "cancelled" comes back as a failed share. */
  @Test
  public void aPageSharedToWeChatIsSentAndItsCancelComesBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    // Reads the signature the SDK itself compares against, so the fake package installed below
    // looks like a genuine WeChat install.
    Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
    cert.setAccessible(true);
    wechat.signatures = new Signature[] {new Signature((String) cert.get(null))};
    shadowOf(app.getPackageManager()).installPackage(wechat);

    String portal = "https://m.portal.example/mall/index.html";
    Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", portal);
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowWebView web = shadowOf(activity.getFragment().mWebView);
    web.getWebViewClient().onPageFinished(activity.getFragment().mWebView, portal);
    pageCalls(web, "{\"handlerName\":\"share\",\"callbackId\":\"js_1\",\"data\":\"{\\\"platform\\\":\\\"WECHAT_TIMELINE\\\","
        + "\\\"title\\\":\\\"商城\\\",\\\"link\\\":\\\"https://m.portal.example/mall/item.html\\\"}\"}");
    // The SDK starts WeChat through the application context, so the start is recorded on the
    // application and not on the activity.
    Intent sent = shadowOf(app).getNextStartedActivity();
    assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
    // Rebuilds the request from the extras the SDK wrote, so its title, link and scene can be
    // checked.
    SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
    assertEquals("商城", req.message.title);
    assertEquals("https://m.portal.example/mall/item.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    // The page's platform WECHAT_TIMELINE becomes the timeline scene.
    assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);

    // WeChat answers as it does, through the SDK's channel from its own package: the user cancelled
    SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
    // Copies the transaction so the response pairs with the request that was sent.
    resp.transaction = req.transaction;
    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    MMessageActV2.Args answer = new MMessageActV2.Args();
    // The channel delivers the answer to an activity in this package.
    answer.targetPkgName = app.getPackageName();
    answer.bundle = new android.os.Bundle();
    resp.toBundle(answer.bundle);
    answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    // Overriding getPackageName makes the message appear to come from WeChat's package, as a real
    // answer would.
    MMessageActV2.send(new ContextWrapper(app) {
      @Override
      public String getPackageName() {
        return "com.tencent.mm";
      }
    }, answer);
    // Registered before WXEntryActivity is built so an event posted during its creation is caught.
    // It is unregistered in finally so later tests do not reach this listener.
    WeChatAnswers heard = new WeChatAnswers();
    EventBus.getDefault().register(heard);
    try {
      // The activity the channel started carries the answer's bundle into WXEntryActivity.
      Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    } finally {
      EventBus.getDefault().unregister(heard);
    }
    // Exactly one share event must arrive, and its false status reports the cancel as a failed
    // share.
    assertEquals(1, heard.events.size());
    assertEquals(Event.WXEvent.TYPE_SHARE, heard.events.get(0).type);
    assertFalse(heard.events.get(0).status);
  }
}
