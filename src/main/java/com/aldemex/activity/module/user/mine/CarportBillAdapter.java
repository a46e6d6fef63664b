/*
 * Binds each bill item into carport_bills_item with its cycle and formatted amount. It also
 * exposes the base adapter's attach, load-more and paging calls under public names, so callers
 * drive paging through setPageData and the three load-more state methods.
 */
package com.aldemex.activity.module.user.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The carport's bills, one row per billing month with its amount, loaded a year at a time. */
public class CarportBillAdapter extends QuickAdapter<PropertyBillResponse.BillListItem> {

    public CarportBillAdapter() {
        super(R.layout.carport_bills_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyBillResponse.BillListItem item) {
        // Hidden on every bind, so recycled rows never show the label or check box.
        helper.setGone(R.id.label_tv, true);
        helper.setGone(R.id.check_box, true);
        helper.setText(R.id.time_tv, item.billing_cycle_id);
        // should_pay_amount fills the price_of string resource.
        helper.setText(R.id.amount_tv, getContext().getString(R.string.price_of, item.should_pay_amount));
    }

    /**
     * Must be called before load-more is used, since the listener is tied to a RecyclerView.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        attachRecyclerView(recyclerView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        setLoadMoreListenerFor(listener, recyclerView);
    }

    /** The first page replaces the rows, a later one adds to them. */
    public void setPageData(List<PropertyBillResponse.BillListItem> list, int page) {
        // A null list on page 0 still goes to setList. On later pages a null list is skipped and
        // the rows stay as they are.
        if (page == 0) {
            setList(list);
        } else if (list != null) {
            addData(list);
        }
    }

    /**
     * Call after a successful later page so the adapter can request the next one.
     */
    public void finishLoadMore() {
        completeLoadMore();
    }

    public void loadMoreFail(boolean show) {
        failLoadMore();
    }

    /**
     * Signals that there are no more pages, so load-more stops firing.
     */
    public void loadMoreEnd() {
        endLoadMore();
    }
}
