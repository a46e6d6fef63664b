/*
 * Shows a paged list of parcel records fetched from the server, with pull-to-refresh and
 * load-more. onRefresh, onResume and onLoadMore set page and then call requestExpress, and the
 * HTTP callbacks route request id 1027 into handleResponse. handleResponse turns each record into
 * a row map in data, which ExpressAdapter shows, mapping the numeric status to a label and a
 * colour. The shared page field decides whether a response replaces the list or is appended to it.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.ExpressResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <物流列表>
 */
public class ExpressActivityTest extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener {
    /**
     * Row maps with keys "name", "time" and "status", kept in the same order as expresses; this
     * same list instance is the adapter's backing data.
     */
    private List<Map<String, String>> data;
    private SimpleAdapter adapter;
    private List<ExpressResponse.Result.Express> expresses = new ArrayList<ExpressResponse.Result.Express>();

    /**
     * Page numbers start at 1; page 1 or below means the next response replaces the list instead
     * of extending it.
     */
    private int page = 1;

    private void handleResponse(ExpressResponse response) {
        // A first-page response clears both lists, so a refresh never shows stale rows above new
        // ones.
        if (page <= 1) {
            data.clear();
            expresses.clear();
        }
        expresses.addAll(response.getResult().getExpress());
        // A page of fewer than 20 records is taken as the last one, so load-more is switched off;
        // for example 13 records on page 2 ends paging.
        if(response.getResult().getExpress().size() < 20)
            refreshLayout.setNoMore();
        for(ExpressResponse.Result.Express express : response.getResult().getExpress()){
            String time_stamp = "寄件时间: ";
            // Statuses 0 to 4 get an arrival-time prefix and statuses 5 and up a send-time prefix;
            // status 3 gives "抵达时间: " plus the time.
            if(express.status < 5) {
                time_stamp = "抵达时间: ";
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("time", time_stamp + express.time);
            // Status is stored as a string because SimpleAdapter maps take strings; getView parses
            // it back to an int to choose the label.
            map.put("status", "" + express.status);
            map.put("name", express.exp_company + ": " + express.bill_no);
            data.add(map);
        }
    }

    private ListView listView;          //<物流列表>

    private RefreshLayout refreshLayout;    //自定义下拉刷新布局

    /**
     * 初始化自定义视图
     */
    private void initViews() {
        data = new ArrayList<>();
        // This replaces the list created at the field, so expresses starts empty once the views
        // are set up.
        expresses = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listView);
        adapter = new ExpressAdapter(this, data, R.layout.adp_item_home_visitor, new String[]{"name", "time", "status"}, new int[]{R.id.tvName, R.id.tvTime, R.id.tvStatus});

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The list is given an empty-state hint for when no parcels come back.
        setRefreshEmptyView(listView, R.string.hint_empty_express);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
    }


    @Override
    public void onRefresh() {
        // A pull-down always goes back to the first page, so the reply replaces every row.
        page = 1;
        requestExpress();
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request, so the reply is appended by handleResponse.
        page += 1;
        requestExpress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_test);
        setTitle(getString(R.string.express_activity_title));
        setRightBtnText("");
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Every return to the screen resets the refresh layout and reloads page 1, so a load-more
        // turned off earlier is reset.
        refreshLayout.reset();
        requestExpress();
    }

    class ExpressAdapter extends SimpleAdapter{

        public ExpressAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = (TextView)view.findViewById(R.id.tvStatus);
            // The status string is parsed from the outer data list at this position; values 0 to 9
            // have labels and colours, and any other number falls to the default case.
            switch(Integer.parseInt(data.get(position).get("status"))){
                case 0:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("代收登记");
                    break;
                case 1:
                    textView.setTextColor(getResources().getColor(R.color.F6));
                    textView.setText("代收确认");
                    break;
                case 2:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("业主签收");
                    break;
                case 3:
                    textView.setTextColor(getResources().getColor(R.color.J1));
                    textView.setText("业主拒收");
                    break;
                case 4:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("退回快递公司");
                    break;
                case 5:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("代发登记");
                    break;
                case 6:
                    textView.setTextColor(getResources().getColor(R.color.F6));
                    textView.setText("代发确认");
                    break;
                case 7:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("快递公司取走");
                    break;
                case 8:
                    textView.setTextColor(getResources().getColor(R.color.J1));
                    textView.setText("快递公司拒收");
                    break;
                case 9:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("业主取回");
                    break;
                default:
                    textView.setTextColor(getResources().getColor(R.color.T2));
                    textView.setText("未知状态");
                    break;
            }

            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }




    /**
     * 请求快递列表
     */
    private void requestExpress() {
        // The anonymous request fills in its endpoint path in onInitApi rather than through a
        // setter.
        ApiRequest request = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/users/me/express";
            }
        };
        // Id 1027 is the key that onHttpSuc and onHttpFail switch on to tell this request's
        // replies apart.
        request.setRequestId(1027);
        request.setPage(page);
        request.addHeader("Authorization",getHeaderToken());
        HttpCallback<ExpressResponse> callback = new HttpCallback<ExpressResponse>(ExpressActivityTest.this, ExpressResponse.class);
        HttpManager.getInstance().sendRequest(this,request,callback);
    }




    @Override
    public void onHttpFail(int code, int requestId, String message) {
        // The refresh and load spinners stop on failure too, so they never spin after an error.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        ErrorResponse errorResponse = parsErrorResponse(message);
        // An error body that parses to null ends handling here, so the base class never sees it.
        if (errorResponse == null) {
            return;
        }
        switch (requestId) {
            case 1027:
                // For this request, error code 2 means no more pages: paging stops without passing
                // the error on.
                if (errorResponse.getCode() == 2) {
                    refreshLayout.setNoMore();
                    return;
                }
                break;
            default:
                break;
        }
        // Any other error, or any other request id, goes to the base class handling.
        super.onHttpFail(code, requestId, message);
    }

    /**
     * Response Callback
     */
    @Override
    public void onHttpSuc(int code, int requestId, Object object) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 1027:
                handleResponse((ExpressResponse) object);
                // The adapter is told to redraw only after handleResponse has finished updating
                // data.
                adapter.notifyDataSetChanged();
                return;
            default:
                break;
        }
    }


}
