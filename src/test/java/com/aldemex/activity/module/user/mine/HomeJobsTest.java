package com.aldemex.activity.module.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.common.VoiceHelperAct;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.main.search.SuperSearchActivity;
import com.aldemex.activity.module.main.service.ModuleEditActivity;
import com.aldemex.activity.module.newHome.HomeFunctionMoreAct;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.plus.express.ExpressActivity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.PropertyToolsActivity;
import com.aldemex.activity.module.property.WrongProInfoActivity;
import com.aldemex.activity.module.shoppingMall.coupon.MineCouponListActivity;
import com.aldemex.activity.module.common.qr.QrParseNewAct;
import com.aldemex.activity.module.common.qr.QrUtils;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.module.user.account.OwnerInvitationAct;
import com.aldemex.activity.module.user.account.PhoneSelectAct;
import com.aldemex.activity.module.user.account.UserRoleSelectAct;
import com.aldemex.activity.module.user.mine.selectHouse.SearchProjectAct;
import com.aldemex.activity.module.user.mine.selectHouse.SelectBuildingAct;
import com.aldemex.activity.module.user.mine.selectHouse.SelectHouseAct;
import com.aldemex.activity.module.user.register.FeedBackWrongInforSuccessActivity;
import com.aldemex.activity.module.user.register.GettingWrongActivity;
import com.aldemex.activity.common.widget.view.LottieTabLayout;
import com.aldemex.activity.six.activity.LoginActivity;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.bean.StreetData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.iflytek.cloud.SpeechRecognizer;
import com.rich.oauth.core.RichAuth;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home screen (J16), street (J17), voice helper (J19), search (J20), service grid (J21) and houses (J22-J25) through their screens against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  private static final List<ActivityController<MainActivity>> homes = new java.util.ArrayList<>();

  /**
   * Each test is a fresh install: the home screens of the one before are gone with its process. Only stopped,
   * they would still take LiveEventBus events (it delivers to stopped observers), e.g. a later ChangeProjectEvent.
   */
  @After
  public void leaveHome() {
    homes.forEach(home -> home.pause().stop().destroy());
    homes.clear();
  }

  @Before
  public void loggedOut() throws Exception {
    UserStore.INSTANCE.clearUserData(null, false);
    settle();
  }

  /** J22: no identity chosen gives the app's message; as family the request is kept and my houses list it. */
  @Test
  public void familyBindingIsKeptAndListed() throws Exception {
    logIn("13900000141");
    UserRoleSelectAct role = roleSelect("H-0101-1001", "1栋1单元1001");
    tap(role, "确定");
    assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());
    tap(role, "业主·家属");
    // only until the backend holds the request: the app then refreshes the user and its home pager
    assertTrue(click(role.getWindow().getDecorView(), "确定"));
    await(() -> user("13900000141").get("houses") != null);

    Map<String, Object> params = new HashMap<>();
    List<UserHouse> mine = HttpManager.getInstance().create(UserApiService.class).getHouses(params)
        .blockingFirst().getData();
    assertEquals(1, mine.size());
    assertEquals("H-0101-1001", mine.get(0).code);
    assertEquals(90, mine.get(0).identity); // waits for the owner's check
  }

  /** The questionnaire screen showing the one card given (the stand-in backend serves none). */
  private com.aldemex.activity.module.user.register.IntegrateRegisterActivity questionnaire(String card) throws Exception {
    com.aldemex.activity.module.user.register.IntegrateRegisterActivity form =
        Robolectric.buildActivity(com.aldemex.activity.module.user.register.IntegrateRegisterActivity.class).setup().get();
    form.adapter.setCards(List.of(new com.google.gson.Gson().fromJson(card,
        com.aldemex.activity.model.response.RegisterCardResponse.RegisterCardData.class).init()));
    form.viewPager.setAdapter(form.adapter);
    settle();
    return form;
  }

  /** J22's questionnaire: a refused submission leaves the screen open with the answer for another try. */
  @Test
  public void refusedQuestionnaireKeepsItsAnswer() throws Exception {
    logIn("13800000001");
    home();
    await(() -> ZZEContext.getInstance().getMainHouse() != null); // the house the answers are sent for
    com.aldemex.activity.module.user.register.IntegrateRegisterActivity form = questionnaire("{questions:[{label:'车牌',widgets:[{id:'car',widget_type:1}]}]}");
    ((EditText) form.findViewById(R.id.edit)).setText("粤B12345");
    ShadowToast.reset();
    form.findViewById(R.id.right_menu_tv).performClick(); // the stand-in knows no questionnaire: refused
    await(() -> toastText() != null);
    assertFalse(form.isFinishing());
    assertEquals("粤B12345", ((EditText) form.findViewById(R.id.edit)).getText().toString());
  }

  /** J22's questionnaire: a picked photo answers a required photo question; deleted, it answers it no more. */
  @Test
  public void questionnairePhotoAnswersItsQuestion() throws Exception {
    com.aldemex.activity.module.user.register.IntegrateRegisterActivity form = questionnaire("{questions:[{label:'门牌照',widgets:[{id:'pic',widget_type:2,required:true}]}]}");
    form.getSupportFragmentManager().getFragments().get(0).onActivityResult(1, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new java.util.ArrayList<>(List.of("/sdcard/DCIM/door.jpg"))));
    View submit = form.findViewById(R.id.right_menu_tv);
    assertTrue(submit.isEnabled());
    tap(form, "×");
    assertFalse(submit.isEnabled());
  }

  /** J25: an owner whose phone the house does not hold reports it; the report is kept. */
  @Test
  public void wrongHouseInfoIsReported() throws Exception {
    logIn("13900000142");
    UserRoleSelectAct role = roleSelect("H-0102-2001", "2栋1单元2001");
    tap(role, "业主·产权登记人");
    tap(role, "确定");
    await(() -> shadowOf(role).peekNextStartedActivity() != null);
    Intent next = shadowOf(role).getNextStartedActivity();
    assertEquals(GettingWrongActivity.class.getName(), next.getComponent().getClassName());

    GettingWrongActivity form = Robolectric.buildActivity(GettingWrongActivity.class, next).setup().get();
    tap(form, "提交");
    assertEquals("请输入真实姓名", toastText());
    ((TextView) form.findViewById(R.id.cetUserName)).setText("林新");
    ((TextView) form.findViewById(R.id.cetMobile)).setText("13900000142");
    ((TextView) form.findViewById(R.id.cetOther)).setText("登记的业主手机号已更换");
    tap(form, "提交");
    await(() -> shadowOf(form).peekNextStartedActivity() != null);
    assertEquals(FeedBackWrongInforSuccessActivity.class.getName(),
        shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> kept = (List<Map<String, Object>>) seed().get("feedbacks");
    assertEquals("登记的业主手机号已更换", kept.get(kept.size() - 1).get("content"));
  }

  /** J25 by the older project picker's search: a house whose owner's phone is another opens the report page; the report is kept. */
  @Test
  public void searchedHouseOfAnotherOwnerIsReported() throws Exception {
    logIn("13900000144");
    SearchProjectAct search = Robolectric.buildActivity(SearchProjectAct.class).setup().get();
    ((EditText) search.findViewById(R.id.search_et)).setText("滨海");
    await(() -> find(search.getWindow().getDecorView(), "滨海花园") != null);
    tap(search, "滨海花园");
    SelectBuildingAct buildings = Robolectric.buildActivity(SelectBuildingAct.class, shadowOf(search).getNextStartedActivity()).setup().get();
    await(() -> find(buildings.getWindow().getDecorView(), "2栋") != null);
    tap(buildings, "2栋");
    SelectHouseAct houses = Robolectric.buildActivity(SelectHouseAct.class, shadowOf(buildings).getNextStartedActivity()).setup().get();
    await(() -> find(houses.getWindow().getDecorView(), "2栋1单元2001") != null);
    tap(houses, "2栋1单元2001");
    await(() -> shadowOf(houses).peekNextStartedActivity() != null);
    Activity form = Robolectric.buildActivity(WrongProInfoActivity.class, shadowOf(houses).getNextStartedActivity()).setup().get();
    ((TextView) form.findViewById(R.id.name_edt)).setText("林新");
    ((TextView) form.findViewById(R.id.mobile_edt)).setText("13900000144");
    ((TextView) form.findViewById(R.id.des_edt)).setText("我是2001的新业主，登记的还是原业主的手机号");
    form.findViewById(R.id.deliverBtn).performClick();
    await(() -> "提交房屋信息成功".equals(toastText()));
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> kept = (List<Map<String, Object>>) seed().get("feedbacks");
    assertEquals("fenvotra:owner_info_error", kept.get(kept.size() - 1).get("category_code"));
  }

  /** J16: the drawer's 我的卡券 entry opens the user's coupon list. */
  @Test
  public void drawerCouponsEntryListsTheCoupons() throws Exception {
    Activity coupons = Robolectric.buildActivity(MineCouponListActivity.class, drawerEntry("我的卡券")).setup().get();
    await(() -> shown(coupons.getWindow().getDecorView()).contains("物业费满100减10"));
    assertTrue(shown(coupons.getWindow().getDecorView()).contains("物业费满100减10"));
  }

  /** J23: my houses (drawer 我的房屋) shows the current house's card, the list's header, laid out with its rows. */
  @Test
  public void myHousesShowsTheCurrentHouseCard() throws Exception {
    HousesActivity houses = Robolectric.buildActivity(HousesActivity.class, drawerEntry("我的房屋")).setup().get();
    String house = ZZEContext.getInstance().getMainHouse().name; // 1栋1单元1001, or 1002 once J23's test switched
    androidx.recyclerview.widget.RecyclerView list = houses.findViewById(R.id.rcMainHousePeoples);
    BooleanSupplier laidOut = () -> {
      // the test's window gives the pager's page no height: the list is laid out as on a phone
      list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 720, 1280);
      return shown(list).contains(house);
    };
    await(laidOut);
    // opened again to be refreshed (need_refresh): the card is built again over the laid-out list
    houses.refreshCurrentFragment();
    await(laidOut);
    List<String> texts = shown(list);
    assertTrue(texts.toString(), texts.containsAll(List.of("用户身份业主（手机尾号：0001）", "林住户", "滨海花园", house)));
  }

  /** J23: with a second house bound, the main house is switched on its screen; that house's members are listed. */
  @Test
  public void mainHouseIsSwitchedAndMembersListed() throws Exception {
    logIn("13900000146");
    UserRoleSelectAct family = roleSelect("H-0101-1002", "1栋1单元1002");
    tap(family, "业主·家属");
    while (shadowOf(family).getNextStartedActivity() != null) {
      // earlier screens' starts
    }
    assertTrue(click(family.getWindow().getDecorView(), "确定"));
    // the app refetches the user and opens the home; its request must be done before the log-out
    await(() -> shadowOf(family).peekNextStartedActivity() != null);
    UserStore.INSTANCE.clearUserData(null, false);
    logIn("13800000001");
    UserRoleSelectAct owner = roleSelect("H-0101-1002", "1栋1单元1002");
    tap(owner, "业主·产权登记人");
    assertTrue(click(owner.getWindow().getDecorView(), "确定"));
    await(() -> ((List<?>) user("13800000001").get("houses")).contains("H-0101-1002"));

    MainHouseSetAct set = Robolectric.buildActivity(MainHouseSetAct.class).setup().get();
    await(() -> shown(set.getWindow().getDecorView()).contains("1栋1单元1002"));
    assertFalse(shown(set.getWindow().getDecorView()).contains("1栋1单元1001")); // the main house is not offered
    tap(set, "确认");
    await(() -> "H-0101-1002".equals(user("13800000001").get("mainHouse")));
    await(() -> "H-0101-1002".equals(ZZEContext.getInstance().getHouseCode()));
    assertEquals("H-0101-1002", ZZEContext.getInstance().getHouseCode());

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeoplesNewAct.class)
        .putExtra("data", ZZEContext.getInstance().getMainHouse());
    PeoplesNewAct members = Robolectric.buildActivity(PeoplesNewAct.class, intent).setup().get();
    // the family member's application first, then the owner
    await(() -> shown(members.getWindow().getDecorView()).contains("用户身份亲属13900000146"));
    androidx.recyclerview.widget.RecyclerView list = members.findViewById(R.id.rcAllPeoples);
    assertEquals(2, list.getAdapter().getItemCount());
    list.scrollToPosition(1);
    settle();
    assertTrue(shown(list).toString(), shown(list).contains("林住户"));
  }

  /** J24: the owner invites a phone as family; that phone's user scanning the code is bound. */
  @Test
  public void invitationCodeBindsTheInvitee() throws Exception {
    logIn("13800000001");
    UserHouse house = new UserHouse();
    house.code = "H-0101-1001";
    house.name = "1栋1单元1001";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteRegisterCodeCreateAct.class)
        .putExtra("invite_people_house_infor", house);
    InviteRegisterCodeCreateAct create = Robolectric.buildActivity(InviteRegisterCodeCreateAct.class, intent).setup().get();
    ((TextView) create.findViewById(R.id.contentEditText)).setText("13900000143");
    tap(create, "业主·家属");
    tap(create, "下一步");
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> invites = (List<Map<String, Object>>) seed().get("invites");
    await(() -> invites.size() > 2); // the seed holds two invitations already
    Map<String, Object> invite = invites.get(invites.size() - 1);
    assertEquals("13900000143", invite.get("invitee_mobile"));

    UserStore.INSTANCE.clearUserData(null, false);
    logIn("13900000143");
    scan(RuntimeEnvironment.getApplication(), "https://app.example/qr?category=invite&code=" + invite.get("code"));
    assertEquals(List.of("H-0101-1001"), user("13900000143").get("houses"));
  }

  /** J24: a property's invitation for a house with several numbers, scanned logged out: the number picked goes to the registration. */
  @Test
  public void invitationWithSeveralNumbersLetsTheUserPickOne() throws Exception {
    QrParseNewAct scanner = Robolectric.buildActivity(QrParseNewAct.class).setup().get();
    assertEquals("ok", scan(scanner, "https://app.example/web/visit_invite/24000002"));
    OwnerInvitationAct owner = Robolectric.buildActivity(OwnerInvitationAct.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
    tap(owner, "接受");
    PhoneSelectAct select = Robolectric.buildActivity(PhoneSelectAct.class, shadowOf(owner).getNextStartedActivity()).setup().get();
    tap(select, "139 0000 0012");
    tap(select, "下一步");
    assertEquals("13900000012", shadowOf(select).getNextStartedActivity().getStringExtra("phone"));
  }

  /** J16, J19: in a street the config names, the AI button shows with the backend's NPC message; it opens the AI page. */
  @Test
  public void aiButtonShowsAsTheConfigSays() throws Exception {
    logIn("13800000001");
    // the config the login asked for: the home asks for its NPC message once both it and the street are in
    await(() -> UserStore.INSTANCE.getViewModel().getConfigLiveData().getValue() != null);
    MainActivity home = home();
    LottieTabLayout tabs = home.findViewById(R.id.bottomTabLayout);
    await(() -> tabs.getTabData().size() == 5);
    await(() -> home.findViewById(R.id.keke_layout).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, home.findViewById(R.id.keke_layout).getVisibility());
    // the backend's NPC message, in its bubble over the AI button
    await(() -> windowTexts().contains("今天下午三点物业将检修二号楼电梯。"));
    assertTrue(windowTexts().toString(), windowTexts().contains("今天下午三点物业将检修二号楼电梯。"));
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens the login opened
    }
    home.findViewById(R.id.keke_layout).performClick();
    settle();
    Intent page = shadowOf(home).getNextStartedActivity();
    page = page != null ? page : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    StringBuilder extras = new StringBuilder();
    for (String key : page.getExtras().keySet()) {
      extras.append(page.getExtras().get(key));
    }
    assertTrue(extras.toString(), extras.toString().contains("polar-tang/chat?hideNavBar=true"));
  }

  /** J17: a street picked on the picker page shows on the street tab; joining it is kept, the report follows. */
  @Test
  public void pickedStreetIsJoined() throws Exception {
    logIn("13900000144");
    MainActivity home = home();
    home.findViewById(R.id.home_tab).performClick();
    settle();
    // the picker page's changeStreet call
    UserStore.INSTANCE.saveStreet(new StreetData("440100", "广州市", "440106001", "天河南街道", false));
    await(() -> shown(home.getWindow().getDecorView()).contains("加入街道"));
    List<String> texts = shown(home.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("天河南街道"));
    tap(home, "加入街道");
    await(() -> shown(home.getWindow().getDecorView()).contains("已加入"));
    assertEquals("440106001", user("13900000144").get("street"));
    assertFalse(shown(home.getWindow().getDecorView()).contains("加入街道"));
  }

  /** J18: the neighbour tab shows the street's group-buy, talent, help and second-hand cards; a help post opens its detail. */
  @Test
  public void neighbourCardsOpenTheirScreens() throws Exception {
    logIn("13800000001");
    // the user as the drawer loads it: with none, home sets the placeholder street when it starts, over the
    // user's street if that came back after create (only here do replies run between lifecycle steps)
    UserStore.INSTANCE.loadUserInfo(null);
    await(() -> UserStore.INSTANCE.getViewModel().getUserLiveData().getValue() != null);
    MainActivity home = home();
    // the user's detail names the house the talent card asks for: a card loaded before it drops its answer
    await(() -> !com.aldemex.activity.module.ZZEContext.getInstance().getHouseCode().isEmpty());
    home.findViewById(R.id.service_tab).performClick();
    List<String> cards = List.of("海南金煌芒 5斤装", "家电维修", "二手闲置", "九成新婴儿车转让", "邻里互助", "发布闲置");
    await(() -> shown(home.getWindow().getDecorView()).containsAll(cards));
    List<String> texts = shown(home.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(cards));
    // the cards stand in one column: the last one is drawn too (in a row it got no width)
    assertTrue(find(home.getWindow().getDecorView(), "九成新婴儿车转让").getWidth() > 0);
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens the login opened
    }
    View row = find(home.getWindow().getDecorView(), "“谁家有梯子可以借用一下？”");
    while (!(row.getParent() instanceof android.widget.AdapterView)) {
      row = (View) row.getParent();
    }
    android.widget.AdapterView<?> help = (android.widget.AdapterView<?>) row.getParent();
    help.performItemClick(row, help.getPositionForView(row), 0);
    settle();
    Intent post = shadowOf(home).getNextStartedActivity();
    post = post != null ? post : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(CommunityPostDetailActivity.class.getName(), post.getComponent().getClassName());
    assertEquals(1, post.getIntExtra("id", 0));
  }

  /** J19: the voice helper hears the user (speech stand-in); the action the backend matches opens and is logged. */
  @Test
  public void voiceHelperOpensTheMatchedAction() throws Exception {
    logIn("13800000001");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    SpeechRecognizer.heard = "明天有客人来";
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens the login opened
    }
    try {
      VoiceHelperAct voice = Robolectric.buildActivity(VoiceHelperAct.class).setup().get();
      await(() -> shadowOf(voice).peekNextStartedActivity() != null
          || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
      Intent next = shadowOf(voice).getNextStartedActivity();
      next = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      await(() -> seed().get("voiceLog") != null && !((List<?>) seed().get("voiceLog")).isEmpty());
      assertEquals(com.aldemex.activity.module.home.VisitCodeListActivity.class.getName(), next.getComponent().getClassName());
      @SuppressWarnings("unchecked")
      Map<String, Object> logged = (Map<String, Object>) ((List<?>) seed().get("voiceLog")).get(0);
      assertEquals("访客邀请", logged.get("matched_title"));
    } finally {
      SpeechRecognizer.heard = null;
    }
  }

  /** J20: an empty word searches the hot word the backend offers; its services and contents show by source. */
  @Test
  public void emptyWordSearchesTheHotWord() throws Exception {
    // the user touches the screen: a field that gives up its focus keeps none
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    SuperSearchActivity search = Robolectric.buildActivity(SuperSearchActivity.class).setup().get();
    EditText field = search.findViewById(R.id.et_search);
    await(() -> "物业".contentEquals(String.valueOf(field.getHint())));
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    await(() -> shown(search.getWindow().getDecorView()).contains("物业通知：二号楼电梯检修"));
    List<String> texts = shown(search.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("服务", "物业缴费", "报事报修", "内容")));
    assertFalse(texts.contains("访客邀请"));
    assertEquals("物业", field.getText().toString());
  }

  /** J21: the home the page's gobackHome opens loads the module config; 精选服务 lists its grid, a tap opens the item's route. */
  @Test
  public void serviceGridOpensItsRoute() throws Exception {
    logIn("13900000145");
    GuideHelper.INSTANCE.markPrivacyAgreed(RuntimeEnvironment.getApplication());
    Intent back = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class).putExtra("tab", 0);
    ActivityController<NewMainActivity> older = Robolectric.buildActivity(NewMainActivity.class, back).setup();
    await(() -> ConfigModule.INSTANCE.getHomeDataLiveData().getValue() != null);
    HomeFunctionMoreAct more = Robolectric.buildActivity(HomeFunctionMoreAct.class).setup().get();
    await(() -> shown(more.getWindow().getDecorView()).contains("访客邀请"));
    assertTrue(shown(more.getWindow().getDecorView()).containsAll(List.of("我的房屋", "便民工具", "意见反馈")));
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens opened so far
    }
    tap(more, "我的房屋");
    Intent next = shadowOf(more).getNextStartedActivity();
    next = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(HousesActivity.class.getName(), next.getComponent().getClassName());
    older.pause().stop().destroy();
  }

  /** J20 through the hosted tabs: NewMainActivity's MainFragment, the 服务 tab's search bar, the typed word's services; a tap opens one; back shows the tabs again. */
  @Test
  public void serviceTabSearchFindsTheTypedWord() throws Exception {
    logIn("13800000001");
    GuideHelper.INSTANCE.markPrivacyAgreed(RuntimeEnvironment.getApplication());
    Intent start = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class).putExtra("tab", 0);
    ActivityController<NewMainActivity> older = Robolectric.buildActivity(NewMainActivity.class, start).setup();
    try {
      NewMainActivity main = older.get();
      View tabs = main.findViewById(R.id.bottom_tab_layout); // the config's navigate menus
      await(() -> shown(tabs).contains("服务"));
      // the start's own tab-0 selection (gotoRoute's SelectTab, clicked when the main thread idles) comes first
      await(() -> appIdleHandlers().isEmpty());
      assertTrue(click(tabs, "服务"));
      await(() -> main.findViewById(R.id.search_bar) != null && main.findViewById(R.id.search_bar).isShown());
      main.findViewById(R.id.search_bar).performClick();
      await(() -> main.findViewById(R.id.et_search) != null);
      ((EditText) main.findViewById(R.id.et_search)).setText("快递缴费");
      await(() -> shown(main.getWindow().getDecorView()).contains("快递查询"));
      assertTrue(shown(main.getWindow().getDecorView()).contains("物业缴费"));
      while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        // the screens opened so far (the home's pop-ups)
      }
      tap(main, "快递查询");
      Intent next = shadowOf(main).getNextStartedActivity();
      next = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(ExpressActivity.class.getName(), next.getComponent().getClassName());
      main.getOnBackPressedDispatcher().onBackPressed(); // back to the tabs: their view is built again
      await(() -> appIdleHandlers().isEmpty());
      assertTrue(click(main.findViewById(R.id.bottom_tab_layout), "服务"));
      await(() -> main.findViewById(R.id.search_bar) != null && main.findViewById(R.id.search_bar).isShown());
      assertTrue(main.findViewById(R.id.search_bar).isShown());
    } finally {
      older.pause().stop().destroy();
    }
  }

  /** J20: a word searched again moves to the front of the search history instead of filling it twice. */
  @Test
  public void searchedWordIsKeptOnceInTheHistory() throws Exception {
    logIn("13800000001");
    GuideHelper.INSTANCE.markPrivacyAgreed(RuntimeEnvironment.getApplication());
    Intent start = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class).putExtra("tab", 0);
    ActivityController<NewMainActivity> older = Robolectric.buildActivity(NewMainActivity.class, start).setup();
    try {
      NewMainActivity main = older.get();
      View tabs = main.findViewById(R.id.bottom_tab_layout);
      await(() -> shown(tabs).contains("服务"));
      await(() -> appIdleHandlers().isEmpty());
      assertTrue(click(tabs, "服务"));
      await(() -> main.findViewById(R.id.search_bar) != null && main.findViewById(R.id.search_bar).isShown());
      main.findViewById(R.id.search_bar).performClick();
      await(() -> main.findViewById(R.id.et_search) != null);
      EditText field = main.findViewById(R.id.et_search);
      for (int i = 0; i < 2; i++) {
        field.setText("快递");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
      }
      field.setText("");
      await(() -> shown(main.findViewById(R.id.tag_group)).contains("快递"));
      assertEquals(List.of("快递"), shown(main.findViewById(R.id.tag_group)));
    } finally {
      older.pause().stop().destroy();
    }
  }

  /** J21: the drawer's 便民工具 (a config entry) lists the project's TOOLS group; a tool the project has switched off only says so. */
  @Test
  public void toolsListTheProjectsGroup() throws Exception {
    logIn("13800000001");
    MainActivity home = home();
    await(() -> !android.text.TextUtils.isEmpty(ZZEContext.getInstance().getProjectCode()));
    home.toggleDrawer(); // the page's showLeftMenu
    androidx.recyclerview.widget.RecyclerView menu = home.findViewById(R.id.menuRecyclerView);
    await(() -> menu.getAdapter().getItemCount() == 5);
    menu.scrollToPosition(4); // the entries below the member card
    settle();
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens opened so far
    }
    tap(home, "便民工具");
    Intent opened = shadowOf(home).getNextStartedActivity();
    opened = opened != null ? opened : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PropertyToolsActivity.class.getName(), opened.getComponent().getClassName());
    PropertyToolsActivity tools = Robolectric.buildActivity(PropertyToolsActivity.class, opened).setup().get();
    await(() -> shown(tools.getWindow().getDecorView()).containsAll(List.of("房屋账单", "访客邀请", "快递查询")));
    androidx.recyclerview.widget.RecyclerView rows = tools.findViewById(R.id.recycler_view);
    rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    settle();
    tap(tools, "送水");
    assertEquals("本小区暂未开通此服务", toastText());
  }

  /** J21: a shortcut added on the edit screen is kept by the backend and shown again; 取消 drops an edit. */
  @Test
  public void editedShortcutsAreShownAgain() throws Exception {
    logIn("13800000001");
    ModuleEditActivity edit = Robolectric.buildActivity(ModuleEditActivity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView mine = edit.findViewById(R.id.recycler_recent);
    await(() -> mine.getAdapter().getItemCount() == 2);
    tap(edit, "编辑");
    tap(edit, "访客邀请");
    tap(edit, "完成");
    await(() -> "保存成功".equals(toastText()));
    assertEquals(List.of(1L, 2L, 3L), user("13800000001").get("serviceMenu"));

    ModuleEditActivity again = Robolectric.buildActivity(ModuleEditActivity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView mineAgain = again.findViewById(R.id.recycler_recent);
    List<String> saved = List.of("物业缴费", "报事报修", "访客邀请");
    await(() -> saved.equals(shown(mineAgain)));
    assertEquals(saved, shown(mineAgain));
    tap(again, "编辑");
    tap(again, "我的房屋");
    assertEquals(4, mineAgain.getAdapter().getItemCount());
    tap(again, "取消");
    await(() -> saved.equals(shown(mineAgain)));
    assertEquals(saved, shown(mineAgain));
  }

  /** J21: a menu already among mine is marked added in the full list, so a tap there adds no second copy. */
  @Test
  public void menuAlreadyMineIsNotAddedTwice() throws Exception {
    logIn("13800000001");
    ModuleEditActivity edit = Robolectric.buildActivity(ModuleEditActivity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView mine = edit.findViewById(R.id.recycler_recent);
    await(() -> shown(mine).contains("物业缴费"));
    int count = mine.getAdapter().getItemCount();
    tap(edit, "编辑");
    assertTrue(click(edit.findViewById(R.id.recycler_all), "物业缴费"));
    settle();
    assertEquals(count, mine.getAdapter().getItemCount());
  }

  /** The address switch lists the user's houses; a tap on another one makes it the main house. */
  @Test
  public void addressSwitchListsTheHousesAndSetsTheMain() throws Exception {
    logIn("13900000151");
    user("13900000151").put("houses", new java.util.ArrayList<>(List.of("H-0101-1001", "H-0101-1002")));
    user("13900000151").put("mainHouse", "H-0101-1001");
    com.aldemex.activity.module.newHome.ChangeHouseListAct change =
        Robolectric.buildActivity(com.aldemex.activity.module.newHome.ChangeHouseListAct.class).setup().get();
    androidx.recyclerview.widget.RecyclerView rows = change.findViewById(R.id.recyclerView);
    await(() -> rows.getAdapter().getItemCount() == 2);
    rows.findViewHolderForAdapterPosition(1).itemView.performClick();
    await(change::isFinishing);
    assertEquals("H-0101-1002", user("13900000151").get("mainHouse"));
  }

  // ---- the user's part and the host's part ----

  /** The camera sees a QR code: the scan result goes through QrUtils; its answer, "ok" or the error text. */
  private static String scan(android.content.Context context, String text) throws InterruptedException {
    String[] answer = new String[1];
    QrUtils.handleQrScanResult(context, new RxManager(), text, new QrUtils.Callback() {
      @Override
      public void onSuccess3() {
        answer[0] = "ok";
      }

      @Override
      public void onError(String error) {
        answer[0] = error;
      }
    });
    await(() -> answer[0] != null);
    return answer[0];
  }

  /** The home screen, as the launcher opens it once the user has agreed to the privacy terms. */
  /** Logged in as 13800000001, the screen that the home drawer's entry opens. */
  private static Intent drawerEntry(String entry) throws Exception {
    logIn("13800000001");
    MainActivity home = home();
    await(() -> !android.text.TextUtils.isEmpty(ZZEContext.getInstance().getProjectCode()));
    home.toggleDrawer(); // the page's showLeftMenu
    settle();
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens opened so far
    }
    tap(home, entry);
    Intent opened = shadowOf(home).getNextStartedActivity();
    return opened != null ? opened : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static MainActivity home() {
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false; // the launcher has run
    homes.add(Robolectric.buildActivity(MainActivity.class).setup());
    return homes.get(homes.size() - 1).get();
  }

  /** The texts of every window shown (screens, dialogs, popups). */
  @SuppressWarnings("unchecked")
  private static List<String> windowTexts() {
    try {
      Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
      java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
      views.setAccessible(true);
      List<String> texts = new java.util.ArrayList<>();
      for (View root : (List<View>) views.get(global)) {
        texts.addAll(shown(root));
      }
      return texts;
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static List<String> shown(View view) {
    List<String> texts = new java.util.ArrayList<>();
    if (view.isShown() && view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  private static UserRoleSelectAct roleSelect(String code, String name) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRoleSelectAct.class)
        .putExtra("city_name", "深圳市").putExtra("project_name", "滨海花园")
        .putExtra("house_code", code).putExtra("house_name", name);
    return Robolectric.buildActivity(UserRoleSelectAct.class, intent).setup().get();
  }

  /** Logs a phone number in through one-tap login, the operator naming that number. */
  @SuppressWarnings("unchecked")
  private static void logIn(String phone) throws Exception {
    ((Map<String, String>) field("snsUsers")).put("unify:carrier-" + phone, phone);
    RichAuth.answerToken = "carrier-" + phone;
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    activity.findViewById(R.id.otherLoginLayout).performClick();
    settle();
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本机号码一键登录");
    await(() -> UserStore.INSTANCE.getUserToken() != null);
    assertNotNull(UserStore.INSTANCE.getUserToken());
    RichAuth.answerToken = null;
    settle();
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> user(String phone) {
    return ((Map<String, Map<String, Object>>) field("users")).get(phone);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> seed() {
    return (Map<String, Object>) field("seed");
  }

  private static Object field(String name) {
    try {
      java.lang.reflect.Field f = backend.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(backend);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The app's own work waiting for the main thread to idle. */
  private static List<Object> appIdleHandlers() {
    List<?> all = org.robolectric.util.ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mIdleHandlers");
    List<Object> own = new java.util.ArrayList<>();
    for (Object handler : all) {
      if (handler.getClass().getName().startsWith("com.aldemex.")) {
        own.add(handler);
      }
    }
    return own;
  }

  private static String toastText() {
    String text = ShadowToast.getTextOfLatestToast();
    if (text != null && !text.isEmpty()) {
      return text;
    }
    View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
    TextView message = view == null ? null : view.findViewById(android.R.id.message);
    return message != null ? message.getText().toString() : firstText(view);
  }

  private static String firstText(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      String text = firstText(((ViewGroup) view).getChildAt(i));
      if (text != null) {
        return text;
      }
    }
    return null;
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

  private static void tap(Activity activity, String text) throws Exception {
    assertTrue("no view shows " + text, click(activity.getWindow().getDecorView(), text));
    settle();
  }

  private static boolean click(View view, String text) {
    if (view instanceof TextView && Objects.equals(text, ((TextView) view).getText().toString())) {
      while (!view.isClickable()) {
        view = (View) view.getParent();
      }
      view.performClick(); // a radio button takes the tap without a click listener
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (click(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  private static void settle() throws InterruptedException {
    await(() -> false, 15);
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    await(done, 200);
  }

  private static void await(BooleanSupplier done, int rounds) throws InterruptedException {
    // a busy machine answers late: the rounds last at least their own length in real time
    long end = System.currentTimeMillis() + rounds * 100L;
    for (int i = 0; (i < rounds || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }
}
