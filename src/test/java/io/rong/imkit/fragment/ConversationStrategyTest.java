/*
 * Sends a text through ConversationStrategy and reads it back through loadHistoryMessage. The app
 * callback, conversation factory and view are dynamic proxies that answer one or two methods by
 * name and give null for every other call. The extra from the factory must come back on the stored
 * message.
 */
package io.rong.imkit.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldemex.AppCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J40: a text sent to the housekeeper shows in the conversation's history, with the app's extra. */
@RunWith(RobolectricTestRunner.class)
public class ConversationStrategyTest {
  @Test
  public void sentTextComesBackInHistory() {
    // The factory answers only createMessageExtra, with the extra checked at the end.
    IConversationFactory factory = proxy(IConversationFactory.class, "createMessageExtra", "{\"house\":7}");
    // Registered on RongIM before the send; the callback gives out the factory above and null for
    // anything else.
    RongIM.setAppCallback(proxy(AppCallback.class, "getConversationFactory", factory));
    // The view names the conversation: target butler1, type PRIVATE.
    IConversationView view = (IConversationView) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {IConversationView.class}, (p, m, a) -> m.getName().equals("getTargetId") ? "butler1"
            : m.getName().equals("getConversationType") ? Conversation.ConversationType.PRIVATE : null);
    ConversationStrategy strategy = new ConversationStrategy(view) {};

    strategy.sendTextMessage(Conversation.ConversationType.PRIVATE, "butler1", "水管漏了");
    List<Message> shown = new ArrayList<>();
    // onError is left empty, so a failure leaves the list empty and the size check below fails.
    strategy.loadHistoryMessage(30, new IHistoryMessageResultCallback<List<Message>>() {
      @Override public void onResult(boolean hasMore, List<Message> data) { shown.addAll(data); }
      @Override public void onError() { }
    });
    shadowOf(Looper.getMainLooper()).idle(); // the SDK answers the history later

    assertEquals(1, shown.size());
    assertEquals("水管漏了", ((TextMessage) shown.get(0).getContent()).getContent());
    assertEquals("{\"house\":7}", shown.get(0).getExtra());
  }

  /**
   * Builds a proxy of one interface that returns answer when the called method has the given name
   * and null otherwise.
   */
  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> type, String method, Object answer) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (p, m, a) -> m.getName().equals(method) ? answer : null);
  }
}
