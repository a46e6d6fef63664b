package com.aldemex.activity.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two older message lists (J46): the one-list centre and the message tabs, on the backend's kept centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  /** The seeded resident signed in, with the user and main house kept as after a login. */
  @Before
  public void logIn() throws Exception {
    TestBackend.logIn(backend, "13800000001");
    UserInfo me = HttpManager.getInstance().create(UserApiService.class).getMeDetail().blockingFirst().getData();
    ZZEContext.getInstance().setUserInfo(me);
    ZZEContext.getInstance().setMainHouse(me.getMainHouse());
  }

  @Test
  public void olderListShowsTheCentreNewestFirstAndATapReadsTheMessage() throws Exception {
    Activity list = Robolectric.buildActivity(com.aldemex.activity.module.user.message.MessageListActivity.class).setup().get();
    View root = list.getWindow().getDecorView();
    await(() -> texts(root).contains("2栋来了新邻居，去打个招呼吧"));
    String all = texts(root).toString();
    assertTrue(all, all.indexOf("本周六上午9点至12点停水检修") < all.indexOf("3栋电梯周日保养"));

    click(root, "本周六上午9点至12点停水检修");
    settle();
    assertEquals("com.aldemex.activity.module.user.message.MessageDetailActivity",
        shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    // read on the backend: shown read when the list is opened again
    View again = Robolectric.buildActivity(com.aldemex.activity.module.user.message.MessageListActivity.class)
        .setup().get().getWindow().getDecorView();
    int read = ContextCompat.getColor(list, R.color.V4_F3);
    await(() -> texts(again).contains("本周六上午9点至12点停水检修")
        && ((TextView) find(again, "本周六上午9点至12点停水检修")).getCurrentTextColor() == read
        && ((TextView) find(again, "3栋电梯周日保养")).getCurrentTextColor() != read);
  }

  @Test
  public void messageTabsListTheTypesAndEachTypesMessages() throws Exception {
    Activity tabs = Robolectric.buildActivity(MessageListActivity.class).setup().get();
    View root = tabs.getWindow().getDecorView();
    await(() -> texts(root).containsAll(List.of("物业公告", "物业服务", "社区通知", "本周六上午9点至12点停水检修",
        "您的报修单已派给维修师傅")));
  }

  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void click(View root, String text) {
    View view = find(root, text);
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    view.performClick();
  }

  private static void settle() throws Exception {
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  private static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }
}
