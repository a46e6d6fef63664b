/*
 * Runs the community, coupon, renovation, second-hand, payment and neighbour screens under
 * Robolectric against a backend that each test starts afresh, checking both what the screens show
 * and what the backend holds afterwards. logIn asks the backend for an SMS code, logs in with it
 * and stores the token both in the token field and in UserStore, so the app's requests and the
 * test's own HTTP calls act as one user. stop clears that user and stops the backend. The helpers
 * open activities (open), pump the main looper with real sleeps so network threads can answer
 * (settle), wait for the next started intent (next), and find views by their shown text (tap,
 * texts, type).
 */
package com.aldemex.activity.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.model.response.CouponData;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.module.property.NoticeDetailActivity;
import com.aldemex.activity.module.shoppingMall.coupon.CouponListActivity;
import com.aldemex.activity.module.secondary.SecondaryPublishActivity;
import com.aldemex.activity.module.shoppingMall.coupon.CouponSelectActivity;
import com.aldemex.activity.module.user.decoration.DecorationApplyActivity;
import com.aldemex.activity.module.user.decoration.DecorationApplyDetailActivity;
import com.aldemex.activity.module.user.decoration.DecorationListActivity;
import com.aldemex.activity.module.user.decoration.DecorationSelectHouseActivity;
import com.aldemex.activity.module.user.decoration.DecorationTagActivity;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * J43-J45, J50: the community screens against the stand-in backend, logged in as the seed's
 * resident 13800000001 (each test starts the backend afresh, so what a test writes is its own).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
  /**
   * Held as a plain Object and reached only by reflection, by method name: sentCode in setup and
   * in the card test, stop in teardown. A renamed method there fails only at runtime, with
   * NoSuchMethodException.
   */
  private Object backend;
  /**
   * Set once in logIn from the login answer; call adds it as a Bearer header whenever it is
   * non-null, so every direct call in the tests is made as the logged-in resident.
   */
  private String token;

  @Before
  public void logIn() throws Exception {
    // Must come first: call and every screen talk to this backend, and each test gets its own, so
    // data written by one test is gone in the next.
    backend = com.aldemex.activity.TestBackend.start();
    // The code has to be requested before sentCode can return it; sentCode reads the code the
    // backend recorded for that mobile number.
    call("POST", "linksail/api/captcha/sms/code", "{\"mobile\":\"13800000001\"}");
    String code = (String) backend.getClass().getMethod("sentCode", String.class).invoke(backend, "13800000001");
    String login = call("POST", "linksail/api/mobile/login", "{\"mobile\":\"13800000001\",\"captcha\":\"" + code + "\"}");
    // The greedy (?s).* on both sides keeps the last accessToken value in the body, e.g.
    // {"data":{"accessToken":"abc"}} gives abc. If the key is absent, replaceAll leaves the whole
    // body unchanged and that body becomes the token.
    token = login.replaceAll("(?s).*\"accessToken\":\"([^\"]+)\".*", "$1");
    App app = (App) RuntimeEnvironment.getApplication();
    // Privacy consent is marked before initTasks runs; stop later removes a privacy key from the
    // shared preferences so it does not carry into the next test.
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false; // the launcher has run
    // The app's stored token is the one just parsed, so the screens' requests and the test's
    // direct calls share one session.
    UserStore.INSTANCE.saveToken(new TokenData(token, "r", 0L, null, "1001", "app", null, null));
    // Lets the work queued by initTasks and saveToken finish before a test opens its first screen.
    settle();
  }

  @After
  public void stop() throws Exception {
    // User data is cleared first, and the main looper idled, so the work posted by the clearing
    // runs while the backend still answers; the backend is stopped last.
    UserStore.INSTANCE.clearUserData(null, false);
    shadowOf(Looper.getMainLooper()).idle();
    com.aldemex.libvanke.util.VkSPUtils.getInstance().remove("key_privacy_mark");
    backend.getClass().getMethod("stop").invoke(backend);
  }

  @Test
  public void postIsPublishedCommentedAndReported() throws Exception {
    // The type extra 6 matches the topic the feed query below reads from (post_topic/6).
    // Publishing first with an empty form checks that nothing is sent without text or a picture.
    CommunityNewPostActivity compose = open(new Intent().putExtra("type", 6), CommunityNewPostActivity.class);
    CommunityNewPostActivity.getRightMenuTv(compose).performClick();
    settle();
    assertEquals("请添加内容或者图片", ShadowToast.getTextOfLatestToast());
    ((EditText) compose.findViewById(R.id.content_edit)).setText("楼下新开了一家早餐店");
    CommunityNewPostActivity.getRightMenuTv(compose).performClick();
    settle();
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    String feed = call("GET", "apollo/api/v2/post_topic/6?type=post&scope=local&limit=20", null);
    // Position in the raw feed body stands for order: the new post must appear before the older
    // seeded one, that is, newest first.
    assertTrue(feed, feed.indexOf("楼下新开了一家早餐店") < feed.indexOf("周六上午小区广场有义诊"));

    // Post 11 is a seeded post; commentId 0 opens the detail without pointing at any particular
    // comment.
    Intent detail = new Intent().putExtra("id", 11).putExtra("commentId", 0);
    CommunityPostDetailActivity post = open(detail, CommunityPostDetailActivity.class);
    assertTrue(texts(post).contains("周阿姨"));
    // The reply box belongs to the comment list widget, so the edit field and the send button are
    // looked up inside getReplyView rather than on the activity.
    View reply = ((com.aldemex.activity.module.community.widget.CommentRecyclerList) post.findViewById(R.id.comment_layout)).getReplyView();
    ((EditText) reply.findViewById(R.id.comment_edit)).setText("我也去，带上爸妈");
    reply.findViewById(R.id.send_ll).performClick();
    settle();
    // Asked of the backend directly, so the check holds whether or not the detail screen reloads
    // its comments.
    assertTrue(call("GET", "api/fenvotra/users/me/project/posts/11/comments", null).contains("我也去，带上爸妈"));

    // type 1 with data "11" points the report at the post commented on above.
    Intent report = new Intent().putExtra("type", 1).putExtra("data", "11");
    CommunityReportActivity reporting = open(report, CommunityReportActivity.class);
    android.widget.ListView reasons = reporting.findViewById(R.id.list_view);
    // The adapter builds a row view for position 0, and performItemClick passes it to the list's
    // item listener, which chooses the first reason just as a tap would.
    reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
    ((EditText) reporting.findViewById(R.id.content_edit)).setText("广告");
    tap(reporting, "举报");
    settle();
    assertEquals(reporting.getString(R.string.toast_post_report_suc), ShadowToast.getTextOfLatestToast());
    // After a successful report the screen finishes itself, besides showing the success toast.
    assertTrue(reporting.isFinishing());
  }

  @Test
  public void deletedPostShowsItsDeletedNoticeWhenRefreshed() throws Exception {
    // Posted directly to the backend, so the post exists before its detail screen opens.
    String made = call("POST", "api/fenvotra/users/me/project/posts", "{\"content\":\"出一辆旧自行车\"}");
    // The lazy .*? takes the first "id" in the answer, e.g. {"id":37,"user":{"id":5}} gives 37,
    // which here is the new post's own id.
    String id = made.replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
    CommunityPostDetailActivity post = open(new Intent().putExtra("id", Integer.parseInt(id)).putExtra("commentId", 0),
        CommunityPostDetailActivity.class);
    // The deletion happens behind the open screen, which still shows the post until it reloads.
    call("DELETE", "api/fenvotra/users/me/project/posts/" + id, null);
    // autoRefresh triggers the same reload as a pull-down, so the detail fetch now meets a deleted
    // post.
    post.refreshLayout.autoRefresh(); // pulled down again after its author deleted it
    settle();
    assertTrue(texts(post).contains("该帖子已被删除"));
  }

  @Test
  public void postTextStaysPublishableAfterThePhotoPickerIsLeftEmpty() throws Exception {
    CommunityNewPostActivity compose = open(new Intent().putExtra("type", 6), CommunityNewPostActivity.class);
    ((EditText) compose.findViewById(R.id.content_edit)).setText("周末有人一起去爬山吗");
    // openPicker(6) starts the picker for a result; the started intent is then answered as if the
    // user backed out of it.
    compose.getPhotoPickerHelper().openPicker(6);
    Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
    // RESULT_CANCELED with null data is the empty-picker case; the publish button must stay
    // enabled because the text alone can still be published.
    shadowOf(compose).receiveResult(pick, Activity.RESULT_CANCELED, null);
    assertTrue(CommunityNewPostActivity.getRightMenuTv(compose).isEnabled());
  }

  @Test
  public void eventIsJoinedAfterTheFormIsFilled() throws Exception {
    // the home pop-up's link (the list path of the version-one route table) opens the events list
    org.robolectric.android.controller.ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
    // The route is only resolved here; next then waits for the intent it starts and checks which
    // screen it names.
    com.aldemex.activity.common.route.RouteManager.routeTo(home.get(), "zze://app.example/community/activity/list");
    assertEquals(CommunityActListActivity.class.getName(), next(home.get()).getComponent().getClassName());
    // The bare home activity is destroyed before the event screen opens, so it does not stay alive
    // into the rest of the test.
    home.pause().stop().destroy();
    ComuActionDetailAct event = open(new Intent().putExtra("id", 21), ComuActionDetailAct.class);
    event.findViewById(R.id.tvJoinActivity).performClick();
    Intent form = shadowOf(event).getNextStartedActivity();
    // Tapping join may start other screens first; the loop drains the started intents until it
    // reaches the confirm form, so that form must be among them.
    while (!form.getComponent().getClassName().equals(ComuActionConfirmActivity.class.getName())) {
      form = shadowOf(event).getNextStartedActivity();
    }
    ComuActionConfirmActivity confirm = open(form, ComuActionConfirmActivity.class);
    // Submitting the empty form must stop at the name check, and at that point no result screen
    // should be started.
    confirm.findViewById(R.id.pay_btn).performClick();
    settle();
    assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    // name_tv and phone_tv are rows that contain the input rather than being inputs themselves;
    // type walks down to the EditText inside each.
    type(confirm.findViewById(R.id.name_tv), "林住户");
    type(confirm.findViewById(R.id.phone_tv), "13800000001");
    confirm.findViewById(R.id.pay_btn).performClick();
    settle();
    Intent result = shadowOf(confirm).getNextStartedActivity();
    assertEquals(ComuApplyResultActivity.class.getName(), result.getComponent().getClassName());
    // The join list is read from the backend, so the assertion checks the stored enrolment rather
    // than what is shown on screen.
    assertTrue(call("GET", "api/fenvotra/users/me/project/activities/join", null).contains("春季亲子植树"));
    // a full event takes no one more, and one joins an event once
    assertTrue(call("PUT", "api/fenvotra/users/me/project/activities/22/attendances/join", "[]").contains("报名人数已满"));
    assertTrue(call("PUT", "api/fenvotra/users/me/project/activities/21/attendances/join", "[]").contains("您已报名该活动"));
  }

  @Test
  public void contactsSavedUnderAnotherUsersIdAreNotOffered() {
    com.aldemex.activity.model.oldResponse.UserInfo user = new com.aldemex.activity.model.oldResponse.UserInfo();
    // The contact manager reads the current user from this shared context, so changing user.id
    // between the two saves files each contact under a different user.
    com.aldemex.activity.module.ZZEContext.getInstance().userInfo = user;
    ComuContactManager.ComuContactItem contact = new ComuContactManager.ComuContactItem();
    user.id = 10012;
    contact.name = "王五";
    // Each contact is saved under its name as key. The same item object is then renamed and saved
    // again, so the two saves use different keys.
    ComuContactManager.getInstance().saveContact(contact.name, contact);
    user.id = 1001;
    contact.name = "林住户";
    ComuContactManager.getInstance().saveContact(contact.name, contact);
    List<String> names = new ArrayList<>();
    // getContacts is read while user.id is 1001, so only the contact saved under that id should
    // come back.
    for (ComuContactManager.ComuContactItem saved : ComuContactManager.getInstance().getContacts()) {
      names.add(saved.name);
    }
    // Both conditions are checked together, with the full list as the message, so one failure
    // shows what was actually returned.
    assertTrue(names.toString(), names.contains("林住户") && !names.contains("王五"));
  }

  @Test
  public void noticeIsReadAndCommented() throws Exception {
    // Announcement 41 is a seeded notice; its title has to be shown once the screen has settled.
    NoticeDetailActivity notice = open(new Intent().putExtra("id", 41), NoticeDetailActivity.class);
    assertTrue(texts(notice).contains("关于二号楼电梯检修的通知"));
    ((EditText) notice.findViewById(R.id.comment_edit)).setText("收到，谢谢物业");
    notice.findViewById(R.id.send_ll).performClick();
    settle();
    assertTrue(texts(notice).contains("收到，谢谢物业"));
    // The new comment must show on the screen and must also be stored with the announcements in
    // the backend.
    assertTrue(call("GET", "fd/api/announcements", null).contains("收到，谢谢物业"));
  }

  @Test
  public void couponIsExchangedListedAndChosenAtTheCashier() throws Exception {
    CouponListActivity coupons = open(new Intent(), CouponListActivity.class);
    ((EditText) coupons.findViewById(R.id.etCouponCode)).setText("NOPE");
    // An unknown code gets an invalid-code toast and adds nothing, so the valid exchange that
    // follows is the only one.
    coupons.findViewById(R.id.btnExchange).performClick();
    settle();
    assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
    ((EditText) coupons.findViewById(R.id.etCouponCode)).setText("WY40");
    coupons.findViewById(R.id.btnExchange).performClick();
    settle();
    // The unused tab's label carries the count, and it reads 2 after the exchange.
    assertTrue(texts(coupons).contains("未使用(2)"));
    assertTrue(call("GET", "api/coupon/v1/all?status=1", null).contains("物业费满300减40"));

    // the cashier lists the usable property-fee coupons, the bigger discount first
    CouponSelectActivity select = open(new Intent().putExtra("data", 5), CouponSelectActivity.class);
    List<String> shown = texts(select);
    // Order is taken from view order: texts lists the visible texts depth-first, so the bigger
    // discount's title must come first.
    assertTrue(shown.toString(), shown.indexOf("物业费满300减40") < shown.indexOf("物业费满100减10"));
    // A coupon that may not be used here, and a coupon of another kind (parking), must both be
    // left out.
    assertTrue(!shown.contains("春节物业费券") && !shown.contains("停车费立减5元"));
    // Calls the adapter's click listener for row 0, as a tap would, and the screen sets its result
    // intent with the chosen coupon under "data".
    select.couponAdapter.getOnItemClickListener().onItemClick(select.couponAdapter, null, 0);
    CouponData chosen = (CouponData) shadowOf(select).getResultIntent().getSerializableExtra("data");
    assertEquals("物业费满300减40", chosen.title);
    // 40 yuan off, kept in cents: 40 × 100 = 4000.
    assertEquals(4000, chosen.discountInCents);
  }

  @Test
  public void mallCouponsAreListedWhenThePropertyCouponsFailToLoad() throws Exception {
    // HttpManager keeps created services in this map, keyed by interface class name. The real
    // services are created first so the proxies below can hand any other call on to them.
    java.util.Map<String, Object> services = com.aldemex.libvanke.data.HttpManager.getInstance().serviceCache;
    Class<com.aldemex.activity.common.apiservice.CouponNewApiService> property = com.aldemex.activity.common.apiservice.CouponNewApiService.class;
    Class<com.aldemex.activity.common.apiservice.CouponNewNewApiService> mall = com.aldemex.activity.common.apiservice.CouponNewNewApiService.class;
    Object propertyService = com.aldemex.libvanke.data.HttpManager.getInstance().createService(property);
    Object mallService = com.aldemex.libvanke.data.HttpManager.getInstance().createService(mall);
    com.aldemex.activity.model.response.CouponNewNew.DataBean coupon = new com.aldemex.activity.model.response.CouponNewNew.DataBean();
    coupon.name = "便利店满50减5";
    coupon.couponType = 1;
    coupon.minLimitDesc = "满50元可用";
    coupon.desc = "小区便利店全场通用";
    coupon.shopName = "小区便利店";
    coupon.endValidPeriodTime = 4102416000000L;
    coupon.validPeriod = "2099.12.31";
    com.aldemex.activity.model.response.CouponNewNew mallCoupons = new com.aldemex.activity.model.response.CouponNewNew();
    mallCoupons.couponCategory = "商城券";
    mallCoupons.data = new ArrayList<>(List.of(coupon));
    com.aldemex.libvanke.net.HttpResultNew<com.aldemex.activity.model.response.CouponNewNew> answer = new com.aldemex.libvanke.net.HttpResultNew<>();
    answer.setData(mallCoupons);
    // the property coupon service does not answer (a timeout); the mall's coupon service answers one coupon
    services.put(property.getName(), java.lang.reflect.Proxy.newProxyInstance(property.getClassLoader(), new Class<?>[] {property},
        (proxy, method, args) -> method.getName().equals("getCouponListNew")
            ? io.reactivex.Observable.error(new java.net.SocketTimeoutException("timeout")) : method.invoke(propertyService, args)));
    // Only getCouponListNewNew whose first argument is "0" gets the prepared answer holding one
    // coupon; any other call reaches the real mall service.
    services.put(mall.getName(), java.lang.reflect.Proxy.newProxyInstance(mall.getClassLoader(), new Class<?>[] {mall},
        (proxy, method, args) -> method.getName().equals("getCouponListNewNew") && "0".equals(args[0])
            ? io.reactivex.Observable.just(answer) : method.invoke(mallService, args)));
    // The finally block puts the real services back in the HttpManager singleton's cache, so later
    // tests do not get the proxies.
    try {
      CouponListActivity coupons = open(new Intent(), CouponListActivity.class);
      // The property failure must not hide the mall list: the prepared coupon's name has to be
      // shown.
      assertTrue(texts(coupons).toString(), texts(coupons).contains("便利店满50减5"));
    } finally {
      services.put(property.getName(), propertyService);
      services.put(mall.getName(), mallService);
    }
  }

  @Test
  public void renovationPermitIsAppliedForListedAndShown() throws Exception {
    // Asks for the user's data the way the home page does, and settle gives the request time to
    // answer.
    UserStore.INSTANCE.requestUserDataOld(null); // the home page asks for the user's token (getUserToken)
    settle();
    // Opening the main activity makes it load the user's houses, which the house picker below
    // lists.
    open(new Intent(), com.aldemex.activity.module.main.NewMainActivity.class); // its back-home call: the houses load
    DecorationApplyActivity form = open(new Intent(), DecorationApplyActivity.class);
    form.findViewById(R.id.select_house_item).performClick();
    // open sets the class name on the very intent the form started, so houses.getIntent() is that
    // request, and receiveResult below can match it to the form's pending request.
    DecorationSelectHouseActivity houses = open(shadowOf(form).getNextStartedActivity(), DecorationSelectHouseActivity.class);
    // Row 0 is chosen through the adapter's listener, then the confirm button sets the result.
    houses.adapter.getOnItemClickListener().onItemClick(houses.adapter, null, 0);
    tap(houses, "确定");
    // Robolectric does not pass results between activities built separately, so the picker's code
    // and data are handed to the form by hand.
    shadowOf(form).receiveResult(houses.getIntent(), shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
    ArrayList<String> rooms = new ArrayList<>(List.of("厨房", "卫生间"));
    form.findViewById(R.id.select_part_item).performClick();
    // The type, the tags and an empty extra are added to the intent the form started, and the tag
    // screen reads them from it; the same intent object then matches the form's request when the
    // result is returned.
    Intent part = shadowOf(form).getNextStartedActivity().putExtra("type", "局部装修").putExtra("tags", rooms).putExtra("extra", "");
    DecorationTagActivity tags = open(part, DecorationTagActivity.class);
    tap(tags, tags.getString(R.string.sure));
    shadowOf(form).receiveResult(part, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
    // 24 × 3600 × 1000 = 86,400,000 ms. The trailing L makes the product a long, so 30 × day =
    // 2,592,000,000 also stays a long, although it is larger than an int can hold.
    long day = 24 * 3600 * 1000L;
    // pickType is set before each onDateSet call to choose which of the two dates it fills: the
    // first is one day ahead, the second 30 days ahead.
    form.pickType = 1;
    form.onDateSet(null, System.currentTimeMillis() + day);
    form.pickType = 2;
    form.onDateSet(null, System.currentTimeMillis() + 30 * day);
    ((EditText) form.findViewById(R.id.contact_et)).setText("林住户");
    ((EditText) form.findViewById(R.id.contact_phone_et)).setText("1380000");
    // The consent box is ticked so that the phone check is the only thing standing in the way.
    form.secretView.setCheckBoxStatus(true);
    tap(form, "提交");
    assertTrue(texts(form).contains("电话包含非法字母或者非法格式"));
    // An empty items list proves the refused submit created no task in the backend.
    assertTrue(call("GET", "fd/api/tasks/decoration_managements", null).contains("\"items\":[]"));
    ((EditText) form.findViewById(R.id.contact_phone_et)).setText("13800000001");
    tap(form, "提交");
    settle();
    assertEquals("装修任务已成功创建", ShadowToast.getTextOfLatestToast());
    Intent shown = shadowOf(form).getNextStartedActivity();
    assertEquals(DecorationApplyDetailActivity.class.getName(), shown.getComponent().getClassName());
    // The detail screen started after creating the task must show the chosen house, and the list
    // screen below must show its estate.
    assertTrue(texts(open(shown, DecorationApplyDetailActivity.class)).contains("1栋1单元1001"));
    assertTrue(texts(open(new Intent(), DecorationListActivity.class)).contains("滨海花园"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text is measured as on a phone, so the note wraps
  public void renovationDetailShowsAPartNoteOfSeveralLines() throws Exception {
    String note = "厨房水管全部换新，卫生间重做防水，客厅和两间卧室的吊顶一起翻新，阳台封窗";
    // The content field joins the kind, the rooms and the note with '#': kind#room,room#note. The
    // note is long enough to wrap over several lines on a phone-sized screen.
    String applied = call("POST", "fd/api/tasks/decoration_managements", "{\"house_code\":\"H-0101-1001\",\"content\":\"局部装修#厨房,卫生间#"
        + note + "\",\"contact\":\"林住户\",\"mobile\":\"13800000001\",\"appointment_start_time\":1,\"appointment_end_time\":2}");
    // The greedy pattern keeps the last "id" in the answer; the value is parsed to an int for the
    // intent extra.
    int id = Integer.parseInt(applied.replaceAll("(?s).*\"id\":(\\d+).*", "$1"));
    DecorationApplyDetailActivity detail = open(new Intent().putExtra("id", id), DecorationApplyDetailActivity.class);
    // Wrapping changes only the layout: the TextView still holds the whole note, so it has to
    // appear in the joined text.
    assertTrue(texts(detail).toString().contains(note));
  }

  @Test
  public void secondHandGoodsArePublished() throws Exception {
    SecondaryPublishActivity form = open(new Intent(), SecondaryPublishActivity.class);
    // Tapping add-picture starts a picker for a result; it is answered below with two small JPEGs
    // written to the cache directory.
    tap(form, "添加图片");
    Intent picker = shadowOf(form).getNextStartedActivity();
    ArrayList<String> photos = new ArrayList<>();
    for (String name : new String[] {"bike.jpg", "lamp.jpg"}) {
      java.io.File file = new java.io.File(form.getCacheDir(), name);
      try (OutputStream out = new java.io.FileOutputStream(file)) {
        // An 8×8 ARGB bitmap compressed at quality 80 makes each file a real, decodable JPEG.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
      }
      photos.add(file.getPath());
    }
    // The paths go back under "SELECTED_PHOTOS", the key the form reads the chosen pictures from.
    shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
    ((EditText) form.findViewById(R.id.price_edit)).setText("120");
    // With a price and pictures but no title, publishing stops at the title check.
    tap(form, "发布");
    settle();
    assertEquals("请填写商品标题", ShadowToast.getTextOfLatestToast());
    ((EditText) form.findViewById(R.id.title_edit)).setText("九成新儿童自行车");
    ((EditText) form.findViewById(R.id.content_edit)).setText("孩子长大了，骑得少");
    java.io.PrintStream out = System.out;
    java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
    // The backend reports each stored item as a line on System.out, so stdout is captured as UTF-8
    // around both publishes and restored in finally even when a step throws.
    System.setOut(new java.io.PrintStream(seen, true, "UTF-8"));
    try {
      tap(form, "发布");
      settle();
      ((EditText) form.findViewById(R.id.title_edit)).setText("宜家台灯");
      ((EditText) form.findViewById(R.id.price_edit)).setText("35");
      tap(form, "发布"); // the pictures are uploaded once
      settle();
    } finally {
      System.setOut(out);
    }
    String log = seen.toString("UTF-8"); // the backend's line for what it kept
    // The price may print as 120 or 120.0, and the parentheses must hold two comma-separated
    // tokens, one for each picture.
    assertTrue(log, log.matches("(?s).*goods \\d+ published: 九成新儿童自行车 120(\\.0)? \\(\\S+,\\S+\\).*"));
    assertTrue(log, log.matches("(?s).*goods \\d+ published: 宜家台灯 35(\\.0)? .*"));
    String listed = call("GET", "genesis/openApi/post/secondary", null); // the neighbour tab's second-hand card
    // The second item must be listed, and before the first one: newest first.
    assertTrue(listed, listed.indexOf("宜家台灯") >= 0 && listed.indexOf("宜家台灯") < listed.indexOf("九成新儿童自行车"));
  }

  @Test
  public void secondHandGoodsWithoutAPictureGetTheBackendsAnswer() throws Exception {
    SecondaryPublishActivity form = open(new Intent(), SecondaryPublishActivity.class);
    ((EditText) form.findViewById(R.id.title_edit)).setText("九成新儿童自行车");
    ((EditText) form.findViewById(R.id.price_edit)).setText("120");
    tap(form, "发布");
    settle();
    // Without any picture the form sends the request anyway, and the toast shows the backend's
    // answer.
    assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void mallOrderGoesToTheCashierAndStaysUnpaid() throws Exception {
    Class<com.aldemex.activity.module.common.fxpay.FxPayActivity> cashier = com.aldemex.activity.module.common.fxpay.FxPayActivity.class;
    // An unknown order number must get a not-found toast and nothing else.
    open(com.aldemex.activity.module.common.fxpay.FxPayActivity.createIntent(RuntimeEnvironment.getApplication(), "FX2026031599", null), cashier);
    assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    List<String> shown = texts(open(com.aldemex.activity.module.common.fxpay.FxPayActivity.createIntent(RuntimeEnvironment.getApplication(), "FX2026031501", "WXMINI"), cashier));
    // A known order shows its amount and the payment way taken from the WXMINI code.
    assertTrue(shown.toString(), shown.contains("39.90") && shown.contains("微信支付"));
    String order = call("POST", "codeease/api/pay/query/order", "{\"platOrderNo\":\"FX2026031501\"}");
    // Opening the cashier must not change the order: its status stays "01" and its payment way
    // stays WXMINI.
    assertTrue(order, order.contains("\"orderStatus\":\"01\"") && order.contains("\"payWays\":\"WXMINI\""));
  }

  @Test
  public void cardPaymentAsksForTheSmsCodeBeforeGoingBackToTheCashier() throws Exception {
    UserStore.INSTANCE.loadOldData(); // as the main screen does after login: the code goes to the user's own number
    // No bound on the wait: the loop settles until the user info has arrived, and it hangs if it
    // never does.
    while (com.aldemex.activity.module.ZZEContext.getInstance().getUserInfo() == null) {
      settle();
    }
    Intent pay = new Intent().putExtra("order_pirce", "39.90").putExtra("order_id", "FX2026031501");
    com.aldemex.activity.module.shoppingMall.payLogic.OrderPayActivity order = open(pay, com.aldemex.activity.module.shoppingMall.payLogic.OrderPayActivity.class);
    order.findViewById(R.id.pay_now_btn).performClick();
    Intent check = next(order);
    // The pay button starts the SMS-check screen with the card's sign id taken from the backend.
    assertEquals("FC-1001", check.getStringExtra("fucard_sign_id"));
    com.aldemex.activity.module.shoppingMall.payLogic.FuCardCaptchaActivity captcha = open(check, com.aldemex.activity.module.shoppingMall.payLogic.FuCardCaptchaActivity.class);
    tap(captcha, "获取验证码");
    settle();
    String code = (String) backend.getClass().getMethod("sentCode", String.class).invoke(backend, "13800000001");
    // The wrong code is chosen so it can never equal the one sent: 654321 if the sent code is
    // 123456, otherwise 123456.
    type(captcha.findViewById(R.id.captcha_vet), code.equals("123456") ? "654321" : "123456");
    tap(captcha, "确认支付");
    settle();
    assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    type(captcha.findViewById(R.id.captcha_vet), code);
    tap(captcha, "确认支付");
    // Only the correct code leads on to the pay screen.
    assertEquals(com.aldemex.activity.module.common.pay.NewPayActivity.class.getName(), next(captcha).getComponent().getClassName());
  }

  @Test
  public void cardWithTooLowABalanceIsRefusedBeforeTheSmsCode() throws Exception {
    // the seed's card FC-1001 holds 86.50
    Intent pay = new Intent().putExtra("order_pirce", "99.00").putExtra("order_id", "FX2026031501");
    com.aldemex.activity.module.shoppingMall.payLogic.OrderPayActivity order = open(pay, com.aldemex.activity.module.shoppingMall.payLogic.OrderPayActivity.class);
    order.findViewById(R.id.pay_now_btn).performClick();
    settle();
    // 99.00 is more than the card holds, so the screen refuses before asking for any SMS code.
    assertEquals("当前卡余额不足", ShadowToast.getTextOfLatestToast());
    // No activity is started at all after the refusal.
    assertEquals(null, shadowOf(order).getNextStartedActivity());
  }

  @Test
  public void houseIsPutUpForRentAndListedFirst() throws Exception {
    com.aldemex.activity.module.user.UserModel.getInstance()
        .refreshUserInfo(null, new com.aldemex.libvanke.data.RxManager(), true); // as the home does
    // Unbounded wait: settles until the main house is known, since the rent form reads it.
    while (com.aldemex.activity.module.ZZEContext.getInstance().getMainHouse() == null) {
      settle(); // the user's houses came (slow when the machine is busy)
    }
    Activity home = open(new Intent(), Activity.class);
    // the link the rent page's header builds (type 1: rent; the form read 0, a sale, before its field was named)
    com.aldemex.activity.common.route.RouteManager.routeTo(home,
        com.aldemex.activity.common.route.RouteUtil.buildRouteWithParam("/property/house_trade", "type", "1"));
    com.aldemex.activity.module.home.AroundSubmitActivity form =
        open(next(home), com.aldemex.activity.module.home.AroundSubmitActivity.class);
    // The per-month unit proves the form opened in rent mode because of type 1 in the route.
    assertEquals("元/月", ((android.widget.TextView) form.findViewById(R.id.unit_tv)).getText().toString());
    ((EditText) form.findViewById(R.id.name_edit)).setText("林住户");
    ((EditText) form.findViewById(R.id.phone_edit)).setText("138000");
    ((EditText) form.findViewById(R.id.amount_edit)).setText("5800");
    form.secretView.setCheckBoxStatus(true);
    tap(form, "确认");
    assertTrue(texts(form).contains("请填写正确的联系电话"));
    ((EditText) form.findViewById(R.id.phone_edit)).setText("13800000001");
    tap(form, "确认");
    settle();
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    String rent = call("GET", "fd/api/house_deal/v1/rent", null);
    // The new 5800 listing must come before the seeded 6500 one in the rent list body.
    assertTrue(rent, rent.indexOf("5800元/月") >= 0 && rent.indexOf("5800元/月") < rent.indexOf("6500元/月"));
  }

  @Test
  public void neighbourPlanAndPointRecordsAreShown() throws Exception {
    com.aldemex.activity.module.user.UserModel.getInstance()
        .refreshUserInfo(null, new com.aldemex.libvanke.data.RxManager(), true); // as the home does
    // Each settle sleeps 40 × 40 ms = 1.6 s, so the 20 rounds wait at most about 32 s of real time
    // for the project code.
    for (int i = 0; i < 20 && com.aldemex.activity.module.ZZEContext.getInstance().getProjectCode().isEmpty(); i++) {
      settle();
    }
    com.aldemex.activity.module.shoppingMall.NeighborPlanAct plan =
        open(new Intent(), com.aldemex.activity.module.shoppingMall.NeighborPlanAct.class);
    // Waits, up to 20 settles, for both the rank figure and three rows, because the donor list is
    // asked for only after the rank has come.
    for (int i = 0; i < 20 && !(texts(plan).contains("985600") && plan.adapter.getData().size() == 3); i++) {
      settle(); // the donors are asked for once the rank came
    }
    List<String> shown = texts(plan);
    assertTrue(shown.toString(), shown.contains("985600") && shown.contains("3"));
    // the user's own row first, then the estate's donors
    assertEquals(3, plan.adapter.getData().size());
    // Row 0 is the user's own row; the seeded donors follow it.
    assertTrue(plan.adapter.getData().get(0).isSelf);
    assertEquals("周阿姨", plan.adapter.getData().get(2).nickname);
    // the level page by its route: points are the records' sum, the next level's target, the two newest records
    com.aldemex.activity.common.route.RouteManager.routeTo(plan, "zze://app.example/app/UserLevelHomeAct");
    Activity level = open(next(plan), com.aldemex.activity.module.user.level.UserLevelHomeAct.class);
    settle();
    // The extra idle runs the main-thread work left after settle, so the level page's lists are
    // bound before texts reads them.
    shadowOf(Looper.getMainLooper()).idle();
    List<String> shown2 = texts(level);
    assertTrue(shown2.toString(), shown2.containsAll(java.util.Arrays.asList("热心邻居", "分值 115/300", "未解锁", "每日签到", "+50"))
        && !shown2.contains("完善个人资料"));
    // a third record shows the link to all of them, newest first, with their dates
    level.findViewById(R.id.more_task_record_ll).performClick(); // the row around 查看更多
    List<String> records = texts(open(next(level), com.aldemex.activity.module.user.level.TaskRecordListAct.class));
    assertTrue(records.toString(), records.indexOf("参加社区活动") < records.indexOf("完善个人资料")
        && records.contains("+60") && records.stream().anyMatch(t -> t.startsWith("2026年03月")));
    // the second page: the user's estate, identity and name
    ((androidx.recyclerview.widget.RecyclerView) level.findViewById(R.id.recycler_view_pager)).scrollToPosition(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(texts(level).toString(), texts(level).containsAll(java.util.Arrays.asList("滨海花园", "林住户")));
  }

  @Test
  public void neighboursCommentsAreListedAsMessagesByTheirRoute() throws Exception {
    Activity home = open(new Intent(), Activity.class);
    // 周阿姨's comment on the user's post is a message
    com.aldemex.activity.common.route.RouteManager.routeTo(home, "zze://app.example/app/MessageListAct");
    // The route opens the message list, and the neighbour's seeded comment has to be shown there.
    List<String> messages = texts(open(next(home), com.aldemex.activity.module.community.MessageListAct.class));
    assertTrue(messages.toString(), messages.contains("我也遇到了，已经报给物业"));
  }

  @Test
  public void discountsPageOpensByItsRouteAndHandsOnToTheNearbyProjects() throws Exception {
    Activity home = open(new Intent(), Activity.class);
    // The link parameter is URL-encoded so that it travels whole as one query value of the route.
    com.aldemex.activity.common.route.RouteManager.routeTo(home,
        "zze://app.example/app/DiscountMapperActivity?tab=3&link=https%3A%2F%2Fm.portal.example%2Fdiscount%2Findex.html");
    Activity map = open(next(home), com.aldemex.activity.module.newHome.DiscountMapperActivity.class);
    assertTrue(texts(map).containsAll(java.util.Arrays.asList("地图", "优惠")));
    // the discounts page's script asks for the nearby list, as the page's bridge does
    android.webkit.WebView web = map.findViewById(R.id.webView);
    // The page's JavaScript bridge object is taken from the shadow WebView; send is called by
    // reflection, as page script would call it.
    Object bridge = shadowOf(web).getJavascriptInterface("AldemexBridge");
    java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
    send.setAccessible(true);
    // The data field is itself JSON carried inside a string, hence the doubled escaping; the route
    // handler opens the url inside it.
    send.invoke(bridge, "{\"handlerName\":\"route\",\"data\":\"{\\\"url\\\":\\\"zze://app.example/app/AroundActivity\\\"}\"}");
    com.aldemex.activity.module.home.AroundActivity around = open(next(map), com.aldemex.activity.module.home.AroundActivity.class);
    settle();
    // the estates within 5 km of the user's, nearest first; the user's own card opens its details
    assertEquals("[滨海花园, 海景苑]", around.adapter.getData().stream().map(p -> p.project_name).collect(java.util.stream.Collectors.toList()).toString());
    assertTrue(texts(around).contains("我的小区"));
    // A click on the view holder at position 0 opens that estate's details screen.
    around.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    List<String> shown = texts(open(next(around), com.aldemex.activity.module.home.AroundInfoActivity.class));
    assertTrue(shown.toString(), shown.contains("粤海街道科技路1号") && shown.contains("在售房屋"));
  }

  /** The facility card's picture grid (MarkerDetailFragment's), here with two pictures: wider than the phone. */
  private androidx.recyclerview.widget.RecyclerView facilityPictures() throws Exception {
    // A plain ComponentActivity hosts the grid; the grid is added to its content view with full
    // width and a height of 300 px.
    androidx.activity.ComponentActivity host = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView grid = new androidx.recyclerview.widget.RecyclerView(host);
    grid.setLayoutManager(new com.aldemex.activity.module.newHome.MapGridLayoutManager());
    // convert is left empty: only the cells' size and position matter to these tests.
    com.aldemex.activity.common.adapter.QuickAdapter<String> cells = new com.aldemex.activity.common.adapter.QuickAdapter<String>(R.layout.item_map_image) {
      @Override
      protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, String item) {}
    };
    cells.setList(List.of("a.png", "b.png"));
    grid.setAdapter(cells);
    ((ViewGroup) host.findViewById(android.R.id.content)).addView(grid, new ViewGroup.LayoutParams(-1, 300));
    // settle runs the layout so the grid has children and offsets before the tests read them.
    settle();
    return grid;
  }

  @Test
  public void facilityPicturesPastTheRightEdgeAreReachedBySwiping() throws Exception {
    androidx.recyclerview.widget.RecyclerView grid = facilityPictures();
    int left = grid.getChildAt(0).getLeft();
    // Scrolls by 60 px; requestLayout and settle force a fresh layout pass, which must keep the
    // offset rather than snapping back.
    grid.scrollBy(60, 0);
    grid.requestLayout();
    settle();
    // The first cell must sit exactly 60 px left of where it started.
    assertEquals(left - 60, grid.getChildAt(0).getLeft());
  }

  @Test
  public void facilityPicturesLeftAfterTheListShrinksStayInView() throws Exception {
    // the grid swiped along, then given one picture, which fits the phone
    androidx.recyclerview.widget.RecyclerView grid = facilityPictures();
    int left = grid.getChildAt(0).getLeft();
    grid.scrollBy(60, 0);
    ((com.aldemex.activity.common.adapter.QuickAdapter<String>) grid.getAdapter()).setList(List.of("a.png"));
    settle();
    assertEquals(left, grid.getChildAt(0).getLeft());
  }

  @Test
  public void communityTabListsTheEstatesPostsAndEvents() throws Exception {
    // the older home's community tab (tab 3 of act.home.MainActivity), in a plain host (a home left alive takes later tests' events)
    org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> host =
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
    // The app theme is set before setup creates the window, so the fragment's views inflate with
    // the app's styles.
    host.get().setTheme(R.style.AppTheme);
    host.setup();
    CommunityHomeFragment tab = new CommunityHomeFragment();
    // commitNow attaches the fragment at once; setUserVisibleHint(true) then tells it that it is
    // the visible tab.
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    tab.setUserVisibleHint(true);
    settle();
    assertTrue(texts(host.get()).contains("谁家有梯子可以借用一下？")); // the newest rows show
    List<String> feed = new ArrayList<>();
    for (com.aldemex.activity.module.community.model.CommunityHomeData item : tab.adapter.getData()) {
      // type 1 rows carry a post and the other rows carry an event, so each row contributes its
      // post content or its event title.
      feed.add(item.type == 1 ? item.post.content : item.activity.title);
    }
    assertTrue(feed.toString(), feed.toString().contains("周六上午小区广场有义诊") && feed.contains("春季亲子植树"));
    host.pause().stop().destroy();
  }

  private static Intent next(Activity from) throws InterruptedException {
    Intent next = null;
    // Polls up to 100 times, settling each round, and checks the activity's started intents and
    // then the application's. Returns null if nothing starts, after up to 100 × 1.6 s of sleeping.
    for (int i = 0; i < 100 && next == null; i++) {
      settle();
      next = shadowOf(from).getNextStartedActivity();
      if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    return next;
  }

  private static <T extends Activity> T open(Intent intent, Class<T> screen) throws Exception {
    // Sets the class name on the caller's own Intent object, which the tests rely on when they
    // match results with receiveResult.
    intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
    // setup runs the activity through create, start, resume and visible; settle then lets its
    // first requests answer.
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    settle();
    return activity;
  }

  /** Main looper time and real time for the network threads. */
  private static void settle() throws InterruptedException {
    // Each call moves the main looper's clock 40 × 100 ms = 4 s and sleeps 40 × 40 ms = 1.6 s of
    // real time for the network threads.
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(40);
    }
  }

  private static void type(View row, String text) {
    // At each level the first child that is an EditText or a ViewGroup is followed, without going
    // back; the row must therefore lead down to an EditText through first-matching children.
    while (!(row instanceof EditText)) {
      ViewGroup group = (ViewGroup) row;
      View next = null;
      for (int i = 0; next == null && i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        next = child instanceof EditText || child instanceof ViewGroup ? child : null;
      }
      row = next;
    }
    ((EditText) row).setText(text);
  }

  private static void tap(Activity activity, String text) {
    List<View> views = new ArrayList<>();
    // Uses the first match in depth-first pre-order; with no match get(0) throws
    // IndexOutOfBoundsException. Buttons are TextViews, so they are matched by their label.
    find(activity.getWindow().getDecorView(), text, views);
    views.get(0).performClick();
  }

  private static void find(View view, String text, List<View> r) {
    // isShown requires the view and every ancestor to be visible; contentEquals compares the whole
    // text exactly, not a part of it.
    if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
      r.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        find(((ViewGroup) view).getChildAt(i), text, r);
      }
    }
  }

  private static List<String> texts(Activity activity) {
    List<String> r = new ArrayList<>();
    // Texts come in depth-first pre-order of the visible views, which is the order the indexOf
    // comparisons in the tests read as screen order.
    collect(activity.getWindow().getDecorView(), r);
    return r;
  }

  private static void collect(View view, List<String> r) {
    if (view instanceof TextView && view.isShown()) {
      r.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), r);
      }
    }
  }

  private String call(String method, String path, String body) throws Exception {
    // Each call opens a new connection to the backend's base host with the path appended.
    HttpURLConnection c = (HttpURLConnection) new URL("https://backend.example/" + path).openConnection();
    c.setRequestMethod(method);
    if (token != null) {
      c.setRequestProperty("Authorization", "Bearer " + token);
    }
    if (body != null) {
      // With a body the request is sent as UTF-8 JSON; with a null body nothing is written.
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // Codes of 400 and above are read from the error stream, so a refusal's body, such as a full
    // event, can still be returned and checked.
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
