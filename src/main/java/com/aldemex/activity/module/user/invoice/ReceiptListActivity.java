/*
 * Shows the bills a user can invoice, lets them tick up to 20 of them, and passes the chosen pay
 * numbers and the invoiceable total to ReceiptMakeActivity. loadReceipts fires getReceiptList(1)
 * and getReceiptList(2) together. combineRequests stores their lists in secondReceipts and
 * firstReceipts, mergeReceipts joins them into allReceipts and drops rows whose available_amt is
 * negative, and renderReceipts shows them with the latest pay_time first. Ticking a row goes
 * through onItemChecked, which updates selectedPayNums and selectedPositions, recomputes
 * availableAmount and totalAmount, and calls refreshSummary to redraw the bottom bar. A
 * pull-to-refresh or a ReceiptMakeSuccessEvent clears all of this state and reloads from page 1.
 */
package com.aldemex.activity.module.user.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ReceiptApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.event.ReceiptMakeSuccessEvent;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.ReceiptResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票列表页面
 */
@Route(path = "/app/ReceiptListActivity")
public class ReceiptListActivity extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;

    /**
     * Filled in initHouse from the context's project code.
     */
    public String userId;
    /**
     * 页码
     */
    public int pageNum = 1;
    /**
     * 应结金额
     */
    public String totalMoney = "";
    /**
     * The bottom-bar views are looked up only in initBottomLayout, so refreshSummary must not run
     * before that method.
     */
    public TextView explainTv;
    public TextView receiptAmountTv;
    public Button makeReceiptBtn;
    public View bottomLayout;
    public View lineMarginLeft;
    /**
     * 当前选中的账单里面的可开发票总和
     */
    public int availableAmount = 0;
    /**
     * Sum of total_amt over the ticked rows; refreshSummary shows its gap to availableAmount as
     * the part that cannot be invoiced.
     */
    public int totalAmount = 0;
    /**
     * 当前选中的账单流水号
     */
    public List<String> selectedPayNums = new ArrayList<>();
    /**
     * 当前选中的账单位置集合
     */
    public List<String> selectedPositions = new ArrayList<>();

    /**
     * 发票列表合并
     */
    public List<ReceiptResponse.AvailableInvoiceListBean> allReceipts = new ArrayList<>();
    /**
     * getReceiptList(2) 返回的账单
     */
    public List<ReceiptResponse.AvailableInvoiceListBean> firstReceipts = new ArrayList<>();
    /**
     * getReceiptList(1) 返回的账单
     */
    public List<ReceiptResponse.AvailableInvoiceListBean> secondReceipts = new ArrayList<>();

    /**
     * Holds the rows on screen; the indices in selectedPositions refer to this adapter's data
     * list.
     */
    public QuickAdapter<ReceiptResponse.AvailableInvoiceListBean> adapter;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread when a ReceiptMakeSuccessEvent is posted. It drops the current
     * selection and reloads both lists with loadType 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiptMakeSuccessEvent event) {
        // resetSelection clears selectedPositions too; mergeReceipts clears it again on page 1 in
        // the load started below. refreshSummary runs before that load, so the bottom bar is
        // cleared right away.
        resetSelection();
        refreshSummary();
        pageNum = 1;
        loadReceipts(pageNum, 0);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view_dark;
    }


    @Override
    public CharSequence getTopTitle() {
        return "开发票";
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // recyclerView is found first because setupAdapter attaches to it and getLoadingTargetView
        // returns it. initBottomLayout must run before loadReceipts, because renderReceipts sets
        // bottomLayout's visibility.
        recyclerView = findViewById(R.id.recycler_view);

        setupRightMenu();
        initHouse();
        setupAdapter();
        initBottomLayout();
        loadReceipts(pageNum, 0);
    }

    private void setupRightMenu() {
        // The right-hand title menu opens the invoice record list.
        showRightTvMenu("开票记录", v -> readyGo(ReceiptRecordListActivity.class));
    }

    private void setupAdapter() {
        (adapter = new QuickAdapter<ReceiptResponse.AvailableInvoiceListBean>(R.layout.adp_item_receipt) {

            @Override
            public void convert(@NonNull BaseViewHolder holder, ReceiptResponse.AvailableInvoiceListBean item) {
                holder.setText(R.id.name_tv, "" + ReceiptUtils.getBusinessTypeName(item.getPay_type()));
                holder.setText(R.id.time_tv, item.getPay_time());
                holder.setText(R.id.money_tv, getString(R.string.currency_symbol_yuan) + DigitalUtil.intCentsToYuan(item.getAvailable_amt()));
                // When the whole amount is invoiceable, the extra line is hidden. Otherwise, for
                // example, total_amt 10000 and available_amt 8000 give a difference of 2000, which
                // is shown through intCentsToYuan with the not-invoiceable suffix.
                if (item.getTotal_amt() == item.getAvailable_amt()) {
                    holder.setGone(R.id.non_inevitable_amount_tv, true);
                } else {
                    holder.setGone(R.id.non_inevitable_amount_tv, false);
                    int non_inevitable_amount = item.getTotal_amt() - item.getAvailable_amt();
                    holder.setText(R.id.non_inevitable_amount_tv,
                            getString(R.string.currency_symbol_yuan) + DigitalUtil.intCentsToYuan(non_inevitable_amount) + "不可开票");
                }
                //处理选中状态显示
                CheckBox checkBox = holder.getView(R.id.check_box);
                // The listener is removed before setChecked so that binding a reused holder does
                // not fire onItemChecked and change the selection.
                checkBox.setOnCheckedChangeListener(null);
                // The ticked state comes from selectedPositions, which stores adapter positions as
                // strings, not from the item itself.
                checkBox.setChecked(selectedPositions.contains(String.valueOf(holder.getAdapterPosition())));
                // Rows with available_amt of 0 stay in the list, because removeUnavailable drops
                // only negative ones, but they cannot be ticked.
                checkBox.setEnabled(item.getAvailable_amt() > 0);
                // The position is read when the box is clicked, not when the row is bound, so it
                // follows the row if the adapter has shifted.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(holder.getAdapterPosition(), isChecked, buttonView));

            }

            @Override
            public void setLoadMoreView2(BaseLoadMoreView loadMoreView) {
                // Replaces the load-more footer with a custom view that shows the no-more-receipts
                // text.
                super.setLoadMoreView2(new com.aldemex.activity.common.widget.view.BaseLoadMoreView(getString(R.string.list_footer_no_more_data_receipt)));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens ReceiptDetailActivity with pay_num and pay_type. An empty
                // pay_num shows a toast instead, and any exception while reading the row is only
                // printed.
                try {
                    List<ReceiptResponse.AvailableInvoiceListBean> billBeanList = adapter.getData();
                    String payNum = billBeanList.get(position).getPay_num();
                    int payType = billBeanList.get(position).getPay_type();
                    if (TextUtils.isEmpty(payNum)) {
                        ToastUtils.getInstance().showToast("单号不能为空");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("pay_num", payNum);
                        bundle.putInt("pay_type", payType);
                        Logger.log("账单号+账单类型", payNum + "," + ReceiptUtils.getBusinessTypeName(payType));
                        readyGo(ReceiptDetailActivity.class, bundle);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Load-more is switched off here and on the refresh layout in initRefresh. pageNum is only
        // ever set to 1 in this class, so each load replaces the list.
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(false);


        //加上分割线
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, 15));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 用指定的分隔符来转换String集合
     *
     * @param strs     string集合
     * @param splitStr 分隔符
     * @return string字符串
     */
    public static String joinWithSeparator(CharSequence splitStr, List<String> strs) {
        // Puts the separator only between elements. For example, "A","B","C" with "," gives
        // "A,B,C", and an empty list gives an empty string.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < strs.size(); i++) {
            result.append(strs.get(i));
            if (i < strs.size() - 1) {
                result.append(splitStr);
            }
        }
        return result.toString();
    }

    /**
     * 发票按支付时间倒序排序
     */
    private List<ReceiptResponse.AvailableInvoiceListBean> sortByPayTime(List<ReceiptResponse.AvailableInvoiceListBean> receiptList) {
        // Sorts the given list in place by pay_time, comparing the strings in reverse, so the
        // greater string comes first; the same list is returned.
        Collections.sort(receiptList, new Comparator<ReceiptResponse.AvailableInvoiceListBean>() {
            @Override
            public int compare(ReceiptResponse.AvailableInvoiceListBean r1, ReceiptResponse.AvailableInvoiceListBean r2) {
                return r2.getPay_time().compareTo(r1.getPay_time());
            }
        });
        return receiptList;
    }

    private void renderReceipts(List<ReceiptResponse.AvailableInvoiceListBean> receiptList) {
        // Returns without touching the adapter or the bottom bar when the base activity has no
        // refresh layout.
        if (mRefreshLayout == null) {
            return;
        }
        // With no rows, the empty view is shown and the bottom bar is hidden, so the invoice
        // button cannot be reached.
        if (receiptList == null || receiptList.size() == 0) {

            showEmpty(getString(R.string.no_data_receipt), R.mipmap.icon_empty_contentx, null, null);
            bottomLayout.setVisibility(View.GONE);
            adapter.endLoadMore();
            return;
        }

        bottomLayout.setVisibility(View.VISIBLE);
        Logger.log("合并后的数据集", receiptList.toString());

        // Page 1 replaces the adapter data; any other page appends to it.
        if (pageNum == 1) {
            adapter.setNewData(receiptList);
        } else {
            adapter.addData(receiptList);
        }


        if (adapter.getData().isEmpty()) {
            showEmpty(getString(R.string.no_data_receipt), R.mipmap.icon_empty_contentx, null, null);
        } else {
            // sortByPayTime reorders the adapter's own list in place. setNewData then hands it
            // back so the view redraws in the new order.
            adapter.setNewData(sortByPayTime(adapter.getData()));
        }
        adapter.endLoadMore();

    }

    /**
     * 合并发票列表
     */
    public final void mergeReceipts() {
        // On page 1 the merged list and both selections start over, because the stored positions
        // would point into the old list.
        if (pageNum == 1) {
            allReceipts = new ArrayList<>();
            selectedPositions = new ArrayList<>();
            selectedPayNums = new ArrayList<>();
        }
        // The order is firstReceipts, then secondReceipts, but renderReceipts re-sorts everything
        // by pay_time anyway.
        allReceipts.addAll(firstReceipts);
        allReceipts.addAll(secondReceipts);

        //移除可开票金额为负的账单
        removeUnavailable(allReceipts);

    }

    public final void setSecondReceipts(List<ReceiptResponse.AvailableInvoiceListBean> availableInvoiceList) {
        // On page 1 the list is replaced rather than cleared, so any earlier reference to it keeps
        // its old content.
        if (pageNum == 1) {
            secondReceipts = new ArrayList<>();
        }
        secondReceipts.addAll(availableInvoiceList);
    }

    public final void setFirstReceipts(List<ReceiptResponse.AvailableInvoiceListBean> availableInvoiceList) {
        if (pageNum == 1) {
            firstReceipts = new ArrayList<>();
        }

        firstReceipts.addAll(availableInvoiceList);
    }

    /**
     * 把pay_num  集合转换成 "流水号,流水号,流水号"
     */
    public final String joinPayNums(List<String> payNums) {
        String result = joinWithSeparator(",", payNums);
        Logger.log("处理后数据", result);
        return result;
    }

    /**
     * 移除可开票金额为负的账单
     *
     * @param allReceipts
     */
    public final void removeUnavailable(List<ReceiptResponse.AvailableInvoiceListBean> allReceipts) {
        // The iterator's remove is used so that deleting rows during the walk does not throw
        // ConcurrentModificationException.
        Iterator<ReceiptResponse.AvailableInvoiceListBean> it = allReceipts.iterator();
        while (it.hasNext()) {
            ReceiptResponse.AvailableInvoiceListBean receipt = it.next();
            if (receipt.getAvailable_amt() < 0) {
                it.remove();
            }
        }
    }

    /**
     * 合并两个账单请求的结果
     *
     * @param requestList
     * @return
     */
    public final Observable<Boolean> combineRequests(List<Observable<HttpResultNew<ReceiptResponse>>> requestList) {
        // combineLatestDelayError waits until every request has emitted, and it holds back an
        // error until all requests finish. The array keeps requestList's order: index 0 is
        // getReceiptList(1), stored by setSecondReceipts, and index 1 is getReceiptList(2), stored
        // by setFirstReceipts.
        Observable<Boolean> flatMap = Observable.combineLatestDelayError(requestList, new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(@NonNull Object[] objects) throws Exception {
                for (int i = 0; i < objects.length; i++) {
                    Object objOld1 = objects[0];
                    // If either result is not an HttpResultNew, the result is false and neither
                    // later list is stored. onSuccess still runs with that false value.
                    if (!(objOld1 instanceof HttpResultNew)) return false;
                    HttpResult<ReceiptResponse> value = (HttpResultNew<ReceiptResponse>) objOld1;

                    setSecondReceipts(value.getData().getAvailable_invoice_list());

                    Object objOld2 = objects[1];
                    if (!(objOld2 instanceof HttpResultNew)) return false;
                    HttpResult<ReceiptResponse> value2 = (HttpResultNew<ReceiptResponse>) objOld2;

                    setFirstReceipts(value2.getData().getAvailable_invoice_list());

                }
                return true;
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Boolean objects) throws Exception {
                // Emits the combined Boolean unchanged.
                return Observable.just(objects);
            }
        });
        return flatMap;

    }

    /**
     * Clears only the data state. Callers must call refreshSummary afterwards so the bottom bar
     * matches.
     */
    public final void resetSelection() {
        availableAmount = 0;
        totalAmount = 0;
        selectedPayNums = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        allReceipts = new ArrayList<>();
        firstReceipts = new ArrayList<>();
        secondReceipts = new ArrayList<>();
    }

    @Override
    public void initRefresh(SmartRefreshLayout smartRefreshLayout) {
        super.initRefresh(smartRefreshLayout);
        // Pull-up loading is disabled, and pull-down refresh reloads with loadType 2. onEnd of
        // that load calls finishRefresh, which stops the refresh indicator.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetSelection();
                refreshSummary();
                pageNum = 1;
                loadReceipts(pageNum, 2);
            }
        });
    }

    /**
     * 通过两个接口，给账单总表赋值，然后就可以遍历渲染列表了。
     */
    public final void loadReceipts(int requestIndex, int loadType) {

        // requestIndex is not read in this method; the page always starts from pageNum via
        // mergeReceipts and renderReceipts.
        ReceiptApiService service = HttpManager.getInstance().create(ReceiptApiService.class);

        Observable<HttpResultNew<ReceiptResponse>> request1 = service.getReceiptList(1);
        Observable<HttpResultNew<ReceiptResponse>> request2 = service.getReceiptList(2);
        List<Observable<HttpResultNew<ReceiptResponse>>> requestList = new ArrayList<>();
        requestList.add(request1);
        requestList.add(request2);
        // mRxManager keeps the subscription. onSuccess merges and renders regardless of the
        // Boolean value. onFail leaves the list as it was, and onEnd always finishes the refresh
        // indicator.
        mRxManager.add(combineRequests(requestList),
                new RxSubscriber<Boolean>(ReceiptListActivity.this) {
                    @Override
                    public void onSuccess(Boolean value) {
                        mergeReceipts();
                        //渲染列表数据
                        renderReceipts(allReceipts);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mRefreshLayout.finishRefresh();
                    }

                }
        );

    }

    /**
     * 刷新汇总信息
     */
    public final void refreshSummary() {
        // The explanation line and its divider appear only while at least one bill is ticked.
        explainTv.setVisibility(selectedPayNums.size() != 0 ? View.VISIBLE : View.GONE);
        lineMarginLeft.setVisibility(selectedPayNums.size() != 0 ? View.VISIBLE : View.GONE);

        String summaryString = "已选账单：" + getString(R.string.currency_symbol_yuan) + DigitalUtil.intCentsToYuan(totalAmount);

        // For example, totalAmount 15000 and availableAmount 12000 add a bracketed not-invoiceable
        // part of 3000. When the two are equal, nothing is added.
        if (totalAmount - availableAmount != 0) {
            summaryString += "(" + "不可开票：" + getString(R.string.currency_symbol_yuan) + DigitalUtil.intCentsToYuan(totalAmount - availableAmount) + ")";
        }
        explainTv.setText(summaryString);

        //应结总额
        totalMoney = DigitalUtil.intCentsToYuan(availableAmount);
        receiptAmountTv.setText(getString(R.string.currency_symbol_yuan) + totalMoney);
        makeReceiptBtn.setEnabled(selectedPayNums.size() > 0);
    }


    /**
     * 初始化房间号
     */
    public final void initHouse() {
        // userId takes the project code. The subtitle is set only when a main house exists;
        // otherwise it is left as it was.
        userId = ZZEContext.getInstance().getProjectCode();
        UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
        if (null != mainHouse) {
            setSubTitle(mainHouse.getReadableHouseName());
        }
    }

    /**
     * 处理--底部信息布局
     * <p>
     * receipt_list_bottom_layout(说明 | 可开票金额 | 开票按钮)
     */
    public final void initBottomLayout() {
        // Inflated with attachToRoot false so it can be inserted at index 1 of mContentLayout. It
        // stays hidden and its button disabled until data and a selection exist.
        bottomLayout = LayoutInflater.from(this).inflate(R.layout.receipt_list_bottom_layout, mContentLayout, false);

        explainTv = bottomLayout.findViewById(R.id.explain_tv);
        lineMarginLeft = bottomLayout.findViewById(R.id.line_margin_left_only);

        receiptAmountTv = bottomLayout.findViewById(R.id.receipt_amount_tv);
        makeReceiptBtn = bottomLayout.findViewById(R.id.make_receipt_btn);

        // Sends the current totalMoney and the ticked pay numbers joined with commas.
        makeReceiptBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("total_money", totalMoney);
            bundle.putString("pay_num_list", joinPayNums(selectedPayNums));
            readyGo(ReceiptMakeActivity.class, bundle);
        });
        makeReceiptBtn.setEnabled(false);

        bottomLayout.setVisibility(View.GONE);
        mContentLayout.addView(bottomLayout, 1);
    }

    /**
     * 列表Item勾选监听
     *
     * @param checkBox
     */
    public final void onItemChecked(int position, boolean isChecked, CompoundButton checkBox) {

        List<ReceiptResponse.AvailableInvoiceListBean> data = adapter.getData();

        // Positions at or beyond the data size are ignored, so the sums and the bottom bar stay
        // unchanged.
        if (position < data.size()) {
            String currentNumber = data.get(position).getPay_num();

            if (isChecked) {
                // At 20 ticked pay numbers the new tick is refused. setChecked(false) fires this
                // listener again with isChecked false, which removes nothing, because the number
                // was never added.
                if (selectedPayNums.size() == 20) {
                    ToastUtils.getInstance().showToast("已达到本次勾选上限");
                    checkBox.setChecked(false);
                } else {
                    // The contains checks stop a repeated callback from adding the same pay number
                    // or position twice.
                    if (!selectedPayNums.contains(currentNumber)) {
                        selectedPayNums.add(currentNumber);

                    }
                    if (!selectedPositions.contains(String.valueOf(position))) {
                        selectedPositions.add(String.valueOf(position));
                    }

                }

            } else {

                if (selectedPayNums.size() > 0) {
                    selectedPayNums.remove(currentNumber);
                }

                if (selectedPositions.size() > 0) {
                    // The positions are strings, so remove(Object) removes by value, not by index.
                    selectedPositions.remove(String.valueOf(position));
                }


            }

            // The sums are rebuilt from scratch over all ticked positions rather than adjusted.
            // For example, rows with available 8000 and 5000 and totals 10000 and 5000 give
            // availableAmount 13000 and totalAmount 15000.
            availableAmount = 0;
            totalAmount = 0;
            for (String sPosition : selectedPositions) {
                availableAmount = availableAmount + data.get(Integer.parseInt(sPosition)).getAvailable_amt();
                totalAmount = totalAmount + data.get(Integer.parseInt(sPosition)).getTotal_amt();
            }
            Logger.log("当前选中，可开票，总金额", "" + availableAmount);
            Logger.log("当前选中，可开票，流水号集合", selectedPayNums.toString());
            Logger.log("当前选中，位置集合", selectedPositions.toString());

            refreshSummary();

        }
    }


}
