/*
 * Pushes a score route through RouteDispatch and checks that RewardTipsActivity opens with the
 * task and score from the route in its texts. Checking "never show again" and closing must stop a
 * second identical push from starting any screen. The flag is reset first so a stored earlier
 * choice cannot hide the tip.
 */
package com.aldemex.activity.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.libvanke.util.VkSPUtils;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J58: a reward message (a pushed "score" route) shows the reward tip; "never show again" holds. */
@RunWith(RobolectricTestRunner.class)
public class RewardTipsTest {
  /**
   * The query values are percent-encoded; score=5 reaches the reward text as "+5".
   */
  private static final String REWARD = "zze://app.example/score?message=%E7%AD%BE%E5%88%B0%E6%88%90%E5%8A%9F"
      + "&url=zze%3A%2F%2Fapp.example%2Fproperty%2Fbill%2Flist&task=%E7%AD%BE%E5%88%B0&score=5&days=7";

  private static Intent nextScreen(long millis) {
    Intent next = null;
    // Polls in 20 ms steps; waited counts only the parked time, so the real wait can run longer
    // than millis.
    for (long waited = 0; waited < millis && next == null; waited += 20) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) LockSupport.parkNanos(20_000_000L);
    }
    return next;
  }

  @Test
  public void rewardShowsItsTaskUntilTheUserSaysNeverAgain() {
    // Reset so the first push shows the tip.
    VkSPUtils.getUserInstance().putBoolean("reward_dialog_never_show", false);
    RouteDispatch.getInstance().onReceive(RuntimeEnvironment.getApplication(), REWARD);
    Intent tip = nextScreen(3000);
    assertEquals(RewardTipsActivity.class.getName(), tip.getComponent().getClassName());
    RewardTipsActivity screen = Robolectric.buildActivity(RewardTipsActivity.class, tip).setup().get();
    assertEquals("签到已完成", ((TextView) screen.findViewById(R.id.text_mission)).getText().toString());
    assertEquals("可获得积分+5", ((TextView) screen.findViewById(R.id.text_reward)).getText().toString());

    screen.findViewById(R.id.checkbox_notify).performClick();
    screen.findViewById(R.id.close_btn).performClick();
    // Runs what the close posted before the second push arrives.
    shadowOf(Looper.getMainLooper()).idle();

    RouteDispatch.getInstance().onReceive(RuntimeEnvironment.getApplication(), REWARD);
    // A shorter wait is enough here; null means no screen was started.
    Intent again = nextScreen(1500);
    assertNull("no second tip after \"never show again\"", again);
  }
}
