/*
 * Checks CashierInputFilter, and in the later tests also the class of the same name in
 * common.widget.view, with the same inputs and the same expected results. type() calls filter()
 * directly for an insertion at the end of the text and returns what the filter keeps: an empty
 * result means the input was refused. edit() applies the filter through a SpannableStringBuilder
 * replace, so the result is the field's final text, including pastes and replaced selections.
 */
package com.aldemex.activity.widget.view;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

  private String type(String current, String typed) {
    // dstart and dend both equal the text length, which models typing at the cursor after the last
    // character.
    int end = current.length();
    return String.valueOf(new CashierInputFilter()
        .filter(typed, 0, typed.length(), new SpannedString(current), end, end));
  }

  /** The field's text after typing or pasting over current's start..end, as an EditText does. */
  private String edit(InputFilter filter, String current, int start, int end, String typed) {
    SpannableStringBuilder field = new SpannableStringBuilder(current);
    field.setFilters(new InputFilter[] {filter});
    // replace() runs the filters, so refused input leaves current unchanged.
    field.replace(start, end, typed);
    return field.toString();
  }

  @Test
  public void amountKeepsTwoDecimalsAndNoLeadingZero() {
    // "4" is accepted after one decimal. A third decimal, a second point and a digit after a lone
    // "0" are refused. "." is accepted after "0" but refused on an empty field.
    assertEquals("4", type("12.3", "4"));
    assertEquals("", type("12.34", "5"));
    assertEquals("", type("12.3", "."));
    assertEquals("", type("0", "5"));
    assertEquals(".", type("0", "."));
    assertEquals("", type("", "."));
  }

  @Test
  public void anAmountWithAPointPastedAfterAPointIsRefused() {
    // Accepting the paste would produce "12.31.5".
    assertEquals("12.3", edit(new CashierInputFilter(), "12.3", 4, 4, "1.5"));
    assertEquals("12.3", edit(new com.aldemex.activity.common.widget.view.CashierInputFilter(), "12.3", 4, 4, "1.5"));
  }

  @Test
  public void anAmountWithTwoPointsPastedIsRefused() {
    // Accepting the paste would produce "121.2.3".
    assertEquals("12", edit(new CashierInputFilter(), "12", 2, 2, "1.2.3"));
    assertEquals("12", edit(new com.aldemex.activity.common.widget.view.CashierInputFilter(), "12", 2, 2, "1.2.3"));
  }

  @Test
  public void typingOverSelectedDigitsReplacesThem() {
    // Replacing the selected "12" with "5" is accepted, even though the text already has two
    // decimals.
    assertEquals("5.34", edit(new CashierInputFilter(), "12.34", 0, 2, "5"));
    assertEquals("5.34", edit(new com.aldemex.activity.common.widget.view.CashierInputFilter(), "12.34", 0, 2, "5"));
  }
}
