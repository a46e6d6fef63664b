/*
 * Runs one keyword search for either masters ("SC00") or businesses, chosen by the extras it was
 * started with. onCreate reads the extras, builds both adapters and the click listener, and then
 * dispatches a single query source. The source is built with this activity's handler and a tag,
 * and the activity shows a loading dialog until a result arrives. The public show and toast
 * methods close that dialog and switch between the result list and the no-result text. A tapped
 * row opens the detail screen that matches its adapter, passing that row's id.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.SearchBusinessAdapter;
import com.fenvotra.adapter.SearchMasterAdapter;
import com.fenvotra.comm.threads.QueryBusinessListSource;
import com.fenvotra.comm.threads.QueryMasterListSource;
import com.fenvotra.handler.BusinessSearchHandler;
import com.fenvotra.model.common.BusinessListBean;
import com.fenvotra.model.common.MasterListBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryBusinessListReq;
import com.fenvotra.model.http.QueryBusinessListRsp;
import com.fenvotra.model.http.QueryMasterListReq;
import com.fenvotra.model.http.QueryMasterListRsp;

import java.util.List;

public class BusinessSearchResultActivity extends BaseActivity {

    private ListView resultList;
    private TextView noResultTV;
    /**
     * Tags passed to the query sources along with the handler; the two values differ so the
     * business and master requests carry distinct tags.
     */
    private final int BS_LIST = 66;
    private final int SC_LIST = 55;
    private BusinessSearchHandler handler;
    private String type;
    private String keyword;
    private SearchBusinessAdapter bsAdapter;
    private SearchMasterAdapter scAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search_result);

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with both "type" and "keyword" set, as BusinessSearchActivity does.
        type = getIntent().getExtras().getString("type");
        keyword = getIntent().getExtras().getString("keyword");

        initView();
        initData();
    }

    private void initView() {
        noResultTV = (TextView)findViewById(R.id.tv_no_result);
        bsAdapter = new SearchBusinessAdapter(this);
        scAdapter = new SearchMasterAdapter(this);
        resultList = (ListView)findViewById(R.id.lv_list);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Row clicks are routed on "BS", while initData routes on "SC00". The adapter read
                // here must be the one attached by the matching show method.
                if(type.equals("BS")) {
                    BusinessListBean bean = bsAdapter.getItem(position);
                    Intent intent = new Intent(BusinessSearchResultActivity.this, BusinessDetailActivity_E.class);
                    intent.putExtra("serviceId", bean.getServiceId());
                    startActivity(intent);
                }
                else {
                    MasterListBean bean = scAdapter.getItem(position);
                    Intent intent = new Intent(BusinessSearchResultActivity.this, CommunityMasterDetailActivity.class);
                    intent.putExtra("itemId", bean.getItemId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        handler = new BusinessSearchHandler(this);
        // "SC00" queries the master list and every other type queries the business list. Both
        // requests are built with the user id, the keyword and fixed paging arguments.
        if(type.equals("SC00")) {
            QueryMasterListReq req = new QueryMasterListReq(getUserID(), 
                    keyword, "", 1, 0, 0, 20, 1);
            QueryMasterListSource mSource = new QueryMasterListSource(req, handler,
                    SC_LIST);
            FenvotraApp.Instance().dispatch(mSource);
        }
        else {
            QueryBusinessListReq req = new QueryBusinessListReq(getUserID(), 
                    keyword, "BS", "", 0, 1, 20, 1);
            QueryBusinessListSource mSource = new QueryBusinessListSource(req, handler,
                    BS_LIST);
            FenvotraApp.Instance().dispatch(mSource);
        }
        // The dialog is opened after dispatch, and each of the four result and error callbacks
        // closes it.
        loadingDialog.showDialog();
    }

    /**
     * An adapter is attached to the list only when data arrives. With a null or empty list the
     * no-result text is shown, and the list view keeps whatever adapter it had before.
     */
    public void showBsSearchResult(QueryBusinessListRsp mRsp) {
        loadingDialog.closeDialog();
        if (mRsp.getData() != null && mRsp.getData().size() > 0) {
            List<BusinessListBean> business = mRsp.getData();
            this.resultList.setAdapter(bsAdapter);
            bsAdapter.setData(business);
            setVisibility(true);
        } else {
            setVisibility(false);
        }
    }

    /**
     * Mirror of showBsSearchResult for the master list, attaching scAdapter instead of bsAdapter.
     */
    public void showScSearchResult(QueryMasterListRsp mRsp) {
        loadingDialog.closeDialog();
        if (mRsp.getData() != null && mRsp.getData().size() > 0) {
            List<MasterListBean> master = mRsp.getData();
            this.resultList.setAdapter(scAdapter);
            scAdapter.setData(master);
            setVisibility(true);
        } else {
            setVisibility(false);
        }
    }

    /**
     * Exactly one of the two views is visible: true shows the list, false shows the no-result
     * text.
     */
    private void setVisibility(boolean showData) {
        if(showData) {
            noResultTV.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
        else {
            noResultTV.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        }
    }

    /**
     * Generic failure with no response body: closes the dialog, shows the empty state and a fixed
     * error toast.
     */
    public void toastWrongMsg() {
        loadingDialog.closeDialog();
        setVisibility(false);
        Toast.makeText(BusinessSearchResultActivity.this, "搜索失败！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Failure with a response: the toast appends the describe text taken from the response head.
     */
    public void toastWrongMsg(BaseRspModel rsp) {
        loadingDialog.closeDialog();
        setVisibility(false);
        Toast.makeText(BusinessSearchResultActivity.this, "搜索失败："+
                rsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
                .show();
    }

    public void onBackClick(View v) {
        finish();
    }
}
