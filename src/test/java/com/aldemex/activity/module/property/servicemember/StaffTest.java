/*
 * Walks the staff flow on the shared backend: open the 管家 tab of the member list, praise a member
 * with a comment, then tip through the cashier and find the tip in the history. Each screen is
 * built from the intent the previous screen started, and the backend's kept staffs and rewards
 * lists are read to check what the app sent. Tips are typed in yuan and kept in fen. A second test
 * checks on its own that the keeper evaluation popup removes itself.
 */
package com.aldemex.activity.module.property.servicemember;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39: a staff member of the list is praised once, then tipped through the cashier (20 yuan at most). */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void staffMemberIsPraisedAndTipped() throws Exception {
    new PayBillsTest().logIn();
    ServiceMemberListActivity list = Robolectric.buildActivity(ServiceMemberListActivity.class).setup().get();
    await(() -> text(list, "管家"));
    // Clicks the 管家 tab, then waits for the member's name and job, which appear together in one
    // text.
    click(list.getWindow().getDecorView(), "管家");
    await(() -> text(list, "王管家管家工作"));

    list.findViewById(R.id.up_tv).performClick();
    // up_tv starts the evaluation form, and the form is built from that intent so it gets what the
    // list passed along.
    Intent praise = shadowOf(list).getNextStartedActivity();
    EvaluateMemberActivity form = Robolectric.buildActivity(EvaluateMemberActivity.class, praise).setup().get();
    ((TextView) form.findViewById(R.id.edit_text)).setText("上门很及时");
    form.findViewById(R.id.btn).performClick();
    List<Map<String, Object>> staffs = PayBillsTest.kept("staffs");
    // The praise is awaited until the kept up_count equals 13. The value is compared as a Long, as
    // the kept map holds it, and only then is the comment checked.
    await(() -> Long.valueOf(13).equals(staffs.get(0).get("up_count")));
    assertEquals("上门很及时", ((List<Map<String, Object>>) staffs.get(0).get("comments")).get(0).get("content"));

    list.findViewById(R.id.reward_tv).performClick();
    Intent tip = shadowOf(list).getNextStartedActivity();
    Activity reward = Robolectric.buildActivity(RewardMemberActivity.class, tip).setup().get();
    ((TextView) reward.findViewById(R.id.input_money_et)).setText("25");
    ((TextView) reward.findViewById(R.id.comment_et)).setText("谢谢");
    // 25 is above the 20 yuan cap, so the form only toasts.
    reward.findViewById(R.id.btn).performClick();
    assertEquals("一次赞赏别超过20元哦~", PayBillsTest.toast());
    ((TextView) reward.findViewById(R.id.input_money_et)).setText("5");
    reward.findViewById(R.id.btn).performClick();
    // 5 yuan passes the cap, and the cashier is started once the reward order exists.
    await(() -> shadowOf(reward).peekNextStartedActivity() != null);
    Intent pay = shadowOf(reward).getNextStartedActivity();
    assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
    // pay_type 3, together with the extra that carries the kept order_no, ties the cashier to this
    // tip order.
    assertEquals(3, pay.getIntExtra("pay_type", 0));
    Map<String, Object> order = PayBillsTest.kept("rewards").get(0);
    assertEquals(order.get("order_no"), pay.getStringExtra("extra"));
    // 5 yuan is kept as 500 fen.
    assertEquals(500L, order.get("amount"));

    // the tip history (no built screen opens it: its opener was the older tip page's 打赏历史) lists the order
    RewardHistoryActivity history = Robolectric.buildActivity(RewardHistoryActivity.class).setup().get();
    // The order was never paid, so the history lists it as 待支付.
    await(() -> text(history, "王管家") && text(history, "5.00") && text(history, "待支付"));
  }

  /** The keeper evaluation popup closed by 下次再说 tells its owner it is gone. */
  @Test
  public void keeperEvaluationPopupTellsItsOwnerWhenClosed() {
    // A bare Activity with a FrameLayout root is enough to host the popup; no backend or login is
    // used.
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    android.widget.FrameLayout root = new android.widget.FrameLayout(home);
    home.setContentView(root);
    boolean[] removed = {false};
    // The third argument is the owner's callback; here it records that the popup was removed.
    KeeperEvaluateDialogView.show(root, null, manager -> removed[0] = true);
    root.getChildAt(0).findViewById(R.id.next_time_tv).performClick();
    // 下次再说 takes the popup view off the root and calls the callback.
    assertEquals(0, root.getChildCount());
    assertEquals(true, removed[0]);
  }
}
