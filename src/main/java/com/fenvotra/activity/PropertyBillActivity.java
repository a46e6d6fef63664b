/*
 * Shows a resident's property bill as an expandable list of months and lets them switch between
 * all months and only the months that still owe money. When no unpaid data has been loaded yet,
 * onResume shows a loading dialog and dispatches a query with the user id. The response handed to
 * onFreshDataRsp or setData fills both adapters, the balance and arrears figures, and the list of
 * months that can be paid now. A static style flag selects the adapter and the look of the two
 * toggle buttons. A separate toggle bar is moved by hand on every layout and scroll so it tracks
 * the header's own toggle row until that row scrolls away.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.PropertyBillAdapter;
import com.fenvotra.comm.threads.PropertyBillQuerySource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.PropertyBillQueryHandler;
import com.fenvotra.model.http.PropertyBillMonthItem;
import com.fenvotra.model.http.PropertyBillQueryReq;
import com.fenvotra.model.http.PropertyBillQueryRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.TimeUtil;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.cropimage.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PropertyBillActivity extends BaseActivity {
    /**
     * 当前样式 全部账单
     */
    private static final int CURRENT_STYLE_ALLBILL = 0;
    /**
     * 当前样式 欠费账单
     */
    private static final int CURRENT_STYLE_NONPAYBILL = 1;
    /**
     * Static, so the chosen tab is shared by every instance in the process and is still selected
     * when the screen is reopened; initData and initBtnView both read it.
     */
    private static int mCurrentstyle = CURRENT_STYLE_ALLBILL;

    private TextView mTVerrorTips;
    private TextView mTVallBillBtn;// 全部账单按钮
    private TextView mTVarrearageBillBtn;// 欠费账单按钮

    private ExpandableListView mELVbill;
    private LinearLayout mLLtopSelect;// 顶部切换布局
    private View mHeader;
    private View mFooter;
    private CircleImageView mIVuserHead;
    private TextView mTVbalance;
    private TextView mTVarrearage;
    private TextView mTVpreviousarrearage;
    private TextView mTVhome;
    private TextView mTVpreviousarrearageTips;

    private LinearLayout ll_btn;// 两个按钮的布局
    private Button btn_pay;// 预缴按钮
    private Button btn_pay2;// 物业快缴按钮
    private PropertyBillAdapter mAllBillAdapter = null;// 全部账单数据Adapter
    private PropertyBillAdapter mNonPayBillAdapter = null;// 未交账单数据Adapter

    private PropertyBillQueryHandler handler;
    private int indicatorGroupHeight;
    private int mTopSelectHeight = 0;
    private String TAG = "PropertyBill";
    /**
     * Stays null until a response with at least one month is processed, and onResume uses that
     * null to decide whether to query again.
     */
    private ArrayList<PropertyBillMonthItem> nonpaydata;
    /**
     * Months from nonpaydata whose month is not after the server's current month; this list is
     * what the quick pay screen receives.
     */
    private ArrayList<PropertyBillMonthItem> canPaydata;
    private LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertybill);
        initView();
        initData();
    }

    private void initView() {
        mTVerrorTips = (TextView) findViewById(R.id.tv_errortips);
        // 顶部账单切换按钮
        mTVallBillBtn = (TextView) findViewById(R.id.tv_allbill);
        mTVarrearageBillBtn = (TextView) findViewById(R.id.tv_nondeliverybill);
        // 账单列表
        mELVbill = (ExpandableListView) findViewById(R.id.elv_bill);
        mLLtopSelect = (LinearLayout) findViewById(R.id.top_select_layout);
        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
        mHeader = View.inflate(this, R.layout.layout_propertybill_top, null);
        // Passing false makes the header unselectable, so taps on it are not treated as list
        // items; it is added here, before initData calls setAdapter.
        mELVbill.addHeaderView(mHeader, null, false);
        mFooter = View.inflate(this, R.layout.layout_propertybill_bottom, null);
        mTVpreviousarrearageTips = (TextView) mFooter.findViewById(R.id.tv_previousarrearage_tips);
        mTVpreviousarrearage = (TextView) mFooter.findViewById(R.id.tv_previousarrearage);
        mIVuserHead = (CircleImageView) mHeader.findViewById(R.id.iv_user_head);
        mTVbalance = (TextView) mHeader.findViewById(R.id.tv_balance);
        mTVarrearage = (TextView) mHeader.findViewById(R.id.tv_arrearage);
        mTVhome = (TextView) mHeader.findViewById(R.id.tv_home);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        btn_pay2 = (Button) findViewById(R.id.btn_pay2);

        // Added as unselectable for the same reason as the header; setData later hides or shows it
        // depending on whether any months came back.
        mELVbill.addFooterView(mFooter, null, false);

        loading = new LoadingDialog(PropertyBillActivity.this, R.style.LoadingDialog);
        // 初始化Adapter
        mAllBillAdapter = new PropertyBillAdapter(this);
        mNonPayBillAdapter = new PropertyBillAdapter(this);
        handler = new PropertyBillQueryHandler(this);

        // Hidden first; each support check below makes the row visible again, so it stays gone
        // only when neither payment feature is supported.
        ll_btn.setVisibility(View.GONE);
        // 物业快缴
        if (isPropertyBillPaymentSupport()) {
            ll_btn.setVisibility(View.VISIBLE);
            btn_pay2.setVisibility(View.VISIBLE);
            // With quick pay alone, the button is stretched to full width so it fills the row by
            // itself.
            if (!isPrePaySupported()) {
                ViewGroup.LayoutParams lp = btn_pay2.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                btn_pay2.setLayoutParams(lp);
            }
            // Hides the payment buttons while a finger is down on the list and shows them again on
            // release; returning false leaves the event to the list, so scrolling and clicks still
            // work.
            mELVbill.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.performClick();
                        ll_btn.setVisibility(View.INVISIBLE);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        ll_btn.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        } else {
            btn_pay2.setVisibility(View.GONE);
        }

        // 预缴
        if (isPrePaySupported()) {
            ll_btn.setVisibility(View.VISIBLE);
            btn_pay.setVisibility(View.VISIBLE);
            // With prepay alone, its button takes the full width, mirroring the quick pay case
            // above.
            if (!isPropertyBillPaymentSupport()) {
                ViewGroup.LayoutParams lp = btn_pay.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                btn_pay.setLayoutParams(lp);
            }
            // When both features are supported, this replaces the listener set above; both behave
            // the same, so the result does not change.
            mELVbill.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.performClick();
                        ll_btn.setVisibility(View.INVISIBLE);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        ll_btn.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        } else {
            btn_pay.setVisibility(View.GONE);
        }

        showAddress();
        initUserImg();
        // Collapses every other group whenever one expands, so at most one month is open at a
        // time.
        mELVbill.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // 用于判断除了当前展开的group其他的group都关闭
                for (int i = 0; i < mAllBillAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        mELVbill.collapseGroup(i);
                    }
                }
            }
        });
        // Layout, scroll-change and scroll callbacks all call refreshTopView, so the floating bar
        // is placed again after each layout pass and each movement of the list.
        mELVbill.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.v(TAG, "onGlobalLayout");
                refreshTopView();
            }
        });

        mELVbill.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                refreshTopView();
            }
        });

        mELVbill.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                refreshTopView();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshTopView();
            }
        });

    }

    /**
     * 手动计算顶部布局位置
     */
    private void refreshTopView() {
        // How far the header has scrolled above the list's top edge, taken from the header's top,
        // which is zero or negative while it is visible.
        int showHeight = Math.abs(getTopHeight());
        int topheight = mHeader.findViewById(R.id.billtop_select_layout).getTop();
        int top = 0;
        // The bar follows the header's toggle row only while the header is the first visible item;
        // otherwise top stays 0 and the bar is pinned to the top. Example: row at 180, header
        // scrolled by 50, bar placed at 130; scrolled by 200, bar pinned at 0.
        if (mELVbill.getFirstVisiblePosition() == 0) {
            if (showHeight <= topheight) {
                top = topheight - showHeight;
            } else {
                top = 0;
            }
        }
        // Calling layout directly moves the bar without a layout request; a later layout pass can
        // reset it, which is why onGlobalLayout applies it again.
        mLLtopSelect.layout(0, top, mLLtopSelect.getWidth(), mLLtopSelect.getHeight() + top);
    }

    /**
     * 按当前样式设置列表Adapter并刷新按钮
     */
    private void initData() {
        // Both adapters keep their own data, so switching tabs only swaps the adapter and needs no
        // new query.
        if (mCurrentstyle == CURRENT_STYLE_ALLBILL) {// 当前是全部账单状态
            mELVbill.setAdapter(mAllBillAdapter);
        } else {
            mELVbill.setAdapter(mNonPayBillAdapter);
        }
        initBtnView();
    }

    /**
     * 初始化按钮状态
     */
    private void initBtnView() {
        // The selected tab gets the filled background with orange text and the other gets the
        // outlined background with white text.
        if (mCurrentstyle == CURRENT_STYLE_ALLBILL) {// 当前是全部账单状态
            /*
             * 更新全部账单按钮样式
             */
            mTVallBillBtn.setBackgroundResource(R.drawable.left_filled_white);
            mTVallBillBtn.setTextColor(this.getResources().getColor(R.color.text_light_orange));
            /*
             * 更新欠费账单按钮样式
             */
            mTVarrearageBillBtn.setBackgroundResource(R.drawable.right_empty_white);
            mTVarrearageBillBtn.setTextColor(this.getResources().getColor(R.color.text_white));
        } else {
            /*
             * 更新全部账单按钮样式
             */
            mTVallBillBtn.setBackgroundResource(R.drawable.left_empty_white);
            mTVallBillBtn.setTextColor(this.getResources().getColor(R.color.text_white));
            /*
             * 更新欠费账单按钮样式
             */
            mTVarrearageBillBtn.setBackgroundResource(R.drawable.right_filled_white);
            mTVarrearageBillBtn.setTextColor(this.getResources().getColor(R.color.text_light_orange));
        }
    }

    /**
     * 点击全部账单按钮
     */
    public void onClickAllBill(View view) {
        // The flag has to be set before initData, because initData reads it to choose the adapter
        // and the button styles.
        mCurrentstyle = CURRENT_STYLE_ALLBILL;
        initData();
    }

    /**
     * 点击欠费账单按钮
     */
    public void onClickNonPayBill(View view) {
        mCurrentstyle = CURRENT_STYLE_NONPAYBILL;
        initData();
    }

    /**
     * 点击返回按钮
     */
    public void onBackClick(View view) {
        finish();
    }

    /**
     * 点击查询帮助按钮
     */
    public void onHelpClick(View view) {
        Intent intent = new Intent(this, PropertyBillHelp.class);
        startActivity(intent);
    }

    /**
     * 获得Header的Top距离(header 和 顶部的差值)
     */
    private int getTopHeight() {
        // Returns the header's top in list coordinates: 0 when the list is at the top, and
        // negative by the distance scrolled while the header is partly off screen.
        int indicatorGroupHeight = this.indicatorGroupHeight;
        View viewNext = (mHeader);
        return viewNext.getTop();
    }

    /**
     * 获得滚动条高度
     */
    private int getScrollY() {
        // This is only an estimate. It assumes every row has the height of the first visible
        // child, so the result is only a rough value.
        View c = mELVbill.getChildAt(0);
        int scrolly = 0;
        if (mELVbill.getChildAt(0) != null) {
            scrolly = -(mELVbill.getChildAt(0).getTop()) + c.getMeasuredHeight() * mELVbill.getFirstVisiblePosition()
                    + mELVbill.getDividerHeight() * c.getMeasuredHeight() + mTopSelectHeight;
        }
        return scrolly;
    }

    private void getFreshData() {

        Log.v(TAG, "getFreshData");
        // The activity's own loading dialog is dismissed at the start of setData once a response
        // arrives.
        loading.show();
        FenvotraApp.Instance().dispatch(
                new PropertyBillQuerySource(handler, 1, new PropertyBillQueryReq(
                        SystemConfig.getUserID(PropertyBillActivity.this))));
    }

    public void onFreshDataRsp(PropertyBillQueryRsp rsp) {
        LogUtil.d("onFreshDataRsp");
        Log.v(TAG, "onFreshDataRsp");
        // Closes the base class dialog; the dialog shown by getFreshData is dismissed separately
        // in setData.
        loadingDialog.closeDialog();

        setData(rsp);
    }

    public void setData(PropertyBillQueryRsp rsp) {
        if (loading.isShowing()) {
            loading.dismiss();
        }
        // An empty or missing list shows the error tip and hides the footer. nonpaydata stays null
        // in that case, so the next onResume queries again.
        if (rsp == null || rsp.getData() == null || rsp.getData().getList() == null
                || rsp.getData().getList().size() <= 0) {
            mFooter.setVisibility(View.GONE);
            mTVerrorTips.setVisibility(View.VISIBLE);
            return;
        }

        mTVerrorTips.setVisibility(View.GONE);
        mFooter.setVisibility(View.VISIBLE);
        List<PropertyBillMonthItem> alldata = rsp.getData().getList();
        mAllBillAdapter.setData(alldata);

        // The caption takes the year and month of the last entry in the list.
        String tmpdate = alldata.get(alldata.size() - 1).getMth();
        String tips = "往期（" + DateTimeUtil.getYearFromYM(tmpdate) + "年" + DateTimeUtil.getMonthFromYM(tmpdate)
                + "月之前）未交金额合计：";
        mTVpreviousarrearageTips.setText(tips);

        nonpaydata = new ArrayList<PropertyBillMonthItem>();
        canPaydata = new ArrayList<PropertyBillMonthItem>();
        for (int i = 0; i < alldata.size(); i++) {
            // A month counts as unpaid when its unpaid total parses to more than zero; a null or
            // non-numeric value makes parseFloat throw here.
            if (Float.parseFloat(alldata.get(i).getTotalUnpaid()) > 0) {
                nonpaydata.add(alldata.get(i));
                if (canPay(alldata.get(i).getMth())) {
                    canPaydata.add(alldata.get(i));
                }

            }
        }

        Log.v(TAG, "child size: " + rsp.getData().getList().get(0).getBillList().size());
        // When no month owes money, the non-pay adapter keeps whatever data it already had.
        if (nonpaydata != null && nonpaydata.size() > 0) {
            mNonPayBillAdapter.setData(nonpaydata);
        }

        // 余额
        if (rsp.getData().getRemain() != null && !rsp.getData().getRemain().equals("")) {
            // Two decimals with at least one integer digit: "1234.5" shows as 1234.50 and ".5" as
            // 0.50. An empty or null value leaves the previous text in place.
            Float tmpresult = Float.valueOf(rsp.getData().getRemain());
            DecimalFormat fnum = new DecimalFormat("##0.00");
            String result = fnum.format(tmpresult);
            mTVbalance.setText(result);
        }

        // 欠费合计
        if (rsp.getData().getTotalUnpaid() != null && !rsp.getData().getTotalUnpaid().equals("")) {
            Float tmpresult = Float.valueOf(rsp.getData().getTotalUnpaid());
            DecimalFormat fnum = new DecimalFormat("##0.00");
            String result = fnum.format(tmpresult);
            mTVarrearage.setText(result);
        }

        // 往期未交金额合计
        if (rsp.getData().getAllUnpaid() != null && !rsp.getData().getAllUnpaid().equals("")
                && rsp.getData().getTotalUnpaid() != null && !rsp.getData().getTotalUnpaid().equals("")) {
            // Earlier arrears equal all unpaid minus the current unpaid total, for example 350.00
            // - 120.50 = 229.50. Both values must be present for this to be shown.
            float tmpresult2 = Float.valueOf(rsp.getData().getAllUnpaid())
                    - Float.valueOf(rsp.getData().getTotalUnpaid());

            DecimalFormat fnum = new DecimalFormat("##0.00");
            String result = fnum.format(tmpresult2);

            mTVpreviousarrearage.setText(result);
            Log.v("propertybill", "all:" + Float.valueOf(rsp.getData().getAllUnpaid()));
            Log.v("propertybill", "Total:" + Float.valueOf(rsp.getData().getTotalUnpaid()));
        }
    }

    /**
     * True when the bill month is not after the server's current month. With the server at month 5
     * of year Y, months 4 and 5 of Y and any month of an earlier year pass, while month 6 of Y
     * does not.
     */
    private boolean canPay(String date1) {
        boolean result = false;
        int currentYear = TimeUtil.getServerYear();
        int currentMonth = TimeUtil.getServerMonth();

        int year = TimeUtil.getYearByStr(date1);
        int month = TimeUtil.getMonthByStr(date1);
        if (currentYear >= year) {
            if (year < currentYear) {
                result = true;
            } else if (year == currentYear) {
                if (currentMonth >= month) {
                    result = true;
                }
            }
        }
        return result;
    }

    /*
     * 头像
     */
    private void initUserImg() {
        // Visitors get no avatar, so the image view keeps whatever the layout gives it.
        if (FenvotraApp.Instance().isVisitor()) {

        } else {
            String ImageName = SystemConfig.getUserID(this);
            // BitmapFactory.decodeFile returns null when the file is missing or unreadable, and
            // the image is then set to null.
            Bitmap bm = BitmapFactory.decodeFile(SystemConfig.FILE_IMG_SAVE_PATH + getImageUrl());
            // 设置图片
            mIVuserHead.setImageBitmap(bm);
        }
    }

    /*
     * 显示住址
     */
    private void showAddress() {
        // The three parts are joined without separators.
        String addr = spInfo.getResidentialName();
        addr += spInfo.getBuildName();
        addr += spInfo.getHouseName();

        // 显示住址
        mTVhome.setText(addr);

    }

    public void onStoreClick(View v) {
        Intent i = new Intent(this, StoreMoneyActivity.class);
        // Passes the balance exactly as displayed, which is the formatted value or the layout's
        // initial text if no response has set it yet.
        i.putExtra("balance", mTVbalance.getText().toString());
        startActivity(i);
    }

    public void onPropertybillPayClick(View v) {
        // canPaydata is null before any response and empty when nothing is due yet, and both cases
        // only show a toast.
        if (canPaydata == null || canPaydata.size() <= 0) {
            Toast.makeText(PropertyBillActivity.this, "暂无缴费项目", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent(this, BillsPayActivity.class);
        // The list is sent as a Serializable extra, so every month item it holds must be
        // serializable.
        i.putExtra("data", canPaydata);
        i.putExtra("balance", mTVbalance.getText().toString());
        startActivity(i);
    }

    public void onHistoryClick(View v) {
        Intent i = new Intent(this, BillsHistoryActivity.class);
        startActivity(i);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries only while no bill data is held, so returning from the pay or history screens
        // does not reload the data.
        if (nonpaydata == null) {
            getFreshData();
        }

    }
}
