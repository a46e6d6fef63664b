/*
 * Parses a bill from JSON with Gson into GetServicePropertyBillResponse, hands it to
 * BillExpandChildView and reads the resulting views by id. A bill with mth shows a fixed title,
 * its totalExpenses and a visible list with one row per cost, each with a status line. That list
 * follows later adapter changes. A bill with order_id shows only its first cost's name and hides
 * the list.
 */
package com.aldemex.activity.widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.libvanke.adapter.QuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillExpandChildViewTest {

  private BillExpandChildView show(String bill) {
    // Wraps the single bill into result.bis, so element 0 is the bill under test.
    GetServicePropertyBillResponse response = new Gson().fromJson(
        "{\"result\":{\"bis\":[" + bill + "]}}", GetServicePropertyBillResponse.class);
    BillExpandChildView view = new BillExpandChildView(RuntimeEnvironment.getApplication());
    view.setData(response.getResult().getBis().get(0));
    return view;
  }

  private String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  @Test
  public void billListsItsCostsWithWhatIsPaid() {
    BillExpandChildView view = show("{\"mth\":\"2020-01\",\"totalExpenses\":\"30.00\",\"costs\":["
        + "{\"expenseName\":\"物业费\",\"expenses\":\"20.00\",\"status\":1},"
        + "{\"expenseName\":\"水费\",\"expenses\":\"10.00\",\"paid\":\"3.00\",\"status\":0}]}");
    // With mth set, the title is fixed text and not taken from any cost's expenseName.
    assertEquals("物业服务费", text(view, R.id.name_tv));
    assertEquals("30.00", text(view, R.id.price_tv));
    ViewGroup list = view.findViewById(R.id.list_view);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(2, list.getChildCount());
    // Status 1 yields the bare paid label. Status 0 with paid "3.00" puts that amount inside the
    // label.
    assertEquals("(已缴纳)", text(list.getChildAt(0), R.id.status_tv));
    assertEquals("(已缴纳3.00元)", text(list.getChildAt(1), R.id.status_tv));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void costListFollowsItsAdapterWhenTheCostsChange() {
    BillExpandChildView view = show("{\"mth\":\"2020-01\",\"costs\":["
        + "{\"expenseName\":\"物业费\",\"status\":1},{\"expenseName\":\"水费\",\"status\":1}]}");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The view is attached to a running activity before its adapter is changed.
    activity.setContentView(view);
    LinearLayoutForListView list = view.findViewById(R.id.list_view);
    // The list's adapter is the QuickAdapter of Cost objects that setData installed.
    QuickAdapter<GetServicePropertyBillResponse.Result.BIS.Cost> adapter =
        (QuickAdapter<GetServicePropertyBillResponse.Result.BIS.Cost>) list.getAdapter();
    GetServicePropertyBillResponse.Result.BIS.Cost gas = new Gson().fromJson(
        "{\"expenseName\":\"燃气费\",\"status\":1}", GetServicePropertyBillResponse.Result.BIS.Cost.class);

    // addAll appends, so two rows become three and the new cost sits at index 2.
    adapter.addAll(Collections.singletonList(gas));
    assertEquals(3, list.getChildCount());
    assertEquals("燃气费", text(list.getChildAt(2), R.id.name_tv));

    // replaceAll drops both original costs, leaving only the gas row.
    adapter.replaceAll(Collections.singletonList(gas));
    assertEquals(1, list.getChildCount());
    assertEquals("燃气费", text(list.getChildAt(0), R.id.name_tv));
  }

  @Test
  public void billInAnOrderShowsOnlyItsFirstCost() {
    // order_id and no mth, so the order layout is chosen.
    BillExpandChildView view = show("{\"order_id\":\"9\",\"totalExpenses\":\"30.00\",\"costs\":["
        + "{\"expenseName\":\"物业费\"},{\"expenseName\":\"水费\"}]}");
    assertEquals("物业费", text(view, R.id.name_tv));
    // Name comes from the first cost, and the list is GONE rather than showing both costs.
    assertEquals(View.GONE, view.findViewById(R.id.list_view).getVisibility());
  }
}
