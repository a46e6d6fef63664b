package com.aldemex.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import cn.jpush.android.api.NotificationMessage;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.base.BaseAppManager;
import com.sylanor.jpusher.JPushReceiver;
import com.sylanor.pusher.PushClickActivity;
import com.wg.honorpusher.HonorPushClickActivity;
import com.wg.vivopusher.VIVOClickActivity;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * J56: a pushed message shows the app's own in-app notification over the open screen; a tap on a
 * vendor notification (huawei/oppo through PushClickActivity, vivo, honor) reaches its route
 * through PushHandler and the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PushKindsTest {
  private static final String BILLS = "zze://app.example/property/bill/list";


  private static Intent nextScreen(App app) {
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    return next;
  }

  private static TextView overlayText() {
    for (View v : ReflectionHelpers.<java.util.List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
      TextView text = v.findViewById(R.id.l);
      if (text != null) return text;
    }
    return null;
  }

  @Test
  public void messageShowsTheAppsNoticeAndEachVendorTapOpensTheRoute() {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    new PushTask(app).run();
    UserStore.INSTANCE.saveToken(new TokenData("t", "r", 0L, null, "1001", "app", null, null));
    Robolectric.buildActivity(Activity.class).setup(); // the screen the user is on

    // jpush: a message whose url is a score route shows the app's notice over the current screen
    NotificationMessage message = new NotificationMessage();
    message.notificationTitle = "积分";
    message.notificationContent = "签到成功";
    message.notificationExtras = "{\"url\":\"zze://app.example/score?message=%E7%AD%BE%E5%88%B0%E6%88%90%E5%8A%9F"
        + "&url=zze%3A%2F%2Fapp.example%2Fproperty%2Fbill%2Flist\",\"msg_id\":\"9\"}";
    new JPushReceiver().onNotifyMessageArrived(app, message);
    TextView notice = null;
    for (int i = 0; i < 40 && notice == null; i++) { // the notice waits 800 ms on the main looper
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      LockSupport.parkNanos(20_000_000L);
      notice = overlayText();
    }
    assertNotNull("the app's notice is shown", notice);
    assertEquals("签到成功", notice.getText().toString());

    // huawei/oppo, vivo and honor: each vendor's tap page hands the extras on; the route is opened
    BaseAppManager.getInstance().finishAll();
    String extras = "{\"action_type\":\"" + BILLS + "\",\"msg_id\":\"10\"}";
    Robolectric.buildActivity(PushClickActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("zzepush://open?extra=" + Uri.encode(extras)))).setup();
    assertEquals(BILLS, nextScreen(app).getStringExtra("route"));
    Robolectric.buildActivity(VIVOClickActivity.class, new Intent().putExtra("extra", extras)).setup();
    assertEquals(BILLS, nextScreen(app).getStringExtra("route"));
    Robolectric.buildActivity(HonorPushClickActivity.class, new Intent().putExtra("extra", extras)).setup();
    assertEquals(BILLS, nextScreen(app).getStringExtra("route"));
  }
}
