package com.aldemex.activity.module.plus.setting;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J36: the payment password is set through the backend; a wrong one gives the app's retry count, the right one leads on. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void passwordIsSetThenCheckedWithRetries() throws Exception {
    new PayBillsTest().logIn();
    SetPayPwdAct set = Robolectric.buildActivity(SetPayPwdAct.class).setup().get();
    await(() -> text(set, "设置交易密码"));
    ((TextView) set.findViewById(R.id.edit_solid)).setText("123456");
    await(set::isFinishing);
    assertEquals("交易密码设置成功", PayBillsTest.toast());

    SetPayPwdAct change = Robolectric.buildActivity(SetPayPwdAct.class).setup().get();
    await(() -> text(change, "请输入当前交易密码"));
    ((TextView) change.findViewById(R.id.edit_solid)).setText("654321");
    await(() -> "还剩4 次重试".equals(PayBillsTest.toast()));
    ((TextView) change.findViewById(R.id.edit_solid)).setText("123456");
    await(() -> shadowOf(change).peekNextStartedActivity() != null);
    assertEquals(ModifyNewPayPwdAct.class.getName(),
        shadowOf(change).getNextStartedActivity().getComponent().getClassName());
  }
}
