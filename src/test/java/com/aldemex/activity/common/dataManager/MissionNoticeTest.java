/*
 * Sends a mission link carrying a business type and id through RouteManager. The first report must
 * start CommonDialogActivity with the backend's title and content, and a second report of the same
 * action must start nothing within 5 s. The backend is shared by the whole class. report() polls
 * with a real-time deadline because the backend's answer arrives from another thread.
 */
package com.aldemex.activity.common.dataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.widget.view.dialog.CommonDialogActivity;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.libvanke.base.BaseAppManager;
import java.util.concurrent.locks.LockSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J58: a reported business action (the router's mission route) shows the backend's notice in the common dialog, once. */
@RunWith(RobolectricTestRunner.class)
public class MissionNoticeTest {
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  private static void logIn() throws Exception {
    TestBackend.logIn(backend, "13800000001");
  }

  /**
   * Idles the main looper, reads the application's next started activity and parks 10 ms between
   * tries until millis have passed. It returns null on timeout. Watching the application rather
   * than host catches a start from any context.
   */
  private static Intent report(Activity host, long millis) {
    RouteManager.routeTo(host, "zze://app.example/common/service/mission?business_type=sign_in&business_id=d1");
    Intent next = null;
    for (long end = System.currentTimeMillis() + millis; next == null && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    return next;
  }

  @Test
  public void firstReportShowsTheNoticeTheNextShowsNothing() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false;
    logIn();
    BaseAppManager.getInstance().finishAll(); // a fresh start: no screens left from earlier tests under the notice
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    // The 30 s allows for the first round trip to the backend.
    Intent notice = report(host, 30_000);
    assertEquals(CommonDialogActivity.class.getName(), notice.getComponent().getClassName());
    CommonDialogActivity shown = Robolectric.buildActivity(CommonDialogActivity.class, notice).setup().get();
    assertEquals("签到成功", ((TextView) shown.findViewById(R.id.big_title_tv)).getText().toString());
    assertEquals("获得积分+5，明天再来", ((TextView) shown.findViewById(R.id.notice_content_tv)).getText().toString());

    // Only 5 s here, because the answer expected is that nothing starts.
    assertNull("the action is done: no second notice", report(host, 5_000));
  }
}
