/*
 * Lists one card's consumption records for the month passed in through the intent, 20 records per
 * page. initViews reads the monthly record and the card number, takes the year and month from the
 * record's date, shows the month total and requests page 1. Pull-to-refresh resets pageNo to 1 and
 * load-more increments it; each then sends request 948 for the first through last day of that
 * month. onHttpSuc clears the records on page 1 and appends each non-empty page, an empty page
 * ends load-more, and onHttpFail rolls back a failed later page.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CardDetailParams;
import com.aldemex.activity.http.response.GetServiceTheMonthCardDetailResponse;
import com.aldemex.activity.http.response.GetServiceUnitCardRecordResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 卡片消费月度详情
 */
public class ServiceCardDetailAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * 1-based page index sent with each request; onHttpSuc replaces the records when it is 1 and
     * appends for any higher page.
     */
    protected int pageNo = 1;// 第一页开始
    private ListView recordListView;// 卡片消费记录(详情)布局
    private TextView totalText;
    private GetServiceTheMonthCardDetailResponse detailResponse;// 卡消费详情返回response
    private GetServiceUnitCardRecordResponse.Result.Data monthCardDetail;// 传递过来的月度消费记录
    private CardRecordAdapter recordAdapter;// 卡消费记录(详情)适配器
    private List<GetServiceTheMonthCardDetailResponse.Result.Record> records;// 当月卡详细消费
    private RefreshLayout refreshLayout;// 可控制刷新布局
    private String year, month, cardNum;// 年、月、消费卡卡号
    /**
     * Computed by computeMonthRange; only lastDay is sent, and the request builds its begin date
     * from year and month.
     */
    private String firstDay, lastDay;//一个完整月的第一天和最后一天


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_card_detail);
        initViews();
    }

    /**
     * 根据请求的年月得到请求月的第一天和最后一天
     *
     * @param year  年
     * @param month 月
     */
    private void computeMonthRange(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so setting MONTH to the parsed 1-based month selects the
        // following month. Example: "03" selects April, day 1 minus one day is March 31, and
        // resetting to day 1 gives March 1. For "12", the lenient calendar rolls over to January
        // of the next year, so the result is December 31.
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        lastDay = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        firstDay = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
    }

    private void initViews() {
        monthCardDetail = (GetServiceUnitCardRecordResponse.Result.Data) getIntent().getSerializableExtra("monthCardDetail");
        cardNum = getIntent().getStringExtra("cardNum");
        LogUtils.log("卡号,传递过来的月度记录", cardNum + "," + monthCardDetail.toString());
        // 获取年月
        year = monthCardDetail.getTran_date().substring(0, 4);
        month = monthCardDetail.getTran_date().substring(4, 6);
        setTitle(year + "年" + month + "月");
        // Passes an empty string as the right button's text.
        setRightBtnText("");
        totalText = (TextView) this.findViewById(R.id.tvTheMonthTotal);
        totalText.setText("合计:" + monthCardDetail.getTran_amt() + "元");
        // 消费记录
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshCardExpenseRecords);
        recordListView = (ListView) findViewById(R.id.lvCardExpenseRecords);
        records = new ArrayList<>();
        requestDetail();
        View header = new View(this);
        recordListView.addHeaderView(header);
        recordAdapter = new CardRecordAdapter(this, records);
        recordListView.setAdapter(recordAdapter);
        // The header is added before setAdapter and removed right after it, so the list ends up
        // with no header row.
        recordListView.removeHeaderView(header);

        setRefreshEmptyView(recordListView);
        refreshLayout.setOnRefreshListener(this);// 下拉刷新
        refreshLayout.setOnLoadListener(this); // 上拉更多
        // 第一次显示loading
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * 请求网络获取数据
     */
    private void requestDetail() {
        CardDetailParams param = new CardDetailParams();
        param.setCardNum(cardNum);
        param.setBeginDate(year + "-" + month + "-01");
        computeMonthRange(year, month);
        LogUtils.log("月最后一天", lastDay);
        param.setEndDate(lastDay);
        param.setPageNo(pageNo + "");
        // Each page asks for up to 20 records.
        param.setPageLength("20");
        param.addHeader("Authorization", getHeaderToken());
        param.setRequestId(948);
        HttpCallback task = new HttpCallback<GetServiceTheMonthCardDetailResponse>(this, GetServiceTheMonthCardDetailResponse.class);
        HttpManager.getInstance().sendRequest(this, param, task);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        requestDetail();
    }

    /**
     * 上拉更多
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        requestDetail();
    }

    @Override
    public void onHttpFail(int errorCode, int requestId, String errorMsg) {
        // A failed load-more steps pageNo back so that the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (requestId == 948 && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        super.onHttpFail(errorCode, requestId, errorMsg);
    }

    @Override
    public void onHttpSuc(int errorCode, int requestId, Object obj) {
        super.onHttpSuc(errorCode, requestId, obj);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 948:
                detailResponse = (GetServiceTheMonthCardDetailResponse) obj;
                // On a refresh, the old records are cleared and the adapter is told at once, so
                // the list empties even if the new page has no data.
                if (pageNo <= 1) {
                    records.clear();
                    recordAdapter.notifyDataSetChanged();
                }
                // An empty page only stops load-more. A cleared first page has already been
                // pushed to the adapter above.
                if (detailResponse.getResult().getData() == null || detailResponse.getResult().getData().isEmpty()) {
                    refreshLayout.setNoMore();
                } else {
                    records.addAll(detailResponse.getResult().getData());
                    recordAdapter.notifyDataSetChanged();
                    LogUtils.log("当月详细消费记录", detailResponse.toString());
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void setRefreshEmptyView(ListView listView) {
        // The AdapterView shows this view only when the adapter is empty; hiding it here keeps it
        // out of sight until the first data change.
        listView.setEmptyView(this.findViewById(android.R.id.empty));
        listView.getEmptyView().setVisibility(View.GONE);
    }
}
