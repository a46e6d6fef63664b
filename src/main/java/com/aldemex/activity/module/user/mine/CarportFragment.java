/*
 * Takes one carport from the fragment arguments in onCreate. In initViewsAndEvents it binds the
 * views, shows the project and parking name, wires the bill button and calls reloadBill.
 * reloadBill queries the bill total for this carport, sums the charges in cents and shows a status
 * and a yuan amount. The order matters: reloadBill returns early until amountTv is bound, and each
 * step is skipped while carportData is null.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.property.bills.PropertyBillHelper;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.HashMap;
import java.util.Map;

/**
 * One carport on CarActivity: its name and the sum of its unpaid bills; the button opens the
 * carport's unpaid bills.
 */
public class CarportFragment extends BaseCommonFragment {
    public CarResponse.CarportData carportData;
    public TextView carportNameTv;
    public TextView statusTv;
    public TextView amountTv;
    public TextView actionBtn;

    /**
     * The carport is stored in the arguments Bundle rather than a field, so it comes back when the
     * system recreates the fragment.
     */
    public static CarportFragment newInstance(CarResponse.CarportData carportData) {
        CarportFragment fragment = new CarportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("carport_data", carportData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments carportData stays null, so no views are filled and no bill request is
        // made.
        if (getArguments() != null) {
            carportData = (CarResponse.CarportData) getArguments().getSerializable("carport_data");
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_carport;
    }

    @Override
    public View getLoadingTargetView() {
        // Returns null before the view exists, and the loading indicator then has no target view.
        return getView() == null ? null : getView().findViewById(R.id.info_layout);
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        // Returning here leaves every view field null. Later reloadBill calls then return at once
        // because amountTv is null.
        if (view == null || carportData == null) {
            return;
        }
        carportNameTv = view.findViewById(R.id.carport_name_tv);
        statusTv = view.findViewById(R.id.status_tv);
        amountTv = view.findViewById(R.id.amount_tv);
        actionBtn = view.findViewById(R.id.action_btn);
        carportNameTv.setText(carportData.project_name + " " + carportData.parking_name);
        actionBtn.setText(R.string.carport_bill);
        actionBtn.setOnClickListener(v -> CarportUnpaidBillActivity.launch(getActivity(), carportData.project_name,
                carportData.project_code, carportData.parking_code, carportData.parking_name, null, 1));
        reloadBill();
    }

    /**
     * Null when no carport was passed in.
     */
    public String getParkingCode() {
        return carportData == null ? null : carportData.parking_code;
    }

    /**
     * Asks for the carport's bill total (the same query as the unpaid-bill screen) and shows the
     * unpaid sum.
     */
    public void reloadBill() {
        if (carportData == null || amountTv == null) {
            return;
        }
        Map<String, Object> queries = new HashMap<>();
        queries.put("project_code", carportData.project_code);
        // The carport's parking_code is sent as serv_code.
        queries.put("serv_code", carportData.parking_code);
        queries.put("qry_type", "2");
        queries.put("qry_charge_type", "0");
        queries.put("bill_end_month", PropertyBillHelper.addYearsToMonth("", 1));
        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
        // The subscriber is built with this fragment.
        mRxManager.add(apiService.getBillTotal(queries), new RxSubscriber<HttpResultNew<BillResponse>>(this) {
            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResultNew<BillResponse> result) {
                // Stays 0 when the data or billList is null, which shows 已缴清 and ¥ for 0 cents.
                int totalCent = 0;
                if (result.getData() != null && result.getData().billList != null) {
                    totalCent = PropertyBillHelper.sumCharge(result.getData().billList);
                }
                // Only a positive sum counts as owed. For example, a sum of 12345 cents shows 待缴费,
                // while 0 shows 已缴清.
                statusTv.setText(totalCent > 0 ? "待缴费" : "已缴清");
                // Math.max clamps a negative sum, so a sum of -500 cents is shown as 0 cents.
                amountTv.setText("¥" + DigitalUtil.intCentsToYuan(Math.max(totalCent, 0)));
            }

            @Override
            public void onFail(Throwable e) {
                // Only the status changes here, so amountTv keeps whatever text it had before.
                statusTv.setText("账单加载失败");
            }
        });
    }
}
