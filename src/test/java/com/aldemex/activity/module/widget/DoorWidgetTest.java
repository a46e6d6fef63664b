/*
 * Robolectric tests that place the door widget through the shadow AppWidgetManager and check that
 * its name text follows the user held in the ZZEContext singleton. Each test first clears that
 * user, so the widget starts blank. It then sets a user and sends a broadcast to a new
 * OpenDoorNewWidget instance: the system update action with the widget id in one test, and the
 * app's own refresh action in the other. The first test also clicks the widget's button and checks
 * that the started activity is SplashActivity with a route to the door list.
 */
package com.aldemex.activity.module.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.six.activity.home.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** J57: the door widget as the launcher places and updates it; its button opens the door list. */
@RunWith(RobolectricTestRunner.class)
public class DoorWidgetTest {

  @Test
  public void widgetShowsTheUserAndItsButtonOpensTheDoors() {
    Application app = RuntimeEnvironment.getApplication();
    // ZZEContext is a shared singleton, so a user left by another test would break the "--" check
    // below.
    ZZEContext.getInstance().setUserInfo(null);
    ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    // The shadow creates the widget with this layout and has the provider fill it in, as a
    // launcher placing it would.
    int id = launcher.createWidget(OpenDoorNewWidget.class, R.layout.layout_open_door_widget);
    View widget = launcher.getViewFor(id);
    assertEquals("--", ((TextView) widget.findViewById(R.id.text_name)).getText().toString());

    // the user is known now; the launcher's next update shows the name
    UserInfo user = new UserInfo();
    user.nickname = "林住户";
    ZZEContext.getInstance().setUserInfo(user);
    // The ids extra names the placed widget, so the provider redraws that id.
    new OpenDoorNewWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
    // The view is fetched again so the check reads the redrawn widget rather than the earlier one.
    widget = launcher.getViewFor(id);
    assertEquals("林住户", ((TextView) widget.findViewById(R.id.text_name)).getText().toString());

    widget.findViewById(R.id.open_door_ll).performClick();
    Intent open = shadowOf(app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    // Only the route's path is compared, so its scheme and host may differ.
    assertEquals("/property/opendoor/list", android.net.Uri.parse(open.getStringExtra("route")).getPath());
  }

  @Test
  public void appRefreshRedrawsThePlacedWidget() {
    Application app = RuntimeEnvironment.getApplication();
    ZZEContext.getInstance().setUserInfo(null);
    ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    int id = launcher.createWidget(OpenDoorNewWidget.class, R.layout.layout_open_door_widget);

    // after a login the app's refresh broadcast reaches a new provider instance, as the system's does
    UserInfo user = new UserInfo();
    user.nickname = "林住户";
    ZZEContext.getInstance().setUserInfo(user);
    // No widget ids are passed here, so the redraw of the placed widget shows that this action
    // reaches it without them.
    new OpenDoorNewWidget().onReceive(app, new Intent("com.aldemex.activity.BROADCAST_TO_WIDGET"));
    assertEquals("林住户", ((TextView) launcher.getViewFor(id).findViewById(R.id.text_name)).getText().toString());
  }
}
