/*
 * Shows the unpaid monthly property bills handed over by the previous screen as a multi-choice
 * list, and turns the checked months into a payment request for ServiceBillConfirmPayAct. onCreate
 * creates empty lists, then initViews replaces unPaymentDatas with the intent's list, binds
 * PayBillAdapter, stretches the list to its full content height inside the scroll view, and
 * schedules a scroll back to the top. Each row tap runs PayItemClickListener, which rebuilds the
 * shared fields selectedMonths, selectedDatas and totalFee from the list's checked state. The pay
 * button then reads those fields in goToConfirmPay, so the request reflects the most recent tap.
 * Amount strings are multiplied by 100 and rounded to get whole 分.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.params.PostServicePayObject;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业缴费页面
 */
public class ServiceBillPayAct extends BaseActivity implements View.OnClickListener,View.OnTouchListener {
    /**
     * Overwritten for each selected month in goToConfirmPay, so after the loop it holds only the
     * last month's joined ids, which is what gets logged.
     */
    private String selectedDetailIds;
    private String preFeeText;
    boolean loaded;
    /**
     * Sum of the checked months' unpaid amounts before the ×100 conversion, recomputed from
     * scratch on every row tap.
     */
    float totalFee;
    ListView unpaidListView;
    TextView payButton;
    ScrollView scrollView;
    private TextView remainView;
    private TextView mainHouseView;
    /**
     * List positions of the checked rows, filled in ascending order because the click listener
     * scans positions from 0 upward.
     */
    List<Integer> selectedMonths = new ArrayList<>();
    private boolean earliestSelected = false;
    List<GetServicePropertyBillResponse.Result.BIS> selectedDatas;
    /**
     * Replaced in initViews by the intent extra; the adapter and click listener read this field
     * directly, so both always see the same list.
     */
    List<GetServicePropertyBillResponse.Result.BIS> unPaymentDatas;
    private LinearLayout listViewArea;
    private PayBillAdapter unpaidAdapter;
    private PostServicePayObject payObject;

    /**
     * 获取选中条目的所有id,以"-"连接
     */
    private String joinExpenseIds(List<GetServicePropertyBillResponse.Result.BIS.Cost> costList) {
        // Keeps only costs whose status is 0. For example, costs A (status 0), B (status 1) and C
        // (status 0) give "A-C", and a list with no status-0 cost gives "".
        List<String> expenseIds = new ArrayList<>();

        for (int i = 0; i < costList.size(); i++) {
            if (costList.get(i).getStatus() == 0) {
                expenseIds.add(costList.get(i).getExpenseId());
            }
        }

        if (!expenseIds.isEmpty()){
           return android.text.TextUtils.join("-", expenseIds);
        }else{
            return "";
        }
    }

    private void initViews() {
        setTitle(getString(R.string.service_paid_property_fee));
        /**
         * 取出上个页面传过来的数据
         * 月份
         * 所有数据
         */
        preFeeText = getIntent().getStringExtra("preFee");
        // If the extra is absent this becomes null, and the adapter then reports zero rows.
        unPaymentDatas = (List<GetServicePropertyBillResponse.Result.BIS>) getIntent().getSerializableExtra("unPaymentDatas");

        mainHouseView = (TextView) findViewById(R.id.tvMainHouse);
        String userName = getString(R.string.house) + sharedPreferenceDao.getMainHouse().getWholeName();
        mainHouseView.setText(userName);

        remainView = (TextView) findViewById(R.id.tvRemain);
        remainView.setText(getString(R.string.un_payment) + preFeeText);

        /**
         * 列表展示区域
         */
        listViewArea =  (LinearLayout) findViewById(R.id.llListViewArea);
        payButton = (TextView) findViewById(R.id.tvToPayFee);
        payButton.setOnClickListener(this);
        unpaidListView = (ListView) findViewById(R.id.lvUnPay);
        // Multiple-choice mode makes the ListView keep a checked flag per row, which
        // PayItemClickListener reads back with isItemChecked.
        unpaidListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        unpaidListView.setOnTouchListener(this);
        unpaidListView.setOnItemClickListener(new PayItemClickListener(this));
        unpaidAdapter = new PayBillAdapter(this);
        unpaidListView.setAdapter(unpaidAdapter);
        // Must run after setAdapter, because it measures the rows through the adapter and returns
        // early when no adapter is set.
        fitListViewHeight(unpaidListView);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Scrolls the page back to the top half a second after setup, through PayScrollRunnable.
        new Handler().postDelayed(new PayScrollRunnable(this), 500);
    }

    /**
     * 去确认支付页面
     */
    private void goToConfirmPay() {
        Intent intent = new Intent(ServiceBillPayAct.this, ServiceBillConfirmPayAct.class);
        payObject = new PostServicePayObject();
        payObject.setPay_type(1);
        payObject.setOrder_desc("物业缴费单");

        /**
         * 因为支付的金额是以分为单位的，所以需要*100并取整
         */
        int orderFee = Math.round(Float.valueOf(Float.valueOf(Float.parseFloat(totalFee + "")) * 100));

        payObject.setOrder_fee(orderFee);

        List<PostServicePayObject.Item> itemList = new ArrayList<>();
        // Builds one item per selected month in selection order; selectedDatas stays empty until a
        // row has been tapped.
        for (int i = 0; i < selectedDatas.size(); i++) {
            PostServicePayObject.Item item = new PostServicePayObject.Item();
            // This local int shadows the field: it is the month's own amount in 分, for example
            // "88.50" → 8850, and it is used as both the payable and the total fee.
            int totalFee = Math.round(Float.valueOf(Float.valueOf(Float.parseFloat(selectedDatas.get(i).getTotalUnpaid())) * 100));
            item.setFee_payable(totalFee);
            item.setFee_total(totalFee);
            selectedDetailIds = joinExpenseIds(selectedDatas.get(i).getCosts());

            item.setItem_detail_ids(selectedDetailIds);
            item.setItem_month(selectedDatas.get(i).getMth());
            item.setItem_name(selectedDatas.get(i).getMth() + "物业缴费账单");
            item.setItem_note(selectedDatas.get(i).getMth()+ "物业缴费账单");
            itemList.add(item);
        }

        LogUtils.debug("分离出未交费id列表:",selectedDetailIds);

        payObject.setItems(itemList);

        /**
         * 传输支付请求参数到确认支付页面
         */
        LogUtils.debug("传递到支付页面的json参数", payObject.toString());
        // Passes the field total as text without the ×100 conversion (for example "123.45"); the
        // full request travels as a Serializable under "jsonParam".
        intent.putExtra("pay_fee", totalFee + "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("jsonParam", payObject);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void openHelpPage(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra( "url" , "https://help.example/pages/nc.html");
        startActivity(intent);
    }

    /**
     * 改造listView 显示在ScrollView中
     */
    public void fitListViewHeight(ListView listView) {
        // Sums the measured height of every row, inflated fresh through the adapter, plus the
        // dividers between rows. measure(0, 0) passes UNSPECIFIED for both dimensions, so each row
        // reports its natural size.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        params.height = height + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // Assumes the parent supplies MarginLayoutParams; otherwise the cast throws. The margins
        // are 10 px on each side.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        mlp.setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The pay button is the only view routed here.
            case R.id.tvToPayFee:
                goToConfirmPay();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bill_pay);
        unPaymentDatas = new ArrayList<>();
        selectedDatas = new ArrayList<>();
        loaded = false;
        initViews();
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        openHelpPage();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the ListView still handles taps and
        // checking itself.
        return false;
    }



    /** The unpaid months: each month, 本期费用合计 and its unpaid amount. */
    static class PayBillAdapter extends android.widget.BaseAdapter {
        private final ServiceBillPayAct act;

        PayBillAdapter(ServiceBillPayAct act) {
            this.act = act;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so no rows are shown.
            return act.unPaymentDatas == null ? 0 : act.unPaymentDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return act.unPaymentDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; otherwise it inflates
            // item_service_bill_pay. The month string is converted from yyyy-MM to yyyy年MM月 for
            // display.
            View row = convertView != null ? convertView
                    : android.view.LayoutInflater.from(act).inflate(R.layout.item_service_bill_pay, parent, false);
            GetServicePropertyBillResponse.Result.BIS bill = act.unPaymentDatas.get(position);
            ((TextView) row.findViewById(R.id.tvBillMonth)).setText(
                    com.aldemex.activity.utils.DateUtils.convertFormat(bill.getMth(), "yyyy-MM", "yyyy年MM月"));
            ((TextView) row.findViewById(R.id.complainTextView)).setText("本期费用合计");
            ((TextView) row.findViewById(R.id.money)).setText(bill.getTotalUnpaid());
            return row;
        }
    }

    /** A month tapped: the checked months are the selection, their unpaid amounts the total. */
    static class PayItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        private final ServiceBillPayAct act;

        PayItemClickListener(ServiceBillPayAct act) {
            this.act = act;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Rebuilds the whole selection from the ListView's checked flags instead of toggling
            // only the tapped position, so the fields always match what is shown as checked.
            act.selectedMonths.clear();
            act.selectedDatas.clear();
            act.totalFee = 0;
            for (int i = 0; i < act.unPaymentDatas.size(); i++) {
                if (act.unpaidListView.isItemChecked(i)) {
                    act.selectedMonths.add(i);
                    act.selectedDatas.add(act.unPaymentDatas.get(i));
                    // Parses each amount string and adds it; for example, checked rows "100.00"
                    // and "50.50" give 150.5.
                    act.totalFee += Float.parseFloat(act.unPaymentDatas.get(i).getTotalUnpaid());
                }
            }
            // Enables payment only when the total is non-zero; checking only zero-amount months
            // leaves the button disabled.
            act.payButton.setEnabled(act.totalFee != 0);
        }
    }

    static class PayScrollRunnable implements Runnable {
        private final ServiceBillPayAct act;

        PayScrollRunnable(ServiceBillPayAct act) {
            this.act = act;
        }

        @Override
        public void run() {
            act.scrollView.smoothScrollTo(0, 0);
        }
    }
}
