/*
 * Shows one bill entry as a row with a check box, a name, a total price and a nested list of cost
 * rows, indented 45 dp from the left. Callers clear a reused row with resetViews and fill it with
 * setData, which picks either a single-cost layout with the list hidden or a multi-cost layout
 * whose list is bound by an adapter. The showState flag is read by that adapter each time a cost
 * row is bound, so a change made through setShowState reaches rows already shown only after
 * applyShowState.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.libvanke.adapter.QuickAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

public class BillExpandChildView extends LinearLayout {
    private CheckBox checkBox;
    private TextView nameText;
    private TextView priceText;
    private LinearLayoutForListView listView;

    /**
     * Read inside the cost adapter's convert at bind time, not when setData runs; by default the
     * payment status labels are shown.
     */
    private boolean showState = true;

    public BillExpandChildView(Context context) {
        super(context);

        initViews(context);
    }

    public BillExpandChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BillExpandChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context) {
        setOrientation(VERTICAL);
        // This 45 dp left indent is set before inflation; adjustPadding later zeroes it and moves
        // a 10 dp indent onto the cost list instead.
        setPadding(DisplayUtil.dip2px(context, 45), 0, 0, 0);
        // Inflates into this view as parent, so the lookups below must come after this call or
        // they return null.
        inflate(context, R.layout.bill_expand_child_view, this);

        checkBox = (CheckBox) findViewById(R.id.child_check_box);
        nameText = (TextView) findViewById(R.id.name_tv);
        priceText = (TextView) findViewById(R.id.price_tv);
        listView = (LinearLayoutForListView) findViewById(R.id.list_view);
    }

    /** Applies the show-state to the cost rows already bound (their status labels). */
    public void applyShowState() {
        if (listView.getAdapter() != null) {
            // Passes the list its own adapter again so the cost rows are bound anew and convert
            // reads the current showState; nothing happens before setData has attached an adapter.
            listView.setAdapter(listView.getAdapter());
        }
    }

    /** Clears what a previous bill left in a recycled row: texts, the hidden list, its rows. */
    public void resetViews() {
        nameText.setText("");
        priceText.setText("");
        // Visibility is restored because the single-cost branch of setData hides the list, and
        // rows are removed so no stale costs show before the next setData.
        listView.setVisibility(VISIBLE);
        listView.removeAllViews();
    }

    public void hideCheckBox() {
        checkBox.setVisibility(View.GONE);
    }

    public void adjustPadding() {
        // Drops the 45 dp row indent from initViews and indents only the cost list, by 10 dp.
        setPadding(0, 0, 0, 0);
        listView.setPadding(DisplayUtil.dip2px(getContext(), 10), 0, 0, 0);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setData(GetServicePropertyBillResponse.Result.BIS data) {
        // A null bill leaves every view as it was, so clearing a reused row depends on resetViews.
        if (data != null) {
            priceText.setText(data.getTotalExpenses());
            // A non-empty order_id selects the single-cost layout: the name comes from the first
            // cost and the nested list stays hidden.
            if (MoneyUtils.isNotEmpty(data.order_id)) {
                nameText.setText(getFirstCostName(data));
                listView.setVisibility(GONE);
            } else {
                // Without an order_id the row uses a fixed property-fee title and lists every cost
                // below it.
                nameText.setText("物业服务费");
                listView.setVisibility(VISIBLE);
                QuickAdapter costAdapter = new QuickAdapter<GetServicePropertyBillResponse.Result.BIS.Cost>(getContext(),
                        R.layout.bill_expand_list_cost_item, data.getCosts()) {
                    @Override
                    protected void convert(ViewHolder holder, GetServicePropertyBillResponse.Result.BIS.Cost item, int idx) {
                        holder.setText(R.id.name_tv, item.getExpenseName());
                        holder.setText(R.id.price_tv, item.getExpenses());
                        int status = item.getStatus();
                        // A positive status shows the fully paid label; otherwise a non-empty paid
                        // amount is shown, e.g. paid "50" gives a label containing 50元; in every
                        // other case, and when showState is off, the label is blanked so a reused
                        // cost row drops old text.
                        if (showState) {
                            if (status > 0) {
                                holder.setText(R.id.status_tv, "(已缴纳)");
                            } else {
                                if (MoneyUtils.isNotEmpty(item.getPaid())) {
                                    holder.setText(R.id.status_tv, "(已缴纳" + item.getPaid() + "元)");
                                } else {
                                    holder.setText(R.id.status_tv, "");
                                }
                            }
                        } else {
                            holder.setText(R.id.status_tv, "");
                        }
                    }
                };
                listView.setAdapter(costAdapter);
            }
        }
    }


    /**
     * Returns an empty string for a null or empty cost list, so the name is cleared rather than
     * left stale.
     */
    private String getFirstCostName(GetServicePropertyBillResponse.Result.BIS data) {
        if (data != null && data.getCosts() != null && !data.getCosts().isEmpty()) {
            return data.getCosts().get(0).getExpenseName();
        }
        return "";
    }
}
