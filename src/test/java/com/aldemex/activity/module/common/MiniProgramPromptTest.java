/*
 * Follows a mini-program route to its confirm dialog. With privacy consent marked and the start
 * tasks run, routeTo starts DialogHelperAct carrying the program id and path as extras. Building
 * that activity shows the dialog. Pressing its allow button on a device without the messaging app
 * installed finishes the screen and shows the app's not-installed toast.
 */
package com.aldemex.activity.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.aldemex.activity.App;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J58: a link to a WeChat mini program asks first ("即将离开住这儿"); allowed without WeChat, it says so. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramPromptTest {

  /**
   * Depth-first search, children in index order, for the first TextView whose text equals the
   * given string; null when none matches. The ViewGroup check in the loop condition stops at leaf
   * views.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void miniProgramLinkAsksBeforeLeaving() {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks(); // the start tasks after consent set up the router's service methods
    app.getLifecycleCallback().shouldRestart = false;
    UserStore.INSTANCE.saveToken(new TokenData("acc", "ref", 0L, null, "u1", "all", null, null));
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // The path parameter is percent-encoded, and the extra is expected to arrive decoded.
    RouteManager.routeTo(host, "zze://app.example/common/service/launch_miniProgram"
        + "?program_id=gh_0a1b2c3d&path=pages%2Findex%3Fid%3D9&program_type=0");
    Intent prompt = null;
    // Same polling as elsewhere: up to 300 tries with 10 ms parks, idling the main looper each
    // time.
    for (int i = 0; i < 300 && prompt == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (prompt == null) LockSupport.parkNanos(10_000_000L);
    }
    assertEquals(DialogHelperAct.class.getName(), prompt.getComponent().getClassName());
    assertEquals("gh_0a1b2c3d", prompt.getStringExtra("id"));
    assertEquals("pages/index?id=9", prompt.getStringExtra("data"));

    DialogHelperAct screen = Robolectric.buildActivity(DialogHelperAct.class, prompt).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog.getWindow().getDecorView();
    assertTrue(find(root, "即将离开住这儿，进入微信小程序") != null);
    View allow = find(root, "允许");
    while (!allow.isClickable()) allow = (View) allow.getParent();
    allow.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    // The toast must equal the app's uninstall_wechat string; the first argument is only the
    // failure message.
    assertEquals("no WeChat on this phone", screen.getString(com.aldemex.activity.R.string.uninstall_wechat),
        ShadowToast.getTextOfLatestToast());
  }
}
