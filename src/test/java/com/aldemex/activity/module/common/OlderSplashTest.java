/*
 * Runs the older launch path against the test backend. With consent, start tasks and a signed-in
 * user, a launch ad stored in default preferences makes SplashAct show its ad area and skip
 * counter. Clicking the counter must report one skip, which the backend counts in its launchPages
 * map (read by reflection), and then MainActivity must start. The welcome test checks that its two
 * buttons start the login and registration screens.
 */
package com.aldemex.activity.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.module.user.account.LoginAct;
import com.aldemex.activity.module.user.account.RegisterAct;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.libvanke.util.VkSPUtils;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01's older launch path: SplashAct shows the kept launch-page ad, reports its skip, then goes on; the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderSplashTest {
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  private static void await(BooleanSupplier done) {
    // Polls until done or twenty seconds pass, idling the main looper every 10 ms; on timeout it
    // returns quietly and the caller's assertions fail.
    for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      LockSupport.parkNanos(10_000_000L);
    }
  }

  /** How often the backend was told that the launch page was skipped (its kept "skips"). */
  @SuppressWarnings("unchecked")
  private static Object skips(String page) throws Exception {
    // launchPages is an instance field of the backend object, so it is read from that instance.
    java.lang.reflect.Field field = backend.getClass().getDeclaredField("launchPages");
    field.setAccessible(true);
    Map<String, Map<String, Object>> pages = (Map<String, Map<String, Object>>) field.get(backend);
    // Holds the map's own lock so the lookup does not interleave with writers that lock the same
    // map.
    synchronized (pages) {
      // Null until a skip for that page is recorded; a page missing from the map throws, and
      // await's lambda rethrows it unchecked.
      return pages.get(page).get("skips");
    }
  }

  @Test
  public void launchAdIsShownItsSkipReportedAndTheAppGoesOn() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false;
    TestBackend.logIn(backend, "13800000001");
    // the launch ad kept from an earlier start (AppModel keeps the ads API's first type-8 ad): launch page 7
    VkSPUtils.getDefaultInstance().putString("AppModel_splash_ad", "{\"id\":\"7\",\"image\":\"https://backend.example/"
        + "static/launch-7.png\",\"redirect_url\":\"zze://app.example/property/bill/list\",\"type\":8,\"expires\":\"-1\"}");

    // The stored ad's id "7" is the launch page whose skips are counted below.
    SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
    assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_rl).getVisibility());
    assertTrue(((TextView) splash.findViewById(R.id.counterTextView)).getText().toString().startsWith("跳过 "));

    splash.findViewById(R.id.counterTextView).performClick();
    await(() -> {
      try {
        return skips("7") != null;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    // Exactly one skip, held as a Long.
    assertEquals(1L, skips("7"));
    Intent[] next = new Intent[1];
    // A one-element array lets the lambda keep the intent it found.
    await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertNotNull("the splash goes on once the counter, token and dictionary are done", next[0]);
    assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
  }

  @Test
  public void welcomeScreenOpensTheLoginAndTheRegistration() {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
    // no carrier one-key login on this device: the password login opens
    welcome.findViewById(R.id.loginTextView).performClick();
    // The started activity is read from the application's shadow.
    assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    welcome.findViewById(R.id.registerTextView).performClick();
    Intent register = shadowOf(app).getNextStartedActivity();
    assertEquals(RegisterAct.class.getName(), register.getComponent().getClassName());
  }
}
