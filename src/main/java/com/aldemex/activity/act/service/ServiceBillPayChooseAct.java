/*
 * Lets the user pick unpaid monthly bills from a list and passes the choice to a payment
 * confirmation screen. onCreate creates empty lists. initViews then reads the bills and the unpaid
 * amount from the launching intent and binds them to a ListView whose adapter adds one extra last
 * row for select-all and the running total. Each row click rebuilds selectedBills,
 * selectedPositions and the exact total from the list's check states, and enables the pay button
 * only for a nonzero total. Tapping pay checks that the last data row is selected and that the
 * selected indexes form one unbroken run; only then does goToPayConfirm build the pay object in
 * fen and start the confirm screen.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.params.PostServicePayObject;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账单缴费页面
 */
public class ServiceBillPayChooseAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private TextView houseText;
    private TextView remainText;
    private TextView payFeeView;
    private ListView unpaidList;
    private LinearLayout listViewArea;
    
    /**
     * Shown after the unpaid label exactly as received from the intent; it is never recomputed
     * from the bills.
     */
    private String preFee;  //未缴费
    private BillAdapter adapter; //列表适配器
    /**
     * Replaced in initViews by the list from the intent; row positions 0 to size-1 index into it,
     * and position size is the select-all row.
     */
    private List<GetServicePropertyBillResponse.Result.BIS> unPaidDatas; //未缴列表
    private List<GetServicePropertyBillResponse.Result.BIS> selectedBills; //选中的列表
    private PostServicePayObject payObject; //传递参数对象
    private boolean allChecked; //是否全选
    /**
     * Float copy of totalFeeExact, used to enable the pay button and to compute the fen amount in
     * goToPayConfirm.
     */
    private float totalFee; //费用合计
    private BigDecimal totalFeeExact = BigDecimal.ZERO; //费用合计（精确值）
    /**
     * Reassigned for each selected bill in goToPayConfirm, so after that loop it holds only the
     * last bill's ids.
     */
    private String detailIds; //拼接起来的账单详情Id,用'-'隔开
    private ScrollView scrollView;
    /**
     * Indexes into unPaidDatas of the checked rows, rebuilt in ascending order on every row click
     * and sorted in place again by isSelectedMonthContinuous.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * Both flags are set by onClick from the two checks just before it decides whether to proceed.
     */
    private boolean isEarliestSelected = false;
    private boolean isContinuous = false;

    /*
     * 得到拼接号的未交费用Id列表字符串
     */
    private String joinUnpaidExpenseIds(List<GetServicePropertyBillResponse.Result.BIS.Cost> list) {
        // Keeps only costs with status 0 and joins their expense ids with '-', e.g. ids 11 and 12
        // give "11-12"; a null list, or one with no status-0 cost, gives an empty string.
        List<String> unpaidExpenseIds = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getStatus() == 0) { //未缴费
                unpaidExpenseIds.add(list.get(i).getExpenseId());
            }
        }
        if(!unpaidExpenseIds.isEmpty()) {
            return android.text.TextUtils.join("-", unpaidExpenseIds);
        }
        return "";
    }

    private void initViews() {
        setTitle(getString(R.string.service_paid_property_fee));
        // Both values come from the launching intent; the bill list replaces the empty list made
        // in onCreate and sets the adapter's row count.
        preFee = this.getIntent().getStringExtra("preFee");
        unPaidDatas = (List<GetServicePropertyBillResponse.Result.BIS>) this.getIntent().getSerializableExtra("unPaymentDatas");

        houseText = (TextView) findViewById(R.id.tvMainHouse);
        String house = getString(R.string.house) + sharedPreferenceDao.getMainHouse().getWholeName();
        houseText.setText(house);

        remainText = (TextView) findViewById(R.id.tvRemain);
        remainText.setText(getString(R.string.un_payment) + preFee);

        listViewArea = (LinearLayout) findViewById(R.id.llListViewArea);

        payFeeView = (TextView) findViewById(R.id.tvToPayFee);
        payFeeView.setOnClickListener(this);

        unpaidList = (ListView) findViewById(R.id.lvUnPay);
        // Multiple choice mode makes the ListView keep a checked state per position, toggled
        // before onItemClick runs, which the handler reads back with isItemChecked.
        unpaidList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        unpaidList.setOnTouchListener(this);
        unpaidList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtils.debug("adapterView,view,i,l",adapterView.toString()+","+view.toString()+","+i+","+l);
                //注意下标是按0开始算的，最后一项为全选
                BillAdapter.ViewHolder holderV = (BillAdapter.ViewHolder) unpaidList.getChildAt(unPaidDatas.size()).getTag();
                // holderV belongs to the child view at index unPaidDatas.size(), the select-all
                // row once every row is laid out as resizeListViewToContent arranges; its money
                // text shows the total, which restarts at zero and is summed from scratch on each
                // click.
                totalFee = 0;
                totalFeeExact = BigDecimal.ZERO;
                // Tapping the select-all row sets every row, itself included, to the new state;
                // allChecked is taken from the row's already toggled check state before acting.
                if (i == unPaidDatas.size()) {
                    allChecked = !unpaidList.isItemChecked(i);
                    if (!allChecked) {
                        for (int j = 0; j < unPaidDatas.size() + 1; j++) {
                            unpaidList.setItemChecked(j, true);
                        }
                    } else {
                        for (int j = 0; j < unPaidDatas.size() + 1; j++) {
                            unpaidList.setItemChecked(j, false);
                        }
                    }
                    allChecked = !allChecked;
                }

                //重置全选状态
                int count = 0;
                // Syncs the select-all row with the data rows: with 3 bills all checked it becomes
                // checked, with 2 checked it is cleared; an empty bill list gives 0 == 0 and
                // checks it.
                for (int j = 0; j < unPaidDatas.size(); j++) {
                    if (unpaidList.isItemChecked(j)) {
                        count++;
                    }
                }
                if (count == unPaidDatas.size()) {
                    unpaidList.setItemChecked(unPaidDatas.size(), true);
                } else if (count < unPaidDatas.size()) {
                    unpaidList.setItemChecked(unPaidDatas.size(), false);
                }

                // The selection is rebuilt from check states rather than updated step by step, so
                // positions come out ascending with no duplicates.
                selectedBills.clear();
                selectedPositions.clear();
                for (int j = 0; j < unPaidDatas.size(); j++) {
                    if (unpaidList.isItemChecked(j)) {
                        // Amounts arrive as strings; a value that does not parse as a decimal throws
                        // here. Sums are exact decimals, e.g. 120.5 + 80.25 = 200.75, shown as "200.75".
                        totalFeeExact = totalFeeExact.add(new BigDecimal(unPaidDatas.get(j).getTotalUnpaid()));
                        selectedBills.add(unPaidDatas.get(j));
                        selectedPositions.add(j);
                    }
                }
                totalFee = totalFeeExact.floatValue();
                LogUtils.debug("选择缴费金额", totalFee + "");
                Log.i(TAG, "onItemClick中选中的item集合为: "+selectedPositions.toString());

                //显示选中的项目金额
                DecimalFormat df = new DecimalFormat("0.00");
                // Formats the exact sum with two decimals into the total row, e.g. 200.5 becomes
                // "200.50".
                String price = df.format(totalFeeExact);
                holderV.moneyText.setText(price);

                //选中时才能点击付款按钮
                if (totalFee != 0) {
                    // Only a nonzero total enables the pay button; unchecking everything disables
                    // it again.
                    payFeeView.setEnabled(true);
                } else {
                    payFeeView.setEnabled(false);
                }
            }
        });
        // The adapter must be set before resizeListViewToContent, which measures rows through
        // listView.getAdapter() and skips the resize when there is no adapter.
        adapter = new BillAdapter();
        unpaidList.setAdapter(adapter);
        resizeListViewToContent(unpaidList);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The 500 ms delay lets layout finish before the ScrollView is scrolled back to its top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0); // 重新滚动回到顶部
            }
        }, 500);
    }

    /*
     * 显示对话框提示
     */
    private void showTipDialog(String title, String content) {
        // Shows a dialog without a window title, with the given title and message, whose single
        // button is labelled with got_it and dismisses it.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_one_key);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        TextView messageTextView = (TextView) dialog.findViewById(R.id.dialog_message);
        messageTextView.setText(content);
        // okText and btn_ok look up the same R.id.ok view, once as a TextView to set the label and
        // once as a Button to attach the listener.
        TextView okText = (TextView) dialog.findViewById(R.id.ok);
        okText.setText(getString(R.string.got_it));
        Button btn_ok = (Button) dialog.findViewById(R.id.ok);
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*
     * 是否选中了最早月份
     */
    private boolean isEarliestMonthSelected() {
        // Looks for the last data position, unPaidDatas.size() - 1, among the selected positions;
        // with 4 bills it returns true only if position 3 is selected.
        boolean isEarliestMonthSelected = false;

        for (int position : selectedPositions) {
            if (position == (unPaidDatas.size() - 1)) {
                isEarliestMonthSelected = true;
                break;
            }
        }
        return isEarliestMonthSelected;
    }

    /*
     * 选中月份是否连续
     */
    private boolean isSelectedMonthContinuous() {
        // Sorting in place makes the first and last entries the min and max; the list must not be
        // empty, which onClick ensures. Positions [1,2,3] give 3 == 3-1+1 and pass; [0,2] give 2
        // != 3 and fail.
        Collections.sort(selectedPositions);
        int min = selectedPositions.get(0);
        int max = selectedPositions.get(selectedPositions.size() - 1);
        Log.i(TAG, "isSelectedMonthContinuity,最大值:"+max+"最小值:"+min);
        if(selectedPositions.size() == (max - min + 1)){
            return true;
        }else{
            return false;
        }
    }

    /*
     * 跳到缴费界面
     */
    private void goToPayConfirm() {
        Intent intent = new Intent(this, ServiceBillConfirmPayAct.class);

        //创建上传到服务器的对象数据
        payObject = new PostServicePayObject();
        payObject.setPay_type(1);
        payObject.setOrder_desc("物业缴费单");

        // The total is converted to fen by rounding value*100, e.g. 200.75 gives 20075; the
        // rounding absorbs float error such as 20074.999.
        float pay = Float.parseFloat(String.valueOf(totalFee));
        int unit_pay = Math.round(Float.valueOf(pay * 100));//元转化为分为单位
        payObject.setOrder_fee(unit_pay);

        List<PostServicePayObject.Item> itemlist = new ArrayList<>();
        for (int i = 0; i < selectedBills.size(); i++) {
            PostServicePayObject.Item item = new PostServicePayObject.Item();

            // Each bill's amount is parsed again from its string and converted to fen the same
            // way, and that value is used for both payable and total.
            float unPaidFee = Float.parseFloat(selectedBills.get(i).getTotalUnpaid());
            int onepayUnit = Math.round(Float.valueOf(unPaidFee * 100));
            item.setFee_payable(onepayUnit); //未交费金额
            item.setFee_total(onepayUnit); //费用合计

            //得到父项目下面的子项目Id，拼成‘-’加的格式
            detailIds = joinUnpaidExpenseIds(selectedBills.get(i).getCosts());
            item.setItem_detail_ids(detailIds);
            item.setItem_month(selectedBills.get(i).getMth()); //账单月份
            item.setItem_name(selectedBills.get(i).getMth() + "物业缴费账单");
            item.setItem_note(selectedBills.get(i).getMth() + "物业缴费账单");
            itemlist.add(item);
        }
        // Logs only the last bill's ids, since detailIds is reassigned for each item.
        LogUtils.debug("分离出未交费id列表:",detailIds);
        payObject.setItems(itemlist);
        LogUtils.debug("传递到支付页面的json参数", payObject.toString());

        // The confirm page receives the exact total as text, e.g. "200.75", in addition to the fen
        // amount inside payObject.
        intent.putExtra("pay_fee", totalFeeExact.toPlainString());
        Bundle bundle = new Bundle();
        // payObject travels as a Serializable extra under the key jsonParam.
        bundle.putSerializable("jsonParam", payObject);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /*
     * 跳到帮助页面
     */
    private void openHelpPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        String url = "https://service.example/pages/nc.html";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /*
     * 按所有子项高度设置ListView高度，使其在ScrollView中完整显示
     */
    public void resizeListViewToContent(ListView listView) {
        // Sums the measured height of every adapter row, select-all included, plus one divider
        // between each pair, so the list shows fully inside the ScrollView; e.g. 3 rows of 100 px
        // with 2 px dividers give 304 px.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View itemView = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                itemView.measure(0, 0);
                totalHeight += itemView.getMeasuredHeight();
            }
            // The params must be MarginLayoutParams because of the cast below, which also sets 10
            // px margins on every side.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = listView.getDividerHeight() * (listAdapter.getCount() - 1) + totalHeight;
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tvToPayFee: //去缴费

            // The earliest-month check runs before the continuity check, so a selection that fails
            // both shows the dialog, not the toast; an empty selection fails the first check.
            isEarliestSelected = isEarliestMonthSelected();
            isContinuous = !selectedPositions.isEmpty() && isSelectedMonthContinuous();
            Log.i(TAG, "onClick: 是否选中最早的月份,"+isEarliestSelected+",选择的月份是否连续:"+isContinuous);
            if (!isEarliestSelected) {
                showTipDialog("提示", "请从最早未交缴月份开始缴费");
            }else if(!isContinuous){
                ToastUtils.show(this, "选择的月份未连续");
            }else {
                goToPayConfirm();
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bill_pay_choose);

        unPaidDatas = new ArrayList<>();
        // selectedBills must exist before the first row click, since the click handler clears it.
        selectedBills = new ArrayList<>();
        allChecked = false;

        initViews();
    }

    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        // After the base handling, the right title button opens a help page in WebViewActivity.
        openHelpPage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the ListView still handles clicks and
        // scrolling.
        return false;
    }

    /*
     * ListView适配器
     */
    public class BillAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra row beyond the bills serves as the select-all and total row.
            return unPaidDatas.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Valid only for data positions; the extra last row has no entry in unPaidDatas.
            return unPaidDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holdel = null;
            // Views are reused through the tag holder; a new row is inflated only when convertView
            // is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(ServiceBillPayChooseAct.this)
                        .inflate(R.layout.item_service_bill_pay, null);
                holdel = new ViewHolder();
                holdel.checkBox = (ImageView) convertView.findViewById(R.id.checkbox);
                holdel.monthText = (TextView) convertView.findViewById(R.id.tvBillMonth);
                holdel.descText = (TextView) convertView.findViewById(R.id.complainTextView);
                holdel.moneyText = (TextView) convertView.findViewById(R.id.money);
                convertView.setTag(holdel);
            } else {
                holdel = (ViewHolder) convertView.getTag();
            }
            // The last position gets fixed labels and no amount here; its money text is filled by
            // the click handler.
            if (position == unPaidDatas.size()) {
                holdel.monthText.setText("全选");
                holdel.descText.setText("合计");
            } else {
                // Bill months are converted from the yyyy-MM pattern to the yyyy年MM月 pattern for
                // display.
                String monthDate = DateUtils.convertFormat(unPaidDatas.get(position).getMth(), "yyyy-MM","yyyy年MM月");
                holdel.monthText.setText(monthDate + "");
                holdel.descText.setText("本期费用合计");
                holdel.moneyText.setText(unPaidDatas.get(position).getTotalUnpaid() + "");
            }
            return convertView;
        }

        /**
         * Holds a row's child views; it is attached as the row's tag and read back by onItemClick
         * to write the total into the select-all row.
         */
        public class ViewHolder {
            private ImageView checkBox;
            private TextView monthText;
            private TextView descText;
            private TextView moneyText;
        }
    }
}
