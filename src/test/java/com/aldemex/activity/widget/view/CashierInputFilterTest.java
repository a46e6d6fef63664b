package com.aldemex.activity.widget.view;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

  private String type(String current, String typed) {
    int end = current.length();
    return String.valueOf(new CashierInputFilter()
        .filter(typed, 0, typed.length(), new SpannedString(current), end, end));
  }

  @Test
  public void amountKeepsTwoDecimalsAndNoLeadingZero() {
    assertEquals("4", type("12.3", "4"));
    assertEquals("", type("12.34", "5"));
    assertEquals("", type("12.3", "."));
    assertEquals("", type("0", "5"));
    assertEquals(".", type("0", "."));
    assertEquals("", type("", "."));
  }
}
