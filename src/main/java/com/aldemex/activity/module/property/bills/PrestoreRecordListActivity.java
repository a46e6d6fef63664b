/*
 * Shows the prepayment account's transaction history as a paged list with pull-to-refresh and
 * load-more. initViewsAndEvents builds the row adapter, wires both gestures to requestRecords,
 * then fetches page 1. requestRecords queries getAccountBills for one page and passes a successful
 * body to applyRecordData, which hands the rows, the total count and a page size of 20 to the base
 * class's updatePageData. pageIndex is shared by the load-more listener, the refresh listener and
 * the failure rollback.
 */
package com.aldemex.activity.module.property.bills;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

public class PrestoreRecordListActivity extends BaseCoordinatorLayoutActivity {


    public RecyclerView recyclerView;

    public QuickAdapter<PrestoreResponse.PrepaymentBillsBean> adapter;
    /**
     * Load-more pre-increments this before requesting; a failed load-more steps it back again.
     */
    public int pageIndex = 1;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "预存明细";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setPadding(DisplayUtil.dpToPx(this,20.0F),0,0,0);

        recyclerView.addItemDecoration(ItemDecorationUtil.createDefaultDivider(this));

        adapter = new QuickAdapter<PrestoreResponse.PrepaymentBillsBean>(R.layout.prestore_bill_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, PrestoreResponse.PrepaymentBillsBean item) {

                helper.setText(R.id.name_tv, item.trade_desc);
                helper.setText(R.id.time_tv, TimeUtil.formatMillis(item.created, "MM/dd HH:mm:ss"));

                // Only strictly positive amounts get the "+ " prefix and the income colour. Zero
                // falls into the else branch and shows as "- ". The else branch formats the
                // absolute value, so -1500 and 1500 both pass 1500 to intCentsToYuan and differ
                // only in prefix and colour.
                if(item.trade_amount > 0){
                    helper.setText(R.id.amount_tv,"+ "+getString(R.string.price_of, DigitalUtil.intCentsToYuan(item.trade_amount)));
                    helper.setTextColor(R.id.amount_tv, ContextCompat.getColor(PrestoreRecordListActivity.this,R.color.V4_Z1));
                }else {
                    helper.setText(R.id.amount_tv,"- "+getString(R.string.price_of, DigitalUtil.intCentsToYuan(Math.abs(item.trade_amount))));
                    helper.setTextColor(R.id.amount_tv, ContextCompat.getColor(PrestoreRecordListActivity.this,R.color.V4_F1));
                }

            }


        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.attachRecyclerView(recyclerView);
        // Because of the pre-increment, the listener requests the page after the last one asked
        // for. From pageIndex 1, the first load-more fetches page 2 and leaves pageIndex at 2.
        adapter.setLoadMoreListenerFor(() -> requestRecords(++pageIndex, 2), recyclerView);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh resets paging before fetching page 1, so the next load-more continues from
            // page 2.
            pageIndex = 1;
            requestRecords(1, 2);
        });
        // The first load passes load type 0, while refresh and load-more pass 2. The value only
        // reaches RxSubscriber through getLoadType.
        requestRecords(pageIndex, 0);

    }


    private void requestRecords(int currentPage, int tag) {
        PropertyApiService service = HttpManager.getInstance().createService(PropertyApiService.class);

        // currentPage is captured by the callbacks, so they know which page this response belongs
        // to even if pageIndex has moved on since the request.
        mRxManager.add(service.getAccountBills(HttpUtil.buildPageParams(currentPage)), new RxSubscriber<HttpResultNew< PrestoreResponse.PrestoreRecordData>>(this) {

            @Override
            public void onSuccess(HttpResultNew<PrestoreResponse.PrestoreRecordData> response) {
                if (response.getData() != null) {
                    applyRecordData(response.getData(), currentPage);
                }
            }

            @Override
            public int getLoadType() {
                return tag;
            }

            @Override
            public void onFail(Throwable e) {
                // The rollback happens only for a load-more page that is still the latest
                // requested. Example: load-more raised pageIndex to 3 and page 3 fails, so
                // pageIndex returns to 2 and the next load-more asks for 3 again. If a refresh
                // reset pageIndex to 1 meanwhile, the stale page-3 failure leaves it alone. A
                // page-1 failure never changes it.
                if (currentPage > 1 && currentPage == pageIndex) {
                    pageIndex--;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.finishRefresh();
                adapter.completeLoadMore();
            }
        });
    }

    public final void applyRecordData(PrestoreResponse.PrestoreRecordData recordData, int page) {
        // recordData.pagination must be non-null here, since its total_count is read alongside the
        // rows and the page number.
        updatePageData(mRefreshLayout, adapter, recordData.prepayment_bills, recordData.pagination.total_count, 20, page);
    }

}
