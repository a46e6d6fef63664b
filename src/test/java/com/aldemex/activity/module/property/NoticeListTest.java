package com.aldemex.activity.module.property;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J45: the notice list (route /app/NoticeListActivity) shows the project's notices; a card opens its notice. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void noticesAreListedAndOpened() throws Exception {
    new PayBillsTest().logIn();
    NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
    await(() -> text(list, "关于二号楼电梯检修的通知") && text(list, "小区停水通知"));
    click(list.getWindow().getDecorView(), "小区停水通知");
    await(() -> shadowOf(list).peekNextStartedActivity() != null);
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aCommentWithoutAnAuthorShowsItsOwnText() throws Exception {
    new PayBillsTest().logIn();
    NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
    await(() -> text(list, "小区停水通知"));
    com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment named =
        new com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment(), unnamed =
        new com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment();
    named.author = new com.aldemex.activity.model.oldResponse.User();
    named.author.name = "李四";
    named.content = "几点来水？";
    unnamed.content = "十二点来水";
    list.adapter.getData().get(0).getComments().items = new java.util.ArrayList<>(java.util.List.of(named, unnamed));
    list.adapter.notifyItemChanged(0);
    await(() -> text(list, "十二点来水"));
  }

  @Test
  public void listedNoticesCanBePulledToRefresh() throws Exception {
    new PayBillsTest().logIn();
    NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
    await(() -> text(list, "关于二号楼电梯检修的通知") && text(list, "小区停水通知"));
    assertTrue("the pull does not start", list.refreshLayout.autoRefresh());
    await(() -> list.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None
        && text(list, "小区停水通知"));
  }
}
