/*
 * Opens NewMainActivity while logged in and waits for it to start HomePopDialogAct, passing over
 * any other started activity. The pop-up is then built from that intent, its title is read and it
 * is closed with its close button. The home is destroyed and opened again, and the second opening
 * must show a different title from the first. The backend is started once for the class.
 */
package com.aldemex.activity.common.newPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import java.util.concurrent.locks.LockSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J58: the home screen, opened logged in, shows the backend's home pop-up; the next opening shows the next one. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {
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
   * Steps 20 ms of looper time up to 15 s and parks 20 ms of real time between empty tries. The
   * inner loop drains started activities that are not the pop-up. The result is null if none
   * appears.
   */
  private static Intent popupOver(ActivityController<NewMainActivity> home) {
    Intent next = null;
    for (long waited = 0; waited < 15_000 && next == null; waited += 20) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      next = shadowOf(home.get()).getNextStartedActivity();
      while (next != null && !HomePopDialogAct.class.getName().equals(next.getComponent().getClassName())) {
        next = shadowOf(home.get()).getNextStartedActivity();
      }
      if (next == null) LockSupport.parkNanos(20_000_000L);
    }
    return next;
  }

  /** Shows the pop-up, reads its title and closes it with its close button. */
  private static String showAndClose(Intent popup) {
    // setup() takes the pop-up through to resumed with the home's intent, so its views are bound
    // before the title is read.
    ActivityController<HomePopDialogAct> shown = Robolectric.buildActivity(HomePopDialogAct.class, popup).setup();
    String title = ((TextView) shown.get().findViewById(R.id.text_title)).getText().toString();
    shown.get().findViewById(R.id.image_close).performClick();
    // The close button must finish the pop-up.
    assertTrue(shown.get().isFinishing());
    // Takes the pop-up on to destroyed before the second home opens.
    shown.pause().stop().destroy();
    return title;
  }

  @Test
  public void homeShowsEachPopupOnce() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false;
    logIn();

    ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
    Intent first = popupOver(home);
    assertNotNull("the home pop-up opens", first);
    assertEquals("物业缴费季", showAndClose(first));
    // The first home is destroyed, so the next build is a new opening of the home.
    home.pause().stop().destroy();

    ActivityController<NewMainActivity> again = Robolectric.buildActivity(NewMainActivity.class).setup();
    Intent second = popupOver(again);
    assertNotNull(second);
    assertEquals("the next opening shows the next pop-up, not the one seen", "邻里节", showAndClose(second));
    again.pause().stop();
  }
}
