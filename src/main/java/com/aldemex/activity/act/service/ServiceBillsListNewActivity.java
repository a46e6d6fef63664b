/*
 * Shows a household's property-fee bills on two tabbed pages, unpaid and paid, with the totals at
 * the top and the prepay and pay buttons at the bottom. The unpaid page reports back through
 * BillLoadListener. onBillsLoaded stores the bill summary in propertyBill and refreshes the
 * header, and onBillsAvailable turns the pay button on or off. Before paying, the code checks that
 * the selected months begin at the oldest unpaid month; a confirmation dialog then leads to
 * goToPay, which builds the order and opens PayActivity. A successful result brings up the success
 * screen and reloads both pages.
 */
package com.aldemex.activity.act.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonFragmentAdapter;
import com.aldemex.activity.common.data.IntentDataHolder;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.http.params.PostServicePayObject;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.module.pay.PayUtil;
import com.aldemex.activity.module.property.servicemember.ServiceHelpActivity;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.aldemex.activity.model.response.PayResponse;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.MoneyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class ServiceBillsListNewActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
        ServiceBillUnpaidListFragment.BillLoadListener, TraceFieldInterface {
      @BindView(R.id.tvUnPaidFee)
      TextView             mTvUnPaidFee;   //未交
      @BindView(R.id.tvProPaidFee)
      TextView             mTvProPaidFee;   // 预交余额
      @BindView(R.id.tvServiceMainHouse)
      TextView             mTvServiceMainHouse;//  房号
      @BindView(R.id.tab_layout)
      SlidingTabLayout     mTabLayout;
      @BindView(R.id.view_pager)
      ViewPager            mViewPager;
      @BindView(R.id.btnPrepayFee)
      Button               mBtnPrepayFee;
      @BindView(R.id.btnPayFee)
      Button               mBtnPayFee;
      @BindView(R.id.llBottomBtn)
      LinearLayout         mLlBottomBtn;
      /**
       * Read once in initViewsAndEvents and not reassigned afterwards. When it is null, the header
       * and the pay dialog show a placeholder text instead of the house name.
       */
      GetMeHouseResponse.Result mainHouse;
      /**
       * Latest bill summary from the unpaid page. It stays null until the first onBillsLoaded, so
       * the prepay paths check it before reading the balance or customer code.
       */
      private GetServicePropertyBillResponse.Result propertyBill;
      /**
       * Filled lazily by getUnpaidFragment. Once set, it is never cleared.
       */
      ServiceBillUnpaidListFragment                 unpaidFragment;
      @Override
      protected void initViewsAndEvents() {
            mainHouse = SharedPreferenceDao.getInstance(this).getMainHouse();
            setupViewPager();
      }

      @Override
      public CharSequence getTitleText() {
            return getString(R.string.service_pay_property_fee);
      }

      @Override
      protected int getLayoutId() {
            return R.layout.act_service_bills_list_new;
      }

      private void setupViewPager() {
            // Page order matters: index 0 is the unpaid list and index 1 the paid list.
            // getUnpaidFragment, getBillListFragment and onPageSelected all look pages up by these
            // indices, and createTitles lists the titles in the same order.
            CommonFragmentAdapter pages = new CommonFragmentAdapter(getSupportFragmentManager(), createFragments());
            pages.titles = createTitles();
            mViewPager.setAdapter(pages);
            mViewPager.addOnPageChangeListener(this);
            // Attached after setAdapter because the tab strip builds its tabs from the adapter's
            // pages and titles.
            mTabLayout.setViewPager(mViewPager);
      }

      private List<Fragment> createFragments() {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(ServiceBillUnpaidListFragment.newInstance());
            fragments.add(ServiceBillListFragment.newInstance());
            return fragments;
      }

      private List<String> createTitles() {
            return Arrays.asList("未缴账单", "已缴账单");
      }

      /**
       * Each header text falls back on its own when data is missing. A null result or a null field
       * shows price_zero instead, and the house line uses a placeholder when no main house is
       * stored. The balance text ends in " >" because tapping it opens the prepay list through
       * onPrepayTvClick.
       */
      private void updateBillInfo(GetServicePropertyBillResponse.Result result) {
            if (result!=null&&result.getAllUnpaid()!=null){
                mTvUnPaidFee.setText(result.getAllUnpaid()); //  合计未交
            }else{
                mTvUnPaidFee.setText(R.string.price_zero);
            }
            if (result!=null && result.getRemain()!=null){
                mTvProPaidFee.setText(getString(R.string.pre_pay_balance_of, result.getRemain())+" >"); //预交余额
            }else {
                mTvProPaidFee.setText(getString(R.string.pre_pay_balance_of, getString(R.string.price_zero))+" >");
            }
            if (mainHouse == null) {
                  mTvServiceMainHouse.setText("房间:为空");
          }
            else {
                  mTvServiceMainHouse.setText(getString(R.string.house) + mainHouse.getWholeName());
            }
      }

      @Override
      public void onBillsLoaded(GetServicePropertyBillResponse.Result result) {
          propertyBill = result;
          updateBillInfo(propertyBill); // 底部提示更新
      }

      @Override
      public void onBillsAvailable(boolean enable) {
            setPayEnabled(enable);
      }

      @OnClick(R.id.btnPrepayFee)
      public void onPrePayClick() {  // 预交费状态
            showPayChoiceDialog(1);
      }

      @OnClick(R.id.btnPayFee)
      public void onPayClick() {  // 缴费弹框
            // Passes the page's full unpaid list together with the current selection. If the check
            // fails, only a notice dialog is shown and no payment starts.
            ServiceBillUnpaidListFragment fragment = getUnpaidFragment();
            if (isSelectionContiguous(fragment.getBills(), fragment.getPaidBills())) {
                  showPayChoiceDialog(2);  // 缴费跳转 ；2  付费方式
            } else {
                  showSimpleDialog("提示", "\u8bf7\u4ece\u6700\u65e9\u672a\u4ea4\u7f34\u6708\u4efd\u5f00\u59cb\u7f34\u8d39");
            }
      }

      /**
       * type 1 opens the prepay chooser and type 2 starts payment; any other value only closes the
       * dialog. The negative button opens the help screen instead. Either button dismisses the
       * dialog after starting its screen.
       */
      private void showPayChoiceDialog(final int type) {
            final Dialog dialog = new Dialog(this, R.style.dialog); // 缴费弹框信息
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_two_key_same_color_button);
            ((Button) dialog.findViewById(R.id.positiveTextView)).setText(getString(R.string.comfirm1)); // 按钮
            ((Button) dialog.findViewById(R.id.negativeTextView)).setText(getString(R.string.service_need_help));
          if (null == mainHouse) {
              ((TextView)dialog.findViewById(R.id.messageTextView)).setText("房间为空");
          }else {
              ((TextView) dialog.findViewById(R.id.messageTextView)).setText(mainHouse.getWholeName());
          }
            dialog.findViewById(R.id.positiveTextView).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        // Enter and exit calls bracket the click so the tracing agent records it;
                        // every listener here follows the same pattern.
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (type == 1) {
                              startPrepayChoose();
                        }
                        if (type == 2) {
                              goToPay();
                        }
                        dialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                  }
            });

            dialog.findViewById(R.id.negativeTextView).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        startServiceHelp();
                        dialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                  }
            });
            dialog.show();
      }

      /**
       * Notice dialog with one acknowledge button that only dismisses it.
       */
      private void showSimpleDialog(String title, String msg) {
            final Dialog dialog = new Dialog(this, R.style.dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_one_key);
            ((TextView) dialog.findViewById(R.id.titleTextView)).setText(title);
            ((TextView) dialog.findViewById(R.id.messageTextView)).setText(msg);
            ((TextView) dialog.findViewById(R.id.positiveTextView)).setText(getString(R.string.got_it));
            dialog.findViewById(R.id.positiveTextView).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        dialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                  }
            });
            dialog.show();
      }

      private void startPrepayChoose() {
            Intent intent = new Intent(this, ServiceBillPrepayChooseAct.class);
              // The extras are left out when no summary has loaded, so the chooser then receives
              // no balance or customer code.
              if (propertyBill != null){
                  intent.putExtra("data",propertyBill.getRemain());
                  intent.putExtra("cust_code",propertyBill.getCust_code());
              }
            startActivity(intent);
      }

      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request 1001 with RESULT_OK and non-null data is handled.
            // IntentDataHolder.handlePayResult runs for every such result, while the success path
            // requires the int extra "data" to be 0, which is also the default when that extra is
            // absent.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
                  int resultCode1 = data.getIntExtra("data", 0);
                  IntentDataHolder.handlePayResult(data);
                  if (resultCode1 == 0) {
                        // The success screen takes its total from the selection as it stands, so
                        // it is built before the lists are asked to reload.
                        showPaySuccess(data);
                        refreshFragments();
                  }
            }
      }

      /**
       * Each page is null-checked because the lookup returns null when that page's fragment is not
       * found.
       */
      private void refreshFragments() {
            ServiceBillUnpaidListFragment unpaidListFragment = getUnpaidFragment(); // 未交缴费
            if (unpaidListFragment != null) {
                  unpaidListFragment.reload();
            }
            ServiceBillListFragment billListFragment = getBillListFragment();
            if (billListFragment != null) {
                  billListFragment.reload();
            }
      }

      private void goToPay() {
            // The amount is the sum of the currently selected unpaid months, formatted by
            // MoneyUtils.
            String amount = MoneyUtils.format(sumUnpaid(getUnpaidFragment().getPaidBills()));
            Bundle data = new Bundle();
            // the built cashier takes the order as JSON under "extra" and the amount in yuan
            data.putString("extra", new com.google.gson.Gson().toJson(buildPayObject()));
            List<GetServicePropertyBillResponse.Result.BIS> selections = getUnpaidFragment().getPaidBills();
            // "time" is added only for a non-empty selection, so an empty selection sends no month
            // text.
            if (selections != null && !selections.isEmpty()) {
                  data.putString("time", buildMonthsText(selections));
            }
            PayActivity.start(this, amount, 1, data);
      }

      /**
       * Converts each month from "yyyy-MM" to the display pattern and places "/" only between
       * entries. For example, three selections give three converted months separated by two
       * slashes, with no slash at the end.
       */
      private String buildMonthsText(List<GetServicePropertyBillResponse.Result.BIS> selections) {
            int count = selections.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                  sb.append(DateUtils.convertFormat(selections.get(i).getMth(), "yyyy-MM", "yyyy年MM月"));
                  if (i != count - 1) {
                        sb.append("/");
                  }
            }
            return sb.toString();
      }

      private void startServiceHelp() {
            Intent intent = new Intent(this, ServiceHelpActivity.class);
            startActivity(intent);
      }

      @Override
      protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // Both lists are reloaded whenever a new intent reaches this activity.
            refreshFragments();
      }

      private void setPayEnabled(boolean enable) {
            if (enable) {
                  mBtnPayFee.setEnabled(true);
            } else {
                  mBtnPayFee.setEnabled(false);
            }
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

      @Override
      public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            if (position == 1) {
                  setPayEnabled(false);
            } else {
                  ServiceBillUnpaidListFragment unpaidListFragment = getUnpaidFragment();
                  if (unpaidListFragment != null) {
                        boolean enable = unpaidListFragment.getPaidBills() != null && !unpaidListFragment.getPaidBills().isEmpty();
                        setPayEnabled(enable);
                  }
            }
            NBSEventTraceEngine.onPageSelectedExit();
      }

      @Override public void onPageScrollStateChanged(int state) { }


      @OnClick(R.id.tvProPaidFee)
      void onPrepayTvClick() {
            Bundle data = new Bundle();
            if (propertyBill != null) {
                  data.putString("data", propertyBill.getRemain());
            }
            readyGo(ServiceBillPrepayListActivity.class, data);
      }

      /**
       * Returns the cached page when one exists. Otherwise it looks up page 0 and caches it only
       * if it has the expected type, so a failed lookup returns null and is retried on the next
       * call.
       */
      private ServiceBillUnpaidListFragment getUnpaidFragment() {
            if (unpaidFragment != null) {
                  return unpaidFragment;
            }
            Fragment fragment = AppUtils2.findFragment(getSupportFragmentManager(),
                    mViewPager, 0);
            if (fragment instanceof ServiceBillUnpaidListFragment) {
                  unpaidFragment = (ServiceBillUnpaidListFragment) fragment;
            }
            return unpaidFragment;
      }

      /**
       * Unlike the unpaid page, this page is not cached; each call looks up page 1 again, and null
       * means it was not found.
       */
      private ServiceBillListFragment getBillListFragment() {
            Fragment fragment = AppUtils2.findFragment(getSupportFragmentManager(),
                    mViewPager, 1);
            if (fragment instanceof ServiceBillListFragment) {
                  return (ServiceBillListFragment) fragment;
            }
            return null;
      }
//判断未交缴费列表中已经选中数据连续性
      private boolean isSelectionContiguous(List<GetServicePropertyBillResponse.Result.BIS> list, List<GetServicePropertyBillResponse.Result.BIS> subItems) {
            // Selections whose order id MoneyUtils.isEmpty reports as empty are ignored. If none
            // remain, the check passes.
            List<GetServicePropertyBillResponse.Result.BIS> filteredItems = new ArrayList<>();
            for (GetServicePropertyBillResponse.Result.BIS subItem : subItems) {
                  if (!MoneyUtils.isEmpty(subItem.getOrderId())) {
                        filteredItems.add(subItem);
                  }
            }
            if (filteredItems.isEmpty()) {
                  return true;
            }

            // Only the first and last kept selections are located in the full list. For example,
            // with list [A,B,C,D], selecting [A,B] gives start 0, end 1 and span 2, which equals
            // the count, so the check passes. Selecting [B,C] fails because start is 1, and
            // selecting [A,C] fails because the span of 3 is not the count of 2.
            int start = list.indexOf(filteredItems.get(0));
            int end = list.indexOf(filteredItems.get(filteredItems.size() - 1));
            if (start < 0 || end < 0) {
                  return false;
            }
            // Both conditions must hold: the selection starts at the first unpaid entry, and the
            // span between the first and last selected entries equals the number of entries kept.
            return start == 0 && end - start + 1 == filteredItems.size();
      }

      private PostServicePayObject buildPayObject() {
            // pay_type is fixed at 1 and the customer code comes from the loaded summary.
            // order_fee is the selection total converted to cents, the same total goToPay formats
            // for display.
            PostServicePayObject object = new PostServicePayObject();
            object.setPay_type(1);
            object.setOrder_desc("物业缴费单");
          object.setCust_code(propertyBill.getCust_code());

            List<GetServicePropertyBillResponse.Result.BIS> selections = getUnpaidFragment().getPaidBills();
            object.setOrder_fee(MoneyUtils.toCents(sumUnpaid(selections))); //order_fee

            List<PostServicePayObject.Item> items = new ArrayList<>();
            for (GetServicePropertyBillResponse.Result.BIS sub : selections) {
                  PostServicePayObject.Item item = new PostServicePayObject.Item();
                  // Each month's payable fee and total fee are both set to that month's unpaid
                  // total in cents.
                  int fee = MoneyUtils.parseCents(sub.getTotalUnpaid());
                  item.setFee_payable(fee);
                  item.setFee_total(fee);
                  item.setItem_detail_ids(joinExpenseIds(sub.getCosts()));
                  item.setItem_month(sub.getMth());
                  item.setItem_name(sub.getMth()+ "物业缴费账单");
                  item.setItem_note(sub.getMth()+ "物业缴费账单");
                  item.setOrder_id(sub.getOrderId());

                  // pay_item_list is set only when the month has at least one cost; otherwise it
                  // is left unset on the item.
                  List<GetServicePropertyBillResponse.Result.BIS.Cost> fees = sub.getCosts();
                  if (fees!=null && !fees.isEmpty()){
                      List<PostServicePayObject.PayItem> payItems = new ArrayList<>(fees.size());
                      for (GetServicePropertyBillResponse.Result.BIS.Cost cost : fees){
                          PostServicePayObject.PayItem payment = new PostServicePayObject.PayItem(cost);
                          payItems.add(payment);
                      }
                      item.setPay_item_list(payItems);
                  }
                  items.add(item);
            }
            object.setItems(items);
            return object;
      }

      /**
       * Adds each month's unpaid total as a BigDecimal. A null or empty list gives
       * BigDecimal.ZERO.
       */
      private BigDecimal sumUnpaid(List<GetServicePropertyBillResponse.Result.BIS> selections) {
            BigDecimal result = BigDecimal.ZERO;
            if (selections != null) {
                  for (GetServicePropertyBillResponse.Result.BIS sub : selections) {
                        result = result.add(MoneyUtils.toBigDecimal(sub.getTotalUnpaid()));
                  }
            }
            return result;
      }

      /**
       * Only costs with status 0 are included. Their ids are joined with "-"; if none qualify the
       * result is "". A null costs list also gives "".
       */
      private String joinExpenseIds(List<GetServicePropertyBillResponse.Result.BIS.Cost> costs) {
            List<String> expenseIds = new ArrayList<>();
            for (int i = 0; costs != null && i < costs.size(); i++){
                  if (costs.get(i).getStatus() == 0) {expenseIds.add(costs.get(i).getExpenseId());}
            }

            if (!expenseIds.isEmpty()) {
                  return android.text.TextUtils.join("-", expenseIds);
            }
            return "";
      }

      /**
       * The success screen shows the selection total, a fixed fee name and the current time. The
       * payment channel label and waterNum are added only when the result carries a PayResponse
       * under "extra".
       */
      private void showPaySuccess(Intent data) {
            Intent intent = new Intent(this, ServicePaySuccessAct.class);
            intent.putExtra("billTotal", MoneyUtils.format(sumUnpaid(getUnpaidFragment().getPaidBills())));
            intent.putExtra("paymentName", "物业费");
            intent.putExtra("createdTime", DateUtils.getCurrentTime());
            PayResponse payResponse = (PayResponse) data.getSerializableExtra("extra");
            if (payResponse != null) {
                  intent.putExtra("payMethod", PayUtil.getChannelLabel(payResponse.getPayMethod()));//获取缴费成功后支付方式
                  intent.putExtra("waterNum", payResponse.getWater_num());
            }
            startActivity(intent);
      }

    /**
     * This override and the four lifecycle methods after it only report activity state to the
     * tracing agent and then call through to the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(
                this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(
                this.getClass().getName());
        super.onStop();
    }
}
