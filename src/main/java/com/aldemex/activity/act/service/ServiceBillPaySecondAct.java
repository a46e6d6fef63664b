/*
 * Shows the unpaid monthly property bills passed in by the previous screen as a multi-choice list,
 * and sends a payment request built from the checked months to ServiceBillConfirmPayAct. The flow
 * matches a plain checked-list payment screen: initViews loads the intent's list into
 * unPaymentDatas, SecondBillAdapter draws it, and every tap runs SecondItemClickListener, which
 * rebuilds selectedMonths, selectedDatas and totalFee from the checked rows. The pay button adds
 * two checks before building the request. The checked positions must include the last list index,
 * which checkEarliestSelected treats as the earliest month, and they must form an unbroken run. A
 * failed check shows a dialog or a toast instead of leaving the screen.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.params.PostServicePayObject;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 物业缴费页面
 */
public class ServiceBillPaySecondAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Overwritten for each selected month in goToConfirmPay, so after the loop it holds only the
     * last month's joined ids, which is what gets logged.
     */
    private String selectedDetailIds;
    private String preFeeText;
    boolean loaded;
    /**
     * Sum of the checked months' unpaid amounts before the ×100 conversion, recomputed on every
     * row tap.
     */
    float totalFee;
    ListView unpaidListView;
    private SecondBillAdapter unpaidAdapter;
    TextView payButton;
    ScrollView scrollView;
    private TextView remainView;
    private TextView mainHouseView;
    /**
     * Checked list positions, added in ascending order by the click listener; checkContinuity also
     * sorts this list in place.
     */
    ArrayList<Integer> selectedMonths = new ArrayList<>();
    private boolean earliestSelected = false;
    /**
     * Result of the last continuity check, written in onClick just before it is read.
     */
    private boolean continuous = false;
    List<GetServicePropertyBillResponse.Result.BIS> selectedDatas;
    List<GetServicePropertyBillResponse.Result.BIS> unPaymentDatas;
    private LinearLayout listViewArea;
    private PostServicePayObject payObject;

    /**
     * 获取选中条目的所有id,以"-"连接
     */
    private String joinExpenseIds(List<GetServicePropertyBillResponse.Result.BIS.Cost> costList) {
        List<String> expenseIds = new ArrayList<>();

        // A null cost list is treated as empty and yields "".
        for (int i = 0; costList != null && i < costList.size(); i++) {
            if (costList.get(i).getStatus() == 0) {
                expenseIds.add(costList.get(i).getExpenseId());
            }
        }

        // For example, costs A (status 0), B (status 1) and C (status 0) give "A-C".
        if (!expenseIds.isEmpty()) {
            return android.text.TextUtils.join("-", expenseIds);
        } else {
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
        listViewArea = (LinearLayout) findViewById(R.id.llListViewArea);
        payButton = (TextView) findViewById(R.id.tvToPayFee);
        payButton.setOnClickListener(this);
        unpaidListView = (ListView) findViewById(R.id.lvUnPay);
        // Multiple-choice mode makes the ListView keep a checked flag per row, which
        // SecondItemClickListener reads back.
        unpaidListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        unpaidListView.setOnTouchListener(this);
        unpaidListView.setOnItemClickListener(new SecondItemClickListener(this));
        unpaidAdapter = new SecondBillAdapter(this);
        unpaidListView.setAdapter(unpaidAdapter);
        // Must follow setAdapter, since it measures the rows through the adapter and returns early
        // without one.
        fitListViewHeight(unpaidListView);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Scrolls the page back to the top half a second after setup.
        new Handler().postDelayed(new SecondScrollRunnable(this), 500);
    }

    /**
     * 显示弹窗
     */
    private void showDialog(String title, String msg) {
        // Builds a titleless dialog from dialog_one_key with the given title and message; its OK
        // button only dismisses it, through DialogOkListener.
        final Dialog dialog = new Dialog(ServiceBillPaySecondAct.this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_one_key);
        TextView dTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        dTitle.setText(title);
        TextView dialogMsg = (TextView) dialog.findViewById(R.id.dialog_message);
        dialogMsg.setText(msg);
        TextView dialogOkBtn = (TextView) dialog.findViewById(R.id.ok);
        dialogOkBtn.setText(getString(R.string.got_it));
        ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new DialogOkListener(this, dialog));
        dialog.show();
    }

    /**
     * 判断是否选中了最早的月份
     */
    private boolean checkEarliestSelected() {
        // True only if some selected position equals the last index. For example, with 5 unpaid
        // months the last index is 4: a selection of [2, 3, 4] gives true, [0, 1] gives false, and
        // an empty selection gives false.
        boolean isEarliestSelected = false;

        for (int i = 0; i < selectedMonths.size(); i++) {
            if (selectedMonths.get(i) == (unPaymentDatas.size() - 1)) {
                isEarliestSelected = true;
                break;
            }
        }
        return isEarliestSelected;
    }

    /**
     * 是否选中的月份是否连续
     */
    private boolean checkContinuity() {
        // Sorts in place, then compares the count with the span between the smallest and largest
        // position. For example, [1, 2, 3] has 3 items over a span of 3 − 1 + 1 = 3, so it is
        // continuous, while [1, 3] has 2 items over a span of 3, so it is not. This relies on the
        // positions being distinct, which the click listener guarantees, and it needs a non-empty
        // list.
        Collections.sort(selectedMonths);
        int leastMonths = selectedMonths.get(0);
        int mostMonths = selectedMonths.get(selectedMonths.size() - 1);

        Log.i(TAG, "isSelectedMonthContinuity,最大值:" + mostMonths + "最小值:" + leastMonths);

        if (selectedMonths.size() == (mostMonths - leastMonths + 1)) {

            return true;
        } else {
            return false;
        }

    }

    /**
     * 去确认支付页面
     */
    private void goToConfirmPay() {
        Intent intent = new Intent(ServiceBillPaySecondAct.this, ServiceBillConfirmPayAct.class);
        payObject = new PostServicePayObject();
        payObject.setPay_type(1);
        payObject.setOrder_desc("物业缴费单");

        /**
         * 因为支付的金额是以分为单位的，所以需要*100并取整
         */
        int orderFee = Math.round(Float.valueOf(Float.valueOf(Float.parseFloat(totalFee + "")) * 100));

        payObject.setOrder_fee(orderFee);

        List<PostServicePayObject.Item> itemList = new ArrayList<>();
        //选择出的月份
        for (int i = 0; i < selectedDatas.size(); i++) {
            PostServicePayObject.Item item = new PostServicePayObject.Item();
            // This local int shadows the field and is the month's own amount in 分, for example
            // "88.50" → 8850; it is used as both the payable and the total fee.
            int totalFee = Math.round(Float.valueOf(Float.valueOf(Float.parseFloat(selectedDatas.get(i).getTotalUnpaid())) * 100));
            item.setFee_payable(totalFee);
            item.setFee_total(totalFee);
            selectedDetailIds = joinExpenseIds(selectedDatas.get(i).getCosts());

            item.setItem_detail_ids(selectedDetailIds);
            item.setItem_month(selectedDatas.get(i).getMth());
            item.setItem_name(selectedDatas.get(i).getMth() + "物业缴费账单");
            item.setItem_note(selectedDatas.get(i).getMth() + "物业缴费账单");
            itemList.add(item);
        }

        LogUtils.debug("分离出未交费id列表:", selectedDetailIds);

        payObject.setItems(itemList);

        /**
         * 传输支付请求参数到确认支付页面
         */
        LogUtils.debug("传递到支付页面的json参数", payObject.toString());
        // Passes the field total as text without the ×100 conversion; the full request travels as
        // a Serializable under "jsonParam".
        intent.putExtra("pay_fee", totalFee + "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("jsonParam", payObject);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void openHelpPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://help.example/pages/nc.html");
        startActivity(intent);
    }

    /**
     * 改造listView 显示在ScrollView中
     */
    public void fitListViewHeight(ListView listView) {
        // Sums each freshly inflated row's natural height (measure(0, 0) means unspecified) plus
        // the dividers between rows. For example, 3 rows of 120 px with a 2 px divider give 364
        // px.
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
        params.height = height + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // Assumes the parent supplies MarginLayoutParams and sets 10 px margins on each side.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        mlp.setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvToPayFee:
                // Both checks run before any branch. checkContinuity needs a non-empty selection,
                // so it runs only when at least one month is selected.
                earliestSelected = checkEarliestSelected();
                continuous = !selectedMonths.isEmpty() && checkContinuity();
                Log.i(TAG, "onClick: 是否选中最早的月份," + earliestSelected + ",选择的月份是否连续:" + continuous);

                // The earliest-month check comes first, so an empty selection, or one missing the
                // last index, gets the dialog. Only a selection that passes both checks reaches
                // goToConfirmPay.
                if (!earliestSelected) {
                    showDialog("提示", "请从最早未交缴月份开始缴费");
                } else {
                    if (!continuous) {
                        ToastUtils.show(this, "选择的月份未连续");
                        return;
                    } else {
                        goToConfirmPay();
                    }
                }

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
    static class SecondBillAdapter extends android.widget.BaseAdapter {
        private final ServiceBillPaySecondAct act;

        SecondBillAdapter(ServiceBillPaySecondAct act) {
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
            // item_service_bill_pay. The month string is shown converted from yyyy-MM to yyyy年MM月.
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
    static class SecondItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        private final ServiceBillPaySecondAct act;

        SecondItemClickListener(ServiceBillPaySecondAct act) {
            this.act = act;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Rebuilds the whole selection from the ListView's checked flags, so positions are
            // distinct and ascending and always match what is shown as checked.
            act.selectedMonths.clear();
            act.selectedDatas.clear();
            act.totalFee = 0;
            for (int i = 0; i < act.unPaymentDatas.size(); i++) {
                if (act.unpaidListView.isItemChecked(i)) {
                    act.selectedMonths.add(i);
                    act.selectedDatas.add(act.unPaymentDatas.get(i));
                    // Parses each amount string and adds it; for example, "100.00" plus "50.50"
                    // gives 150.5.
                    act.totalFee += Float.parseFloat(act.unPaymentDatas.get(i).getTotalUnpaid());
                }
            }
            // Enables the button only for a non-zero total; a selection of only zero-amount months
            // leaves it disabled.
            act.payButton.setEnabled(act.totalFee != 0);
        }
    }

    static class SecondScrollRunnable implements Runnable {
        private final ServiceBillPaySecondAct act;

        SecondScrollRunnable(ServiceBillPaySecondAct act) {
            this.act = act;
        }

        @Override
        public void run() {
            act.scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Takes the activity but keeps only the dialog, which it dismisses on click.
     */
    static class DialogOkListener implements View.OnClickListener {
        private final Dialog dialog;

        DialogOkListener(ServiceBillPaySecondAct act, Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
