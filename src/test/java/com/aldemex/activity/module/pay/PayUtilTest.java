package com.aldemex.activity.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35: the cashier shows only channels it can pay through, each under its label. */
@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {
  @Test
  public void cashierKnowsItsChannelsAndLabels() {
    assertTrue(PayUtil.isSupported("wechat"));
    assertFalse(PayUtil.isSupported("bitcoin"));
    assertEquals("微信", PayUtil.getChannelLabel("wechat"));
    assertEquals("银联卡", PayUtil.getChannelLabel("hundsun_quick_pay"));
    assertEquals("", PayUtil.getChannelLabel(null));
  }
}
