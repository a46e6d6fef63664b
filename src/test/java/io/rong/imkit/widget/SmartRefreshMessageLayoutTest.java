/*
 * Puts a SmartRefreshMessageLayout in an activity and starts a refresh with autoRefresh. It then
 * checks that the listener hears onRefreshFromStart once and onRefreshFromEnd never.
 */
package io.rong.imkit.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A pull on the message list (SmartRefreshLayout 1.x stand-in) reaches the list's own refresh listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartRefreshMessageLayoutTest {

  @Test
  public void aRefreshAsksForOlderMessages() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SmartRefreshMessageLayout layout = new SmartRefreshMessageLayout(activity);
    activity.setContentView(layout);
    List<String> calls = new ArrayList<>();
    layout.setOnRefreshListener(new SmartRefreshMessageLayout.OnRefreshListener() {
      @Override
      public void onRefreshFromStart() {
        calls.add("start");
      }

      @Override
      public void onRefreshFromEnd() {
        calls.add("end");
      }
    });

    layout.autoRefresh();
    // Advancing the main looper by two seconds lets delayed steps of the refresh run before the
    // calls are checked.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertEquals(List.of("start"), calls);
    // The refresh started above is closed once the check has passed.
    layout.onRefreshComplete(true);
  }
}
