package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.databinding.IntegralLayoutBinding;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PointData;
import com.aldemex.libvanke.data.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The member points row of the pay screens: when checked, the server works out how many points
 * the pay amount (cents) may use and what they take off (nf/v3/taurus/cal); the host activity, an
 * OnPointChangeListener, hears the result, or null when unchecked or when the server says no.
 */
public class IntegralLayout extends LinearLayout {

    private final IntegralLayoutBinding binding;
    private int payAmount;
    private PointData pointData;
    private Disposable request;

    public IntegralLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = IntegralLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                calculate();
            } else {
                if (request != null) {
                    request.dispose();
                }
                update(null);
            }
        });
    }

    /** The amount to pay in cents; a checked row is worked out again for it. */
    public void setPayAmount(int cents) {
        this.payAmount = cents;
        if (binding.checkBox.isChecked()) {
            calculate();
        }
    }

    public void setChecked(boolean checked) {
        binding.checkBox.setChecked(checked);
    }

    /** Unchecks the row and forgets the points worked out. */
    public void reset() {
        binding.checkBox.setChecked(false);
        update(null);
    }

    /** The points in use, or null when the row is not checked. */
    public PointData getPointData() {
        return binding.checkBox.isChecked() ? pointData : null;
    }

    private void calculate() {
        if (request != null) {
            request.dispose();
        }
        request = HttpManager.getInstance().createService(PropertyApiService.class)
                .calAmount(payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.isSuccess() && result.getData() != null) {
                        update(result.getData());
                    } else {
                        binding.checkBox.setChecked(false);
                    }
                }, error -> binding.checkBox.setChecked(false));
    }

    private void update(PointData data) {
        pointData = data;
        binding.contentTv.setText(data == null ? ""
                : "使用" + data.point + "积分，抵扣¥" + DigitalUtil.longCentsToYuan(data.discountAmount));
        if (getContext() instanceof OnPointChangeListener) {
            ((OnPointChangeListener) getContext()).onMemberPointChange(getPointData());
        }
    }

    public interface OnPointChangeListener {
        void onMemberPointChange(PointData pointData);
    }
}
