/*
 * Shows the prepaid balance of the main house. initViewsAndEvents inflates the bottom button,
 * shows 0.00 and calls loadPaymentScheme. The scheme request then hands the response through
 * forwardBalance to bindBalance, which fills the total and the list of balance accounts. Pressing
 * 我要预存 passes the whole balance response to PrepayRechargeActivity. A PrestoreRefreshEvent from
 * EventBus triggers an evaluation request.
 */
package com.aldemex.activity.module.property.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.EvaluationDialogManager;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import org.greenrobot.eventbus.Subscribe;

/**
 * Property account balance
 * 预缴费
 */
public class PropertyPrepayActivity extends BaseCoordinatorLayoutActivity implements View.OnClickListener {
    public TextView amountText;
    public TextView houseText;
    public ScrollListView listView;
    public Button payButton;
    public PropertyBalanceResponse balanceResponse;

    /**
     * A static pass-through that lets the request callback reach bindBalance on the given
     * activity.
     */
    public static void forwardBalance(PropertyPrepayActivity activity,
                               PropertyBalanceResponse propertyBillResponse) {
        activity.bindBalance(propertyBillResponse);
    }

    /**
     * Must run before bindBalance, which enables or disables payButton. It reuses the bills bottom
     * bar with the pre-pay button hidden and the pay button relabelled.
     */
    private void addBottomButton(){
        View bottomLayout = LayoutInflater.from(this).inflate(R.layout.property_bills_bottom_layout,mContentLayout,false);
        mContentLayout.addView(bottomLayout,1);
        bottomLayout.findViewById(R.id.pre_pay_btn).setVisibility(View.GONE);
        payButton  = bottomLayout.findViewById(R.id.pay_btn);
        payButton.setText("我要预存");
        payButton.setOnClickListener(this);
    }

    public final void loadPaymentScheme(){
        PropertyApiService service = HttpManager.getInstance().createService(PropertyApiService.class);
        String projectCode = ZZEContext.getInstance().getProjectCode();
        String houseCode = ZZEContext.getInstance().getHouseCode();
        // Queries the scheme for the current project and house codes with type 1. A failure or
        // null data leaves the amount at 0.00 and the list unset.
        mRxManager.subscribe(service.getPaymentSchemeV3(projectCode,houseCode,1),
                new RxSubscriber<HttpResultNew<PropertyBalanceResponse>>(this) {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(HttpResultNew<PropertyBalanceResponse> result) {
                        if(result.getData() != null){
                            forwardBalance(PropertyPrepayActivity.this,result.getData());
                        }
                    }
        });
    }

    /**
     * Keeps the response for onClick and shows sum_balance formatted as an amount. The list shows
     * only each account's acct_balance_name.
     */
    public final void bindBalance(PropertyBalanceResponse response){
        balanceResponse = response;
        amountText.setText(DigitalUtil.formatStringAmount(response.sum_balance));

        BaseAdapter adapter =
                new CommonAdapter<PropertyBalanceResponse.BalanceListItem>(PropertyPrepayActivity.this,
                        R.layout.common_list_item_layout,response.balance_list) {
                    @Override
                    public void convert(ViewHolder holder, PropertyBalanceResponse.BalanceListItem o, int position) {
                        holder.setText(R.id.name_tv,o.acct_balance_name);
                    }
                };
        listView.setAdapter(adapter);

        // An empty balance list shows the no-data placeholder and disables the button, so no
        // recharge can start.
        if(adapter.isEmpty()){
            showEmpty(getString(R.string.no_data),0,"",null);
        }
        payButton.setEnabled(!adapter.isEmpty());
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_prepay;
    }

    @Override
    public View getLoadingTargetView() {
        return listView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "账本预存余额";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        amountText = findViewById(R.id.amount_tv);
        houseText = findViewById(R.id.house_tv);
        listView = findViewById(R.id.list_view);
        addBottomButton();

        // Without a main house the label still shows, followed by an empty name.
        String val = ZZEContext.getInstance().getMainHouse() != null ?
                ZZEContext.getInstance().getMainHouse().getReadableHouseName() : "";
        val = "预缴房屋:" + val;
        houseText.setText(val);
        amountText.setText("0.00");
        loadPaymentScheme();
    }

    /**
     * onEvent below is an EventBus subscriber, and returning true asks for this activity to be
     * bound to the bus.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_btn:
                // balanceResponse stays null until bindBalance runs, so a tap before the response
                // arrives does nothing.
                if(balanceResponse == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // The full response, with every balance item, is handed on as a Serializable.
                bundle.putSerializable("data",balanceResponse);
                readyGo(PrepayRechargeActivity.class,bundle);
                break;
        }

    }

    /**
     * The event itself is unused; it only triggers a new evaluation request through mRxManager.
     */
    @Subscribe()
    public void onEvent(CommonEvent.PrestoreRefreshEvent e){
        EvaluationDialogManager.requestFmEvaluation(mRxManager,this);
    }
}
