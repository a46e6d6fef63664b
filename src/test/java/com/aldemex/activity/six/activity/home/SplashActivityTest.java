/*
 * One test follows the launcher before and after privacy consent. It checks that the manifest's
 * App is the App.getInstance() singleton and that it starts without consent. A first
 * SplashActivity then routes to GuideAct and finishes. After consent is marked and initTasks runs,
 * a launch carrying passSplash routes to MainActivity.
 */
package com.aldemex.activity.six.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.aldemex.activity.App;
import com.aldemex.activity.module.plus.guide.GuideAct;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.six.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01/J02: App starts from the manifest; the launcher sends a first run to the privacy guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @Test
  public void launcherOpensGuideUntilPrivacyIsAgreed() {
    App app = (App) RuntimeEnvironment.getApplication();
    assertSame(app, App.getInstance());
    // Consent is asserted to be absent at the start, so the first launch has to take the guide
    // route.
    assertFalse(app.isAgreed());

    SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = shadowOf(first).getNextStartedActivity();
    assertEquals(GuideAct.class.getName(), next.getComponent().getClassName());
    assertTrue(first.isFinishing());

    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    assertTrue(app.isAgreed());
    Intent pass = new Intent(app, SplashActivity.class).putExtra("passSplash", true);
    // Only create() runs, so the MainActivity intent is already issued during creation.
    SplashActivity again = Robolectric.buildActivity(SplashActivity.class, pass).create().get();
    assertEquals(MainActivity.class.getName(),
        shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }
}
