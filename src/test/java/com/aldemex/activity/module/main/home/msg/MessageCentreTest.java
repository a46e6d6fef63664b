package com.aldemex.activity.module.main.home.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.aldemex.activity.R;
import com.aldemex.activity.module.main.home.msg.newmsg.MsgCenterTypeActivity;
import com.aldemex.activity.module.main.home.msg.newmsg.MsgTypeDetailListAct;
import com.aldemex.activity.module.main.home.msg.newmsg.MsgTypeSettingAct;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J46: the message centre's groups, a group's messages read, and its settings kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
  private static Object backend;


  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  /** Signs the seeded user of that number in, as the login screens leave it. */
  @SuppressWarnings("unchecked")
  static void logIn(String mobile) throws Exception {
    if (backend == null) {
      // loaded outside Robolectric's sandbox, like a server; started from within a test, as StartApp does
      backend = com.aldemex.activity.TestBackend.start();
    }
    Method token = backend.getClass().getDeclaredMethod("token", String.class);
    token.setAccessible(true);
    Map<String, Object> t = (Map<String, Object>) token.invoke(backend, mobile);
    UserStore.INSTANCE.saveToken(new TokenData((String) t.get("accessToken"), (String) t.get("refreshToken"),
        ((Number) t.get("expires")).longValue(), ((Number) t.get("expiresIn")).longValue(),
        (String) t.get("userID"), "app", "bearer", null));
  }

  @Test
  public void groupOpensItsMessagesAndReadingClearsTheUnreadCount() throws Exception {
    logIn("13800000001");
    MsgCenterTypeActivity centre = Robolectric.buildActivity(MsgCenterTypeActivity.class).setup().get();
    RecyclerView groups = centre.findViewById(R.id.recycler_msg_types);
    await(() -> groups.getAdapter().getItemCount() == 3);
    assertEquals("2", unreadOf(groups, "物业公告"));

    click(groups, "物业公告");
    settle();
    Intent open = shadowOf(centre).getNextStartedActivity();
    assertEquals(MsgTypeDetailListAct.class.getName(), open.getComponent().getClassName());
    MsgTypeDetailListAct list = Robolectric.buildActivity(MsgTypeDetailListAct.class, open).setup().get();
    RecyclerView msgs = list.findViewById(R.id.recycler_msg);
    settle();
    await(() -> list.getAdapter().getData().size() == 2);
    list.findViewById(R.id.image_clear).performClick();
    settle();

    MsgCenterTypeActivity back = Robolectric.buildActivity(MsgCenterTypeActivity.class).setup().get();
    RecyclerView again = back.findViewById(R.id.recycler_msg_types);
    await(() -> again.getAdapter().getItemCount() == 3 && unreadOf(again, "物业公告") == null);
    assertEquals("1", unreadOf(again, "物业服务"));
  }

  @Test
  public void anEntryWithoutTextOpensTheScreenItNames() throws Exception {
    logIn("13800000001");
    MsgCenterTypeActivity centre = Robolectric.buildActivity(MsgCenterTypeActivity.class).setup().get();
    RecyclerView groups = centre.findViewById(R.id.recycler_msg_types);
    await(() -> groups.getAdapter().getItemCount() == 3);
    click(groups, "社区通知");
    settle();
    MsgTypeDetailListAct list = Robolectric.buildActivity(MsgTypeDetailListAct.class,
        shadowOf(centre).getNextStartedActivity()).setup().get();
    await(() -> list.getAdapter().getData().size() == 2);
    click(list.findViewById(R.id.recycler_msg), "赵邻居向你打了招呼");
    Intent target = null;
    for (int i = 0; i < 10 && target == null; i++) {
      settle(); // the router runs its interceptors off the main thread
      target = shadowOf(list).getNextStartedActivity();
    }
    assertEquals("com.aldemex.activity.module.community.SayHi2MeListAct", target.getComponent().getClassName());
    assertEquals("3001", String.valueOf(target.getExtras().get("id")));
  }

  @Test
  public void muteSwitchIsSavedAndShownOnTheNextVisit() throws Exception {
    logIn("13800000001");
    Intent intent = new Intent().putExtra("data_1", 2).putExtra("data_2", "物业服务");
    MsgTypeSettingAct setting = Robolectric.buildActivity(MsgTypeSettingAct.class,
        intent.setClassName("com.aldemex.activity", MsgTypeSettingAct.class.getName())).setup().get();
    settle();
    View mute = setting.findViewById(R.id.switch_mute);
    mute.performClick();
    settle();

    assertTrue(((android.widget.Checkable) mute).isChecked());
    MsgTypeSettingAct next = Robolectric.buildActivity(MsgTypeSettingAct.class, intent).setup().get();
    await(() -> ((android.widget.Checkable) next.findViewById(R.id.switch_mute)).isChecked());
    assertTrue(((android.widget.Checkable) next.findViewById(R.id.switch_mute)).isChecked());
  }

  private static String unreadOf(RecyclerView list, String group) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (group.equals(((TextView) row.findViewById(R.id.text_type)).getText().toString())) {
        TextView unread = row.findViewById(R.id.tag_unread);
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : null;
      }
    }
    throw new AssertionError("no row " + group);
  }

  private static void click(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      while (!view.isClickable()) {
        view = (View) view.getParent();
      }
      view.performClick();
      return;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      click(((ViewGroup) view).getChildAt(i), text);
    }
  }

  private static void settle() throws Exception {
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }
}
