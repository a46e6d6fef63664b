/*
 * Checks the ImModel singleton under Robolectric. Connecting with a token from the test backend
 * must sign the IM SDK in as the IM user that token names. A butler result listing two IM users
 * must make both count as butler private conversations and sum their unread counts, and passing
 * null must forget them.
 */
package com.aldemex.activity.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.aldemex.activity.common.http.response.GetButlerResponse;
import com.aldemex.activity.common.http.response.ImUserInfo;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM session the chat jobs (J40-J42) rest on: the backend's token, and the butler's IM users. */
@RunWith(RobolectricTestRunner.class)
public class ImModelTest {
  /**
   * Started by the connection test and stopped after the class; it stays null if that test never
   * ran.
   */
  private static Object backend;

  @AfterClass
  public static void stopBackend() throws Exception {
    if (backend != null) {
      backend.getClass().getMethod("stop").invoke(backend);
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void connectsAsTheImUserTheBackendsTokenNames() throws Exception {
    backend = com.aldemex.activity.TestBackend.start();
    Method token = backend.getClass().getDeclaredMethod("token", String.class);
    token.setAccessible(true);
    Map<String, Object> t = (Map<String, Object>) token.invoke(backend, "13800000001");
    UserStore.INSTANCE.saveToken(new TokenData((String) t.get("accessToken"), (String) t.get("refreshToken"),
        ((Number) t.get("expires")).longValue(), ((Number) t.get("expiresIn")).longValue(),
        (String) t.get("userID"), "app", "bearer", null));

    ImModel.getInstance().connect(null);
    // Polls up to 100 times, about 5 seconds, advancing the main looper so the connect callbacks
    // run.
    for (int i = 0; i < 100 && !ImModel.getInstance().isConnected(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(ImModel.getInstance().isConnected());
    assertEquals("u1001", ImModel.getInstance().getImId());
    assertEquals("u1001", RongIMClient.getInstance().getCurrentUserId());
  }

  @Test
  public void butlerConversationSpansItsImUsersAndMessagesGoToTheCurrentOne() {
    // Result is an inner class, so it is created through an outer GetButlerResponse instance.
    GetButlerResponse.Result butler = new GetButlerResponse().new Result();
    butler.imId = "norronex_7";
    butler.imUserList = Arrays.asList(new ImUserInfo("staff_1", "李管家", "", true, false),
        new ImUserInfo("staff_2", "值班管家", "", false, true));
    ImModel im = ImModel.getInstance();
    // isValidToken is handed the butler result. With the flags given, staff_1 becomes the real
    // butler and staff_2 the current one.
    im.isValidToken(butler);

    assertEquals("staff_1", im.getRealButlerId());
    assertEquals("staff_2", im.getCurrentButlerId());
    assertTrue(im.isButlerConversation("staff_1", Conversation.ConversationType.PRIVATE));
    assertFalse(im.isButlerConversation("staff_2", Conversation.ConversationType.GROUP));
    // Expected sums: butler unread 2 + 1 = 3 across both staff ids, and private unread 2 + 1 + 4 =
    // 7 including u1702. addUnreadCount adds to whatever staff_2 already held in the shared
    // singleton, so these figures assume it started at zero.
    im.setUnreadCount("staff_1", Conversation.ConversationType.PRIVATE, 2);
    im.addUnreadCount("staff_2", Conversation.ConversationType.PRIVATE.getValue(), 1);
    im.setUnreadCount("u1702", Conversation.ConversationType.PRIVATE, 4);
    assertEquals(3, im.getButlerUnreadCount());
    assertEquals(7, im.getPrivateConversationUnreadMessageCount());

    im.isValidToken(null);
    assertFalse(im.isButlerConversation("staff_1", Conversation.ConversationType.PRIVATE));
  }
}
