/*
 * Shows the user's prepaid property-fee account. Setup wires the recharge button, a top-right link
 * to the prepayment records list and an inflated bottom bar, then fetches the account over the
 * network. A successful response is shown by showAccount, which also keeps the account so the
 * recharge button can pass it on. The screen is bound to EventBus and fetches the account again
 * whenever a PrestoreRefreshEvent arrives.
 */
package com.aldemex.activity.module.property.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.module.property.EvaluationDialogManager;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import org.greenrobot.eventbus.Subscribe;

public class PropertyPrestoreActivity extends BaseCoordinatorLayoutActivity {


    public TextView amountTv;
    public TextView houseTv;

    /**
     * Null until the first successful load; goToRecharge checks it, so a tap on recharge before
     * then does nothing.
     */
    public PrestoreResponse.PrepayAccount prepayAccount;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_prestore;
    }

    @Override
    public CharSequence getTopTitle() {
        return "物业费预存款";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        amountTv = findViewById(R.id.amount_tv);
        houseTv = findViewById(R.id.house_tv);

        findViewById(R.id.recharge_btn).setOnClickListener(v -> {goToRecharge();});

        showRightTvMenu("预存明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(PrestoreRecordListActivity.class);
            }
        });
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_F1));

        addPrepayBottomLayout();
        loadPrepayAccount();
    }

    private void addPrepayBottomLayout() {
        View view = LayoutInflater.from(this).inflate(R.layout.property_prestore_bottom_layout, mContentLayout, false);
        // Index 1 makes the bottom layout the second child of the content layout, after the child
        // at index 0, instead of appending it at the end.
        mContentLayout.addView(view, 1);
        view.findViewById(R.id.account_book_tv).setOnClickListener(v -> readyGo(PropertyPrepayActivity.class));
    }

    public final void loadPrepayAccount() {
        PropertyApiService service = HttpManager.getInstance().create(PropertyApiService.class);
        // Failures are ignored, so the views keep whatever text they already had.
        mRxManager.subscribe(service.getPrepayAccount(), new RxSubscriber<HttpResultNew<PrestoreResponse.PrepayAccountData>>(this) {
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResultNew<PrestoreResponse.PrepayAccountData> data) {
                // A response with null data leaves both the views and prepayAccount unchanged.
                if (data.getData() != null)
                    showAccount(data.getData().prepayment_account);
            }
        });
    }

    public final void showAccount(PrestoreResponse.PrepayAccount prepayAccount) {
        this.prepayAccount = prepayAccount;

        // The amount is cast to int and handed to intCentsToYuan, so the server value is treated
        // as a count of cents.
        amountTv.setText(DigitalUtil.intCentsToYuan((int) prepayAccount.amount));
        // Project name and house name are joined with no separator after the label.
        houseTv.setText("预缴房屋:" + prepayAccount.project_name + prepayAccount.house_name);
    }

    private void goToRecharge() {
        if (prepayAccount == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The whole account object goes under the key "data", which is the only extra given to the
        // recharge screen.
        bundle.putSerializable("data", prepayAccount);
        readyGo(PrestoreRechargeActivity.class, bundle);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void onEvent(CommonEvent.PrestoreRefreshEvent event) {
        loadPrepayAccount();
        EvaluationDialogManager.requestFmEvaluation(mRxManager, this);
    }

}
