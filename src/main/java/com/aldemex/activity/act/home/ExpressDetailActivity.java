/*
 * Shows one parcel's pickup detail, fetched by id from ExpressApiService. The id arrives as the
 * "id" extra, put there by start or by routing; initData binds the views and then reads it, and
 * only a non-empty id triggers the request. A response with code 0 fills the text fields and
 * enables the timeline link only when logistics traces exist; a failed request disables that link.
 */
package com.aldemex.activity.act.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ExpressApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.response.ExpressDetailResponse;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.io.Serializable;

@Route(path = "/app/ExpressDetailActivity")
public class ExpressDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.llWhole)
    LinearLayout llWhole;
    @BindView(R.id.tvPickCode)
    TextView tvPickCode;
    @BindView(R.id.tvPickUpStatus)
    TextView tvPickUpStatus;
    @BindView(R.id.tvShipperCompany)
    TextView tvShipperCompany;
    @BindView(R.id.tvLogisticCode)
    TextView tvLogisticCode;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.rlPickUpTime)
    RelativeLayout rlPickUpTime;
    @BindView(R.id.tvPickUpTime)
    TextView tvPickUpTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPickUpPosition)
    TextView tvPickUpPosition;
    @BindView(R.id.tvTimeline)
    TextView tvTimeline;

    /**
     * An empty string means no parcel; loadFromIntent rewrites it from the Intent whatever
     * injection set.
     */
    @Autowired
    public String parceId = "";
    /**
     * Created when the activity object is constructed, before initData runs.
     */
    ExpressApiService apiService = HttpManager.getInstance().create(ExpressApiService.class);

    /**
     * The "id" key here must match the key read by loadFromIntent and by the injector.
     */
    public static void start(Context context,String id){
        Intent intent = new Intent(context,ExpressDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
    @Override
    public CharSequence getToolbarTitle() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Binding must come first, because the response callbacks write to the bound views.
        ButterKnife.bind(this);
        loadFromIntent();
    }

    private void loadFromIntent(){
        Intent intent = getIntent();
        // getStringExtra returns null if the Intent carries no extras or no "id", which is
        // treated as the empty default.
        String id = intent.getStringExtra("id");
        parceId = id != null ? id : "";
        // With no id no request is made, and the views keep their layout contents.
        if (parceId.equals("")) {
            return;
        } else {
            loadExpressDetail(parceId);
        }
    }

    private void loadExpressDetail(String id){
        SubscribeHelper.subscribe(apiService.getExpressDetail(id),new RxSubscriber(this) {
            @Override
            public void onSuccess(Object result) {
                handleResponse((HttpResult<ExpressDetailResponse>) result);
            }

            protected void handleResponse(final HttpResult<ExpressDetailResponse> result){
                // Only code 0 is shown; any other code leaves the views untouched.
                if(result.getCode()==0) {
                   showDetail(result);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Disables the timeline view; the other fields keep their layout contents.
                ExpressDetailActivity.this.tvTimeline.setEnabled(false);
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return llWhole;
    }

    private void showDetail(final HttpResult<ExpressDetailResponse> result){
        // Any exception while filling the fields, such as a null data or detail object, is printed
        // and stops the remaining fields; the timeline check below still runs.
        try {
            tvPickCode.setText(result.getData().getDetail().getPickupCode());
            int status = result.getData().getDetail().getStatus();
            // Status 2 gets the picked-up text and colour V4_F2; any other value gets the
            // not-picked-up text and V4_F13.
            String s = status == 2 ? "已取件" : "未取件";
            tvPickUpStatus.setText(s);
            if(status==2) {
                tvPickUpStatus.setTextColor(getResources().getColor(R.color.V4_F2));
            }else{
                tvPickUpStatus.setTextColor(getResources().getColor(R.color.V4_F13));
            }
            tvShipperCompany.setText(result.getData().getDetail().getShipperCompany());
            tvLogisticCode.setText(result.getData().getDetail().getLogisticCode());
            tvCreateTime.setText(TimeUtil.formatTime(result.getData().getDetail().getCreateTime(),"yyyy-MM-dd HH:mm"));
            // The pickup time row is made visible and filled only for status 2; otherwise its
            // layout visibility stays as it is.
            if (status==2){
                rlPickUpTime.setVisibility(View.VISIBLE);
                tvPickUpTime.setText(TimeUtil.formatTime(result.getData().getDetail().getPickupTime(),"yyyy-MM-dd HH:mm"));
            }
            tvPickUpPosition.setText(result.getData().getDetail().getPosition());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The chained null checks are needed because the try block above may have stopped on a
        // null; the link becomes clickable only for a non-null, non-empty traces list.
        if(result!=null&&result.getData()!=null&&result.getData().getLogisticsInfo()!=null&&result.getData().getLogisticsInfo().getTraces()!=null&&result.getData().getLogisticsInfo().getTraces().size()!=0){
            tvTimeline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the same check at click time; the else branch puts the view into the
                    // same disabled state as the no-traces case.
                    if(result!=null&&result.getData()!=null&&
                            result.getData().getLogisticsInfo()!=null&&
                            result.getData().getLogisticsInfo().getTraces()!=null&&
                            result.getData().getLogisticsInfo().getTraces().size()!=0) {

                        Bundle bundle = new Bundle();
                        // The traces list must implement Serializable at runtime, or this cast
                        // throws when the link is clicked.
                        bundle.putSerializable("logisticsInfo", (Serializable) result.getData().getLogisticsInfo().getTraces());
                        launchActivity(ExpressTimeLineActivity.class, bundle);
                    }else {
                        tvTimeline.setEnabled(false);
                        tvTimeline.setText("暂无物流信息");
                        tvTimeline.setTextColor(getResources().getColor(R.color.V4_F2));
                    }
                }
            });
        }else{
            // No traces: the link is disabled and shows the fallback text in colour V4_F2.
            tvTimeline.setEnabled(false);
            tvTimeline.setText("暂无物流信息");
            tvTimeline.setTextColor(getResources().getColor(R.color.V4_F2));
        }
    }

}
