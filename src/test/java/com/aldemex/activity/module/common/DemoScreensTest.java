/*
 * Opens demo and test screens and checks what they show. open calls RouteManager.routeTo, and next
 * polls the application's started-activity queue while idling the main looper, because routing can
 * finish on a later turn. playing builds SplashDemoAct from the routed intent and reads its
 * VideoView's URI. The route-based tests save a token first so routing happens as a signed-in
 * user.
 */
package com.aldemex.activity.module.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.VideoView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.TestActivity;
import com.aldemex.activity.commonview.CouponWinDialog;
import com.aldemex.activity.act.home.ExpressListNewActivity;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.test.TestHuActivity;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.util.VkSPUtils;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J60 (and J01's demo splash): the splash-video demo opens by its route and plays the kept video, else the remote one. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

  private static Intent open(Activity host, String route) {
    RouteManager.routeTo(host, route);
    return next();
  }

  private static Intent next() {
    Intent next = null;
    // Up to 300 tries with 10 ms parks, about three seconds; null on timeout.
    for (int i = 0; i < 300 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    return next;
  }

  private static String playing(Intent screen) {
    // A new activity is built on each call, so it reads the stored video path afresh.
    SplashDemoAct demo = Robolectric.buildActivity(SplashDemoAct.class, screen).setup().get();
    return shadowOf((VideoView) demo.findViewById(R.id.video_view)).getVideoURIString();
  }

  @Test
  public void splashDemoPlaysTheKeptVideoElseTheRemoteOne() {
    UserStore.INSTANCE.saveToken(new TokenData("acc", "ref", 0L, null, "u1", "all", null, null));
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    Intent screen = open(host, "zze://app.example/app/SplashDemoAct");
    assertEquals(SplashDemoAct.class.getName(), screen.getComponent().getClassName());
    // With no kept video, the remote URL plays.
    assertEquals("https://cdn.example/2018/10/17/5db8c17935.mp4", playing(screen));

    VkSPUtils.getUserInstance().putString("splash_video", "/data/splash_video.mp4");
    // Once the user store holds a local path, a new build from the same intent plays that file
    // instead.
    assertEquals("/data/splash_video.mp4", playing(screen));
  }

  @Test
  public void testScreenShowsTheSampleCouponAndOpensTheExpressList() {
    TestHuActivity test = Robolectric.buildActivity(TestHuActivity.class).setup().get();
    // The coupon button shows a CouponWinDialog filled with sample values.
    test.findViewById(R.id.btnGetCoupon).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(CouponWinDialog.class, dialog.getClass());
    assertEquals("优惠券", ((TextView) dialog.findViewById(R.id.coupon_title_tv)).getText().toString());
    assertEquals("100", ((TextView) dialog.findViewById(R.id.coupon_price_tv)).getText().toString());

    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
    test.findViewById(R.id.btnGo2Activity).performClick();
    assertEquals(ExpressListNewActivity.class.getName(),
        shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables on a posted turn, which Robolectric drops between tests
  }

  @Test
  public void olderTestScreenOpensByItsRoute() {
    UserStore.INSTANCE.saveToken(new TokenData("acc", "ref", 0L, null, "u1", "all", null, null));
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    Intent screen = open(host, "zze://app.example/app/TestActivity");
    assertEquals(TestActivity.class.getName(), screen.getComponent().getClassName());
    TestActivity test = Robolectric.buildActivity(TestActivity.class, screen).setup().get();
    // The older test screen opens with its edit field already holding a share link.
    assertEquals("https://share-test.example/interfaces/share/show/c98f7eb49dd049b299ea4b31490572b1",
        ((TextView) test.findViewById(R.id.web_edit)).getText().toString());
  }
}
