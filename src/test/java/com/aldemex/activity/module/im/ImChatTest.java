/*
 * Drives the app's chat screens end to end under Robolectric, against a test backend that is
 * started once and shared by the class's tests. Routes, pushes and taps open screens, and sent or
 * received messages are checked both in the IM SDK's history and in the on-screen view tree.
 * Group, neighbour and greeting changes are read back from freshly built screens. Before building
 * any screen, each test calls logIn to store a token in UserStore, and stopBackend shuts the
 * backend after the last test. The text, find and click helpers walk the view tree, next reads the
 * screens that were started, and settle and await wait out asynchronous work.
 */
package com.aldemex.activity.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.module.im.ui.ConversationAct;
import com.aldemex.activity.module.im.ui.ConversationListAct;
import com.aldemex.activity.module.im.ui.ProjectGroupListAct;
import com.aldemex.activity.module.community.SayHi2NewNeighborListAct;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J40-J42: chats opened from the app's own links, kept by the IM stand-in and the backend. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
  /**
   * Typed as Object and driven only through reflection. It is static so that the one instance
   * started by logIn serves every test in the class, and it stays null if no test logged in.
   */
  private static Object backend;

  /**
   * Runs once after all tests. The null check skips the reflective stop call when no backend was
   * started.
   */
  @AfterClass
  public static void stopBackend() throws Exception {
    if (backend != null) {
      backend.getClass().getMethod("stop").invoke(backend);
    }
  }

  /**
   * Starts the shared backend on the first call. It then asks the backend's token method, found
   * with getDeclaredMethod and made accessible, for a token map, and saves that map to UserStore.
   * The numeric fields are cast through Number, so either an Integer or a Long in the map works.
   */
  @SuppressWarnings("unchecked")
  static void logIn(String mobile) throws Exception {
    if (backend == null) {
      backend = TestBackend.start();
    }
    Method token = backend.getClass().getDeclaredMethod("token", String.class);
    token.setAccessible(true);
    Map<String, Object> t = (Map<String, Object>) token.invoke(backend, mobile);
    UserStore.INSTANCE.saveToken(new TokenData((String) t.get("accessToken"), (String) t.get("refreshToken"),
        ((Number) t.get("expires")).longValue(), ((Number) t.get("expiresIn")).longValue(),
        (String) t.get("userID"), "app", "bearer", null));
  }

  /**
   * The route carries no title here, so the butler's name shown has to come from the backend. Of
   * three sends, the history must keep only the two texts, newest first, and the chat must then
   * surface in the conversation list and on the neighbours' page.
   */
  @Test
  public void butlerChatKeepsTwoMessagesAndTheListShowsItButNotABlankOne() throws Exception {
    logIn("13800000001");
    ImModel.getInstance().load(null, false); // the main screen starts the IM after sign-in
    await(ImModel.getInstance()::isConnected);
    Application app = RuntimeEnvironment.getApplication();
    // the route "conversation" as a push or a page hands it in (the app in front), here without a title
    RouteDispatch.getInstance().handleConversation(app,
        android.net.Uri.parse("zze://app.example/conversation?target_id=u1900&type=1"));
    // The route starts its screen from the application context, so the intent is read from the
    // application's record rather than from an activity's.
    Intent open = next(app, null);
    assertEquals(ConversationAct.class.getName(), open.getComponent().getClassName());
    Activity chat = Robolectric.buildActivity(ConversationAct.class, open).setup().get();
    await(() -> text(chat.getWindow().getDecorView(), "发送"));
    // the butler's name, as the backend gives it for the IM id
    await(() -> text(chat.getWindow().getDecorView(), "管家小王"));

    send(chat, "你好，楼道灯坏了");
    send(chat, "明天上午在家");
    // Whitespace only: the history check below expects this message not to be kept.
    send(chat, "  ");
    List<String> sent = new ArrayList<>();
    // Asks the SDK for up to 10 messages of the private conversation with u1900. Each message is
    // cast to TextMessage and its text collected.
    RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "u1900", -1, 10,
        new RongIMClient.ResultCallback<List<Message>>() {
          @Override
          public void onSuccess(List<Message> messages) {
            for (Message m : messages) {
              sent.add(((TextMessage) m.getContent()).getContent());
            }
          }

          // A failed query adds nothing, so the equality check below fails on an empty list.
          @Override
          public void onError(RongIMClient.ErrorCode e) {
          }
        });
    settle(); // the SDK answers the history later
    assertEquals(List.of("明天上午在家", "你好，楼道灯坏了"), sent);
    assertTrue(text(chat.getWindow().getDecorView(), "你好，楼道灯坏了"));

    Activity list = Robolectric.buildActivity(ConversationListAct.class).setup().get();
    await(() -> text(list.getWindow().getDecorView(), "明天上午在家"));
    await(() -> text(list.getWindow().getDecorView(), "管家小王"));
    // the neighbours' chats page (route /community/neighbor_social/list) lists it first
    Activity social = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.NeighborSocialAct.class).setup().get();
    await(() -> text(social.getWindow().getDecorView(), "管家小王") && text(social.getWindow().getDecorView(), "明天上午在家"));
  }

  /**
   * After a recreate, the restored list fragment and any list the new screen adds itself would
   * both sit in R.id.frameLayout. Counting those proves that exactly one list remains.
   */
  @Test
  public void conversationListShowsOneListAfterTheScreenIsRecreated() throws Exception {
    logIn("13800000001");
    org.robolectric.android.controller.ActivityController<ConversationListAct> screen =
        Robolectric.buildActivity(ConversationListAct.class).setup();
    // a rotation: the system restores the list fragment into the new screen
    screen.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    int lists = 0;
    for (androidx.fragment.app.Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
      if (f.getId() == R.id.frameLayout) lists++;
    }
    assertEquals(1, lists);
  }

  /** The butler's chat opened from its link, as the user signed in sees it. */
  private static org.robolectric.android.controller.ActivityController<ConversationAct> openButlerChat() throws Exception {
    // Returns the controller rather than the activity, so a caller can drive its lifecycle, as the
    // background-push test does with pause and stop. Unlike the first test's route, this route
    // carries the title.
    logIn("13800000001");
    Application app = RuntimeEnvironment.getApplication();
    RouteDispatch.getInstance().handleConversation(app,
        android.net.Uri.parse("zze://app.example/conversation?target_id=u1900&type=1&title=管家小王"));
    org.robolectric.android.controller.ActivityController<ConversationAct> chat =
        Robolectric.buildActivity(ConversationAct.class, next(app, null)).setup();
    await(() -> text(chat.get().getWindow().getDecorView(), "发送"));
    return chat;
  }

  /**
   * A task message inserted into the open chat must render through the app's provider with its
   * task layout. Tapping its row must start the task detail screen with task_no as the id extra.
   */
  @Test
  public void butlersTaskMessageShowsThroughTheAppsProviderAndOpensItsTask() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Activity chat = openButlerChat().get();
    // the butler's task message as the IM cloud hands it to the SDK (JSON, decoded by the app's TaskMsg),
    // while the chat is open: it shows at once
    io.rong.imkit.RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, "u1900", "u1900",
        new com.aldemex.activity.module.im.message.TaskMsg(
            "{\"title\":\"报修服务\",\"task_no\":\"T20261201\",\"content\":\"厨房水管漏水\"}".getBytes("UTF-8")), null);
    await(() -> text(chat.getWindow().getDecorView(), "厨房水管漏水"));
    // find returns the whole list row that holds the title, so the task layout is looked up inside
    // that row and the row itself is clicked.
    View row = find(chat.getWindow().getDecorView(), "报修服务");
    assertTrue(row != null && row.findViewById(R.id.task_ll) != null);

    // The click goes through the ListView as an item click at the row's own position, so the
    // list's item-click handling runs.
    ListView list = (ListView) row.getParent();
    list.performItemClick(row, list.getPositionForView(row), 0);
    Intent task = null;
    // Up to 20 rounds of settle, about 10 seconds in all. Each round checks the chat's record
    // first and then the application's. If no intent appears, the assertion below fails on the
    // null.
    for (int i = 0; i < 20 && task == null; i++) {
      settle(); // the router's interceptors run off the main thread
      task = next(app, chat);
      task = task != null ? task : next(app, null);
    }
    assertEquals("com.aldemex.activity.module.property.task.TaskDetailAct", task.getComponent().getClassName());
    assertEquals("T20261201", task.getStringExtra("id"));
  }

  /**
   * A menu message whose JSON has a title but no menu array must still render, showing just its
   * title.
   */
  @Test
  public void butlersMenuMessageWithoutItemsShowsItsTitle() throws Exception {
    Activity chat = openButlerChat().get();
    // a menu message as the IM cloud hands it (JSON decoded by the app's MenuMessage), with no menu array
    io.rong.imkit.RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, "u1900", "u1900",
        new com.aldemex.activity.module.im.message.MenuMessage("{\"title\":\"常用服务\"}".getBytes("UTF-8")), null);
    await(() -> text(chat.getWindow().getDecorView(), "常用服务"));
  }

  /**
   * With the chat stopped, a push from u1900 must raise that conversation's unread count by one,
   * post a notification with the text, and open the chat on tap. A push from u1777, who has no
   * conversation with the user, must open the main screen instead.
   */
  @Test
  public void messagePushedWhileTheAppIsInTheBackgroundIsCountedShownAndItsTapOpensTheChat() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    org.robolectric.android.controller.ActivityController<ConversationAct> chat = openButlerChat();
    send(chat.get(), "你好，楼道灯坏了");
    chat.pause().stop(); // the app goes to the background
    // The count is read after stopping, so the check below is relative to whatever unread messages
    // were already there.
    int unread = ImModel.getInstance().getUnreadCount("u1900", Conversation.ConversationType.PRIVATE);
    android.app.NotificationManager shade = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    // Huawei's push SDK hands the app's receiver an IM message pushed while the IM is offline; the app's
    // VkRCPushMessageReceiver counts it and the push SDK shows it
    new com.aldemex.activity.common.receiver.HwPushReceiver().onPushMsg(app, ("{\"channelType\":\"1\",\"fromUserId\":\"u1900\","
        + "\"fromUserName\":\"管家小王\",\"content\":\"师傅下午两点上门\"}").getBytes("UTF-8"), null);
    settle();
    assertEquals(unread + 1, ImModel.getInstance().getUnreadCount("u1900", Conversation.ConversationType.PRIVATE));
    List<android.app.Notification> shown = shadowOf(shade).getAllNotifications();
    android.app.Notification pushed = shown.get(shown.size() - 1);
    assertEquals("师傅下午两点上门", pushed.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
    // Firing the content PendingIntent is what a tap on the notification does. The screen it
    // starts is read from the application's record.
    pushed.contentIntent.send();
    settle();
    Intent open = next(app, null);
    assertEquals(ConversationAct.class.getName(), open.getComponent().getClassName());
    assertEquals("u1900", open.getData().getQueryParameter("targetId"));

    // from someone the user has no conversation with: the tap opens the main screen
    new com.aldemex.activity.common.receiver.HwPushReceiver().onPushMsg(app, ("{\"channelType\":\"1\",\"fromUserId\":\"u1777\","
        + "\"fromUserName\":\"陌生人\",\"content\":\"在吗\"}").getBytes("UTF-8"), null);
    settle();
    shown = shadowOf(shade).getAllNotifications();
    shown.get(shown.size() - 1).contentIntent.send();
    settle();
    open = next(app, null);
    assertEquals("com.aldemex.activity.six.activity.MainActivity", open.getComponent().getClassName());
  }

  /**
   * Searches depth-first for the first TextView whose whole text equals the string, then climbs
   * until the parent is a ListView and returns that row. The climb has no other stop, so the text
   * must sit inside a ListView. Returns null when no view matches.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      while (!(view.getParent() instanceof ListView)) {
        view = (View) view.getParent();
      }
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

  /**
   * The older home's keeper tab, hosted alone, must show the butler and its service entries. It
   * must open its input bar and send a message that appears on screen and becomes the latest entry
   * of the private conversation with u1900.
   */
  @Test
  public void keeperTabChatsWithTheHouseKeeperOverItsServiceTools() throws Exception {
    logIn("13800000001");
    // The user's record is fetched from the backend with a blocking call and set into ZZEContext,
    // together with its main house, before the tab is created.
    com.aldemex.activity.model.oldResponse.UserInfo me = com.aldemex.libvanke.data.HttpManager.getInstance()
        .create(com.aldemex.activity.common.apiservice.UserApiService.class).getMeDetail().blockingFirst().getData();
    com.aldemex.activity.module.ZZEContext.getInstance().setUserInfo(me);
    com.aldemex.activity.module.ZZEContext.getInstance().setMainHouse(me.getMainHouse());
    // the older home's keeper tab (tab 2 of act.home.MainActivity), in a plain host (a home left alive takes later tests' events)
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    com.aldemex.activity.module.keeper.KeeperFragment tab = com.aldemex.activity.module.keeper.KeeperFragment.newInstance();
    // commitNow finishes the transaction synchronously, so the tab's views exist before
    // setSelected and the lookups below.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    tab.setSelected(true);
    View screen = host.getWindow().getDecorView();
    await(() -> text(screen, "管家·管家小王"));
    await(() -> text(screen, "报修服务") && text(screen, "水服务") && text(screen, "投诉"));

    host.findViewById(R.id.message_input_rl).performClick(); // the stand-in box opens the input bar
    settle();
    send(host, "你好，楼道灯坏了");
    await(() -> text(screen, "你好，楼道灯坏了"));
    List<String> kept = new ArrayList<>();
    // Only the single latest message is fetched. The result is awaited because the SDK answers
    // later.
    RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "u1900", -1, 1,
        new RongIMClient.ResultCallback<List<Message>>() {
          @Override
          public void onSuccess(List<Message> messages) {
            kept.add(((TextMessage) messages.get(0).getContent()).getContent());
          }

          @Override
          public void onError(RongIMClient.ErrorCode e) {
          }
        });
    await(() -> kept.contains("你好，楼道灯坏了"));
  }

  /**
   * Joining from the list must open the group's chat and keep the user in the group. The count in
   * the group info title goes from 2 to 3 with the joiner listed, and a fresh list shows the group
   * without a join label.
   */
  @Test
  public void joiningAProjectGroupOpensItsChatAndTheListKeepsItJoined() throws Exception {
    logIn("13800000001");
    Application app = RuntimeEnvironment.getApplication();
    Activity before = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupDetailAct.class,
        com.aldemex.activity.module.im.ui.GroupDetailAct.createIntent(app, "group_p001_1", 1)).setup().get();
    await(() -> text(before.getWindow().getDecorView(), "群组信息(2)"));
    Activity groups = Robolectric.buildActivity(ProjectGroupListAct.class).setup().get();
    await(() -> text(groups.getWindow().getDecorView(), "加入"));
    click(groups.getWindow().getDecorView(), "加入");
    settle();
    // The chat is started from the list activity, so that activity's record is checked.
    Intent chat = next(app, groups);
    assertEquals(ConversationAct.class.getName(), chat.getComponent().getClassName());
    assertEquals("group_p001_1", chat.getData().getQueryParameter("targetId"));
    // the chat's group info lists the joiner
    Activity info = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupDetailAct.class,
        com.aldemex.activity.module.im.ui.GroupDetailAct.createIntent(app, "group_p001_1", 5)).setup().get();
    await(() -> text(info.getWindow().getDecorView(), "群组信息(3)"));
    assertTrue(text(info.getWindow().getDecorView(), "林住户"));

    Activity again = Robolectric.buildActivity(ProjectGroupListAct.class).setup().get();
    await(() -> text(again.getWindow().getDecorView(), "滨海花园业主群"));
    assertTrue(!text(again.getWindow().getDecorView(), "加入"));
  }

  @Test
  public void groupListTurnedHoldsOneListWithItsGroups() throws Exception {
    logIn("13800000001");
    org.robolectric.android.controller.ActivityController<ProjectGroupListAct> screen = Robolectric.buildActivity(ProjectGroupListAct.class).setup();
    screen.recreate();
    await(() -> text(screen.get().getWindow().getDecorView(), "滨海花园业主群"));
    assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
  }

  /**
   * The rename must finish the update screen and be kept, so a freshly built detail screen shows
   * the new name.
   */
  @Test
  public void ownersNewGroupNameIsKeptAndShownInTheGroupInfo() throws Exception {
    logIn("13800000001");
    Application app = RuntimeEnvironment.getApplication();
    Activity update = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupInfoUpdateAct.class,
        com.aldemex.activity.module.im.ui.GroupInfoUpdateAct.newIntent(app, "group_p001_2", 1, "滨海花园宠物群")).setup().get();
    ((EditText) update.findViewById(R.id.contentEditText)).setText("滨海花园萌宠群");
    // the screen drops taps within 500 ms of the last one (RepeatClickUtil, static): earlier tests' clocks ran on
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
    click(update.getWindow().getDecorView(), "提交");
    await(update::isFinishing);

    Activity detail = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupDetailAct.class,
        com.aldemex.activity.module.im.ui.GroupDetailAct.createIntent(app, "group_p001_2", 5)).setup().get();
    await(() -> text(detail.getWindow().getDecorView(), "滨海花园萌宠群"));
  }

  @Test
  public void neighboursPageListsTheEstatesGroups() throws Exception {
    logIn("13800000001");
    Activity social = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.NeighborSocialAct.class).setup().get();
    // A RecyclerView lays out only the rows near its scroll position. Each poll therefore scrolls
    // to the last item, re-reading the count in case more rows have loaded since.
    androidx.recyclerview.widget.RecyclerView list = social.findViewById(R.id.recycler_view);
    await(() -> { // the groups come last
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      return text(social.getWindow().getDecorView(), "滨海花园业主群");
    });
  }

  /**
   * Clicking the grid's last cell must start a screen whose int extra type is 2.
   */
  @Test
  public void addCellOfTheMemberGridOpensTheSelectorToAdd() throws Exception {
    logIn("13800000001");
    ImModel.getInstance().logout(); // this user's own IM session and store, as after a sign-in
    ImModel.getInstance().load(null, false);
    await(ImModel.getInstance()::isConnected);
    Application app = RuntimeEnvironment.getApplication();
    Activity members = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupMembersAct.class,
        com.aldemex.activity.module.im.ui.GroupMembersAct.createIntent(app, "group_p001_2", false, true)).setup().get();
    android.widget.GridView grid = members.findViewById(R.id.gridView);
    await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
    // The last cell is built straight from the adapter with no recycled view, and its avatar is
    // clicked there. The intent this starts is recorded on the members activity.
    grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.avatar_iv).performClick();
    assertEquals(2, next(app, members).getIntExtra("type", 0));
  }

  /**
   * The detail screen must show a count of 21 and open the members screen from its members row.
   * The search screen must then show one member for a query in Latin letters and leave out
   * another.
   */
  @Test
  public void largeGroupsMembersOpenFromItsInfoAndSearchFindsOneByPinyin() throws Exception {
    logIn("13800000001");
    ImModel.getInstance().logout(); // this user's own IM session and store, as after a sign-in
    ImModel.getInstance().load(null, false); // the main screen starts the IM
    await(ImModel.getInstance()::isConnected);
    Application app = RuntimeEnvironment.getApplication();
    Activity detail = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupDetailAct.class,
        com.aldemex.activity.module.im.ui.GroupDetailAct.createIntent(app, "group_p001_3", 1)).setup().get();
    await(() -> text(detail.getWindow().getDecorView(), "群组信息(21)"));
    detail.findViewById(R.id.toGroupMembersRL).performClick();
    Activity members = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupMembersAct.class, next(app, detail)).setup().get();
    await(() -> text(members.getWindow().getDecorView(), "林住户"));
    members.findViewById(R.id.search_ll).performClick();
    Activity search = Robolectric.buildActivity(com.aldemex.activity.module.im.ui.GroupMemberSearchAct.class, next(app, members)).setup().get();
    ((EditText) search.findViewById(R.id.search_et)).setText("zhang");
    await(() -> text(search.getWindow().getDecorView(), "张伟"));
    assertTrue(!text(search.getWindow().getDecorView(), "王芳"));
  }

  /**
   * A neighbour greeted from the new-neighbours log must show as greeted on the next visit. A
   * second greeting sent straight to the API must be refused by the backend.
   */
  @Test
  public void newNeighbourIsGreetedOnceAndASecondHiIsRefused() throws Exception {
    logIn("13800000001");
    Intent log = new Intent(RuntimeEnvironment.getApplication(), SayHi2NewNeighborListAct.class).putExtra("id", 2001);
    SayHi2NewNeighborListAct list = Robolectric.buildActivity(SayHi2NewNeighborListAct.class, log).setup().get();
    await(() -> text(list.getWindow().getDecorView(), "王邻居"));
    list.findViewById(R.id.say_hi_btn_tv).performClick();
    settle();
    // the backend keeps the greeting: the log shows that neighbour greeted on the next visit
    SayHi2NewNeighborListAct again = Robolectric.buildActivity(SayHi2NewNeighborListAct.class, log).setup().get();
    await(() -> text(again.getWindow().getDecorView(), "已打招呼，轻触即可聊天"));

    // the same greeting again (the request SayHiManager sends): the backend refuses it
    String refusal;
    // The refusal may come back either as the result's message or as an exception from
    // blockingFirst, so both paths feed one check. String.valueOf turns a null exception message
    // into text.
    try {
      com.aldemex.libvanke.net.HttpResultNew<?> again2 = com.aldemex.libvanke.data.HttpManager.getInstance()
          .create(com.aldemex.activity.common.apiservice.CommunityApiService.class)
          .sayHi(Map.of("to_user_id", 1702, "neighbor_type", "同楼栋新邻居")).blockingFirst();
      refusal = again2.getMessage();
    } catch (RuntimeException e) {
      refusal = String.valueOf(e.getMessage());
    }
    assertTrue(refusal, refusal.contains("已经打过招呼了"));
  }

  /**
   * Clicks the nearest clickable ancestor of each TextView whose whole text equals the label. The
   * return ends only the matching branch, so every match in the tree is clicked, and the climb
   * stops only at a clickable view.
   */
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

  /**
   * Types into the view with id rc_edit_text and clicks rc_send_toggle in the same activity, so it
   * works in any host that has both. It then settles so the send and the screen update can run.
   */
  private static void send(Activity chat, String text) throws Exception {
    EditText input = chat.findViewById(R.id.rc_edit_text);
    input.setText(text);
    chat.findViewById(R.id.rc_send_toggle).performClick();
    settle();
  }

  /**
   * Pops the next intent Robolectric recorded as started, from the given activity or, with null,
   * from the application. An intent without a component is resolved through the package manager so
   * callers can compare class names. Each call consumes the intent it returns.
   */
  static Intent next(Application app, Activity from) {
    Intent intent = from == null ? shadowOf(app).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
    if (intent != null && intent.getComponent() == null) {
      intent.setComponent(intent.resolveActivity(app.getPackageManager()));
    }
    return intent;
  }

  /**
   * Depth-first search for any TextView whose whole text equals the string exactly. Substrings do
   * not match.
   */
  static boolean text(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (text(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ten rounds of a 50 ms real sleep plus 50 ms of main-looper time, about half a second of each.
   * This lets background threads progress while main-thread callbacks that come due within that
   * time run.
   */
  static void settle() throws Exception {
    for (int i = 0; i < 10; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  /**
   * Polls in the same 50 ms steps until the condition holds. The loop continues while fewer than
   * 100 polls have run or the 20-second deadline has not passed, so it gives up only after both.
   * The final check then fails the test.
   */
  static void await(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 20_000;
    for (int i = 0; (i < 100 || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(done.getAsBoolean());
  }
}
