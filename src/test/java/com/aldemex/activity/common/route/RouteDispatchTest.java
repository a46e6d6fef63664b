package com.aldemex.activity.common.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.util.concurrent.locks.LockSupport;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldemex.activity.R;
import com.aldemex.activity.model.host.IHost;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.EnviManager;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.common.qr.QrParseNewAct;
import com.aldemex.activity.module.home.VisitCodeDetailActivity;
import com.aldemex.activity.module.home.VisitCodeListActivity;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.module.property.bills.PropertyBillsActivity;
import com.aldemex.activity.six.activity.LoginActivity;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.activity.home.SplashActivity;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.VkSPUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** A zze:// route through RouteManager, RouteDispatch and ARouter's generated tables to a screen. */
@RunWith(RobolectricTestRunner.class)
public class RouteDispatchTest {

  /**
   * Context for the routes, recreated before each test.
   */
  private Activity host;

  @Before
  public void loggedInWithAScreenOpen() {
    host = Robolectric.buildActivity(Activity.class).setup().get();
    // The saved token is what makes routes count as logged in. loggedOutRouteOpensLoginInstead
    // clears it and expects login.
    UserStore.INSTANCE.saveToken(new TokenData("acc", "ref", 0L, null, "u1", "all", null, null));
  }

  private Intent open(String route) {
    return open(host, route);
  }

  private Intent open(Context context, String route) {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    // Drains earlier started intents, so the one returned comes from this route.
    while (app.getNextStartedActivity() != null) {}
    RouteManager.routeTo(context, route);
    // with an @Interceptor, ARouter navigates from its thread pool and posts to the main looper
    Intent next = null;
    // Up to 300 tries with a 10 ms park each, about 3 s of real time. The result is null if
    // nothing starts.
    for (int i = 0; i < 300 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = app.getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    return next;
  }

  private String screen(String route) {
    return open(route).getComponent().getClassName();
  }

  @Test
  public void routeOpensTheScreenItsPathNamesElseTheDispatchByLastSegment() {
    assertEquals(PropertyBillsActivity.class.getName(), screen("zze://app.example/property/bill/list"));
    // The tab query parameter does not change which screen opens.
    assertEquals(MainActivity.class.getName(), screen("zze://app.example/main/main?tab=2"));
    // no screen holds these paths: the link's last segment decides, an unknown one goes home
    assertEquals(QrParseNewAct.class.getName(), screen("zze://app.example/common/view?id=scan_qr"));
    assertEquals(MainActivity.class.getName(), screen("zze://app.example/nowhere/at_all"));
    assertEquals(WebViewActivity.class.getName(), screen("https://backend.example/docs/help.html"));
  }

  @Test
  public void versionOneLinkGoesToThePathItsRouteTableNames() {
    // ARouter's path-replace service (RouterTransformer) rewrites visit_code to /property/invite/list|detail
    assertEquals(VisitCodeListActivity.class.getName(), screen("zze://app.example/visit_code"));
    Intent detail = open("zze://app.example/visit_code?id=V-1");
    assertEquals(VisitCodeDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The link's id query parameter reaches the detail screen as a string extra.
    assertEquals("V-1", detail.getStringExtra("id"));
    Intent web = open("zze://app.example/web?title=T&url=https%3A%2F%2Fm.portal.example%2Fmall%2F");
    // The percent-encoded url parameter must arrive decoded in the extra.
    assertEquals("https://m.portal.example/mall/", web.getStringExtra("url"));
  }

  @Test
  public void houseCodePlaceholderIsFilledAndTheOtherParametersKept() {
    UserInfo user = new UserInfo();
    user.mainProjectCode = "P-1";
    user.mainHouseCode = "H-7";
    // The user's mainHouseCode is the value that ${houseCode} in the link must become.
    ZZEContext.getInstance().setUserInfo(user);
    Intent bills = open("zze://app.example/property/bill/list?code=${houseCode}&from=push");
    assertEquals(PropertyBillsActivity.class.getName(), bills.getComponent().getClassName());
    // RAW_URI holds the link after the placeholder is filled: code must be H-7 and from must still
    // be push.
    Uri raw = Uri.parse(bills.getStringExtra(ARouter.RAW_URI));
    assertEquals("H-7", raw.getQueryParameter("code"));
    assertEquals("push", raw.getQueryParameter("from"));
  }

  @Test
  public void coldStartGoesThroughTheLauncherWhichHandsTheRouteToMain() {
    // With no screen left, routing from the application context is a cold start.
    BaseAppManager.getInstance().finishAll();
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = open(app, "zze://app.example/property/bill/list");
    // Resolves the launch intent through the package manager and checks it lands on
    // SplashActivity.
    assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
    // Without the agreement, the splash does not hand off. The finally block stores false again so
    // later tests start with it unset.
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    try {
      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
      // The tap on the counter view makes the splash start MainActivity, read below without
      // idling.
      splash.findViewById(R.id.counterTextView).performClick();
      Intent main = shadowOf(splash).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
      // The original route is handed to MainActivity under the "route" extra.
      assertEquals("zze://app.example/property/bill/list", main.getStringExtra("route"));
    } finally {
      VkSPUtils.getInstance().putBoolean("key_privacy_mark", false);
    }
  }

  @Test
  public void loggedOutRouteOpensLoginInstead() {
    // Logs out, then idles so the posted logout work is done before routing.
    UserStore.INSTANCE.clearUserData(host, false);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LoginActivity.class.getName(), screen("zze://app.example/property/bill/list"));
    // the street picker is the one page that opens without login
    String streetPicker = EnviManager.INSTANCE.getHostEnviValue(IHost.class) + "pequod/streetPicker";
    assertEquals(WebViewActivity.class.getName(), screen(streetPicker));
  }
}
