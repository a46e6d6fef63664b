/*
 * Shows card spending for the current month and the eleven before it, grouped by month in an
 * expandable list. onCreate builds the adapter and dispatches a query carrying the user id and the
 * start and end months. The response passed to onFreshDataRsp is turned into one group per month,
 * with a child for each transaction and the month's total. Amounts are converted from cents to
 * yuan, and an empty result shows the empty view instead of filling the adapter.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.PropertyBillCardAdapter;
import com.fenvotra.adapter.item.PropertyBillCardItem;
import com.fenvotra.comm.threads.CardBillQuerySource;
import com.fenvotra.handler.CardBillQueryHandler;
import com.fenvotra.model.http.CardBillQueryReq;
import com.fenvotra.model.http.CardBillQueryRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PropertyBillCardActivity extends BaseActivity {

    private PropertyBillCardAdapter adapter;

    private ExpandableListView listview = null;

    private TextView emptyView = null;

    private CardBillQueryHandler mHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_bill_card);

        initView();
        initData();
    }

    private void initView() {
        listview = (ExpandableListView) findViewById(R.id.elv_bill);
        emptyView = (TextView) findViewById(R.id.tv_empty);
    }

    private void initData() {
        mHandler = new CardBillQueryHandler(this);
        adapter = new PropertyBillCardAdapter(this);

        listview.setAdapter(adapter);

        getFreshData();
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setData(List<PropertyBillCardItem> data) {
        // With no months, the adapter is left untouched and only the empty view is shown.
        if (data.size() > 0) {
            adapter.setData(data);
        } else {
            showEmptyView();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    private void getFreshData() {
        LogUtil.d("getFreshData");
        // Closed again in onFreshDataRsp before the response is parsed.
        loadingDialog.showDialog();
        CardBillQueryReq req = new CardBillQueryReq(getUserID(), getStartYM(), getCurYM());
       FenvotraApp.Instance().dispatch(
                new CardBillQuerySource(mHandler, 1,
                        req));
    }

    public void onFreshDataRsp(CardBillQueryRsp rsp) {
        LogUtil.d("onFreshDataRsp");
        loadingDialog.closeDialog();

        List<PropertyBillCardItem> data = parseData(rsp);

        setData(data);
    }

    private List<PropertyBillCardItem> parseData(CardBillQueryRsp rsp) {
        List<PropertyBillCardItem> data = new ArrayList<PropertyBillCardItem>();

        // A null data list yields an empty result, which setData turns into the empty view.
        if (rsp.getData() == null)
            LogUtil.d("rsp.getData() is null");
        else {
            int nCount = rsp.getData().size();
            LogUtil.d("nCount: " + nCount);
            for (int i = 0; i < nCount; i++) {
                PropertyBillCardItem item = new PropertyBillCardItem();
                CardBillQueryRsp.CardBillMonthItem rawItem = rsp.getData().get(i);

                item.setYear(DateTimeUtil.getYearFromYM(rawItem.getDate()));
                item.setMonth(DateTimeUtil.getMonthFromYM(rawItem.getDate()));

                int nChildCount = rawItem.getList().size();
                // A month with no transactions is still added, but without children or a card
                // total.
                if (nChildCount > 0) {
                    float total = 0;
                    List<PropertyBillCardItem.ChildPropertyBillCardItem> children = new ArrayList<PropertyBillCardItem.ChildPropertyBillCardItem>();
                    for (int j = 0; j < nChildCount; j++) {
                        PropertyBillCardItem.ChildPropertyBillCardItem childItem = new PropertyBillCardItem.ChildPropertyBillCardItem();
                        CardBillQueryRsp.CardBillItem rawChildItem = rawItem.getList().get(j);

                        childItem.setItemName(rawChildItem.getMerName());
                        childItem.setFirstValue(rawChildItem.getTranDate());
                        // The child shows the converted yuan value, and the total below adds up
                        // the same converted values.
                        childItem.setSecondValue(StringUtil.toFloatString(toYuan(rawChildItem.getTranAmt())));

                        children.add(childItem);

                        total += toYuan(rawChildItem.getTranAmt());
                    }

                    item.setChild(children);
                    item.setCardPay(StringUtil.toFloatString(total));
                }

                data.add(item);
            }
        }

        return data;
    }

    private String getCurYM() {
        Calendar cal = Calendar.getInstance();
        return DateTimeUtil.toString(cal);
    }

    private String getStartYM() {
        Calendar cal = Calendar.getInstance();
        // Going back eleven months covers twelve months including the current one. Calendar moves
        // into the previous year when needed, so from month 3 the range starts at month 4 of the
        // year before.
        cal.add(Calendar.MONTH, -11);
        return DateTimeUtil.toString(cal);
    }

    private float toYuan(String cents) {
        float yuan = StringUtil.toFloat(cents, 2);
        // Divides the parsed cent value by 100, so a parsed 12345 becomes 123.45.
        return (float) (yuan / 100.0);
    }
}
