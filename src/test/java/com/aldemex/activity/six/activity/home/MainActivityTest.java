/*
 * Holds two separate checks. The first is that on MainActivity a tab other than the first sends a
 * logged-out user to LoginActivity and opens the page once a token exists. The second is that
 * AdCard keeps showing a single ad view across repeated loads. The @After method clears the user
 * data and the stored privacy mark, and the tab test also calls it first. This way each run starts
 * logged out and without consent, whatever order the tests run in.
 */
package com.aldemex.activity.six.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.viewpager2.widget.ViewPager2;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LottieTabLayout;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.six.activity.LoginActivity;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.activity.home.card.AdCard;
import com.aldemex.activity.six.bean.AdType;
import com.beizi.fusion.NativeUnifiedAd;
import com.beizi.fusion.NativeUnifiedAdResponse;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.util.VkSPUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J16: the home screen's four tabs; a tab other than the first needs a login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @After
  public void logOutAndForgetConsent() {
    // idle() runs the main-looper work the clear may have queued, before the consent key is
    // removed.
    UserStore.INSTANCE.clearUserData(null, false);
    shadowOf(Looper.getMainLooper()).idle();
    VkSPUtils.getInstance().remove("key_privacy_mark");
  }

  @Test
  public void tabsAskForLoginUntilLoggedIn() {
    logOutAndForgetConsent(); // an earlier test may have logged in
    App app = (App) RuntimeEnvironment.getApplication();
    // Consent is marked and initTasks run by hand, so MainActivity starts as it would after the
    // privacy guide.
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false; // the launcher has run

    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity home = first.get();
    LottieTabLayout tabs = home.findViewById(R.id.bottomTabLayout);
    ViewPager2 pages = home.findViewById(R.id.viewPager);
    // Four tab children. The title check reads the second tab's label.
    assertEquals(4, tabs.getChildCount());
    assertEquals("邻居", tabs.getTitleView(1).getText().toString());

    home.findViewById(R.id.service_tab).performClick();
    // With no token, the tap opens LoginActivity, leaves both the tab and the pager at index 0,
    // and finishes the home screen.
    Intent login = shadowOf(home).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertEquals(0, tabs.getCurrentTab());
    assertEquals(0, pages.getCurrentItem());
    assertTrue(home.isFinishing());

    // A token with user id 1001 counts as logged in. A second MainActivity is built because the
    // first one is finishing.
    UserStore.INSTANCE.saveToken(new TokenData("t", "r", 0L, null, "1001", "app", null, null));
    ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity again = second.get();
    again.findViewById(R.id.home_tab).performClick();
    assertNull(shadowOf(again).getNextStartedActivity());
    // With a login the tap opens no activity, and home_tab selects pager index 2.
    assertEquals(2, ((ViewPager2) again.findViewById(R.id.viewPager)).getCurrentItem());
    // gone with this test's process: stopped only, they would still take later tests' LiveEventBus events
    first.pause().stop().destroy();
    second.pause().stop().destroy();
  }

  /** The tab feed's ad card shows one SDK ad however often the card loads one. */
  @Test
  public void adCardShowsOneAdOverRepeatedLoads() throws Exception {
    // One card is shared by both loads, which is what the final child count checks.
    AdCard card = new AdCard(AdType.TAB1_FLOW, RuntimeEnvironment.getApplication());
    // Resolved against the working directory, so the module root has to be the current directory
    // for the file to exist.
    String image = new java.io.File("src/main/res/mipmap-xxhdpi/addpic_id.png").getAbsolutePath();
    for (int load = 0; load < 2; load++) {
      android.widget.FrameLayout container = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
      // A fresh response with its own container is registered before each loadAd call.
      NativeUnifiedAd.answerNext(new NativeUnifiedAdResponse() {
        @Override
        public String getImageUrl() {
          return image;
        }

        @Override
        public android.view.ViewGroup getViewContainer() {
          return container;
        }

        @Override
        public void registerViewForInteraction(java.util.List<android.view.View> clickViews) {
        }
      });
      card.getAd().loadAd();
      long end = System.currentTimeMillis() + 20_000;
      // Pumps the looper, with real sleeps for background work, until the container gets a parent
      // or 20 s pass.
      while (container.getParent() == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(50);
      }
      // Each round's container ends up directly inside the card's ad image layout.
      assertEquals(card.getAdImageLayout(), container.getParent());
    }
    // After two loads the layout holds one child, so the second container replaced the first
    // rather than being added next to it.
    assertEquals(1, card.getAdImageLayout().getChildCount());
  }
}
