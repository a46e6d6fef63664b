/*
 * Checks DigitalUtil amounts: "12.345" yuan is 1234.5 cents and comes out as 1235, so the half
 * rounds up. Unparseable text gives 0, 150 cents formats as "1.50", and null is not positive.
 */
package com.aldemex.activity.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DigitalUtilTest {
  @Test
  public void amountsConvertBetweenYuanAndCents() {
    assertEquals(1235L, DigitalUtil.parseToCents("12.345"));
    assertEquals(0L, DigitalUtil.parseToCents("abc"));
    assertEquals("1.50", DigitalUtil.intCentsToYuan(150));
    assertFalse(DigitalUtil.isPositive(null));
  }
}
