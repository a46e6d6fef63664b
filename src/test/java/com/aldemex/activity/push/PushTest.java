/*
 * A Robolectric test that feeds a JPush notification to JPushReceiver, first as arrived and then
 * as opened, and checks the activity that starts next. The setup order matters: privacy consent,
 * every screen finished, PushTask run, then a saved token, so the app is logged in and in the
 * background. While logged in, the tap must open SplashActivity or MainActivity with the route
 * extra. After the user data is cleared, it must open SplashActivity with no route.
 */
package com.aldemex.activity.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import cn.jpush.android.api.NotificationMessage;
import com.aldemex.activity.App;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.activity.home.SplashActivity;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.base.BaseAppManager;
import com.sylanor.jpusher.JPushReceiver;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J56: a JPush notification is handed to the app's receiver as the SDK would; its tap opens the route. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  /**
   * Polls up to 200 rounds, each idling the main looper and parking 10 ms when nothing has
   * started, so it waits about two seconds at most; it returns null if no activity starts.
   */
  private static Intent tap(App app, String extras) {
    NotificationMessage message = new NotificationMessage();
    message.notificationTitle = "物业账单";
    message.notificationContent = "您有新的账单";
    message.notificationExtras = extras;
    JPushReceiver receiver = new JPushReceiver();
    receiver.onNotifyMessageArrived(app, message);
    // The open follows the arrival, in the order the SDK delivers them.
    receiver.onNotifyMessageOpened(app, message);
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    return next;
  }

  @Test
  public void tapOpensTheRouteThroughTheLauncherOrLoginFirst() {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    BaseAppManager.getInstance().finishAll(); // the app is in the background, no screen open
    new PushTask(app).run(); // the start task App.initTasks runs after consent
    UserStore.INSTANCE.saveToken(new TokenData("t", "r", 0L, null, "1001", "app", null, null));
    String route = "zze://app.example/property/bill/list";

    Intent open = tap(app, "{\"action_type\":\"" + route + "\",\"msg_id\":\"7\"}");
    String target = open.getComponent().getClassName();
    // Either screen is accepted, and the assertion message shows the class actually started.
    assertEquals(target, true, target.equals(SplashActivity.class.getName()) || target.equals(MainActivity.class.getName()));
    assertEquals(route, open.getStringExtra("route"));

    // logged out and in the background: the app starts from the launcher without the route
    UserStore.INSTANCE.clearUserData(null, false);
    // Lets work posted by clearing the user data finish before the next tap.
    shadowOf(Looper.getMainLooper()).idle();
    Intent launcher = tap(app, "{\"action_type\":\"" + route + "\",\"msg_id\":\"8\"}");
    assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
    // getStringExtra gives null when the extra is absent, so this checks that the route was
    // dropped.
    assertEquals(null, launcher.getStringExtra("route"));
  }
}
