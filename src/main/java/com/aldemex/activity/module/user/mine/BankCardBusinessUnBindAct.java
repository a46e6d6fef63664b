/*
 * Shows the unbind screen for a bank card. initViewsAndEvents looks up the status, time and
 * card-number views and the unbind button, and each tap on the button builds a new confirmation
 * dialog through DialogUtil and shows it.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;

/**
 * <p>银行卡解绑</p>
 */
@Route(path = "/app/BankCardBusinessUnBindAct")
public class BankCardBusinessUnBindAct extends BaseCoordinatorLayoutActivity {

    public TextView statusTv;
    public TextView timeTv;
    public TextView carNumberTv;
    public Button unbindBtn;
    /**
     * Starts empty and nothing in this class assigns it, so the dialog message inserts an empty
     * string at this point.
     */
    public String usageName = "";
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_bank_card_business_unbind;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.my_bank_cards);
    }


    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        statusTv = findViewById(R.id.status_tv);
        timeTv = findViewById(R.id.time_tv);
        carNumberTv = findViewById(R.id.car_number_tv);
        unbindBtn = findViewById(R.id.unbind_btn);
        // Each tap builds and shows a new dialog, since showUnbindDialog creates a new Param on
        // every call.
        unbindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnbindDialog();
            }
        });

    }

    /**
     * <p>创建解绑提示窗口</p>
     */
    public final void showUnbindDialog() {
        // Param carries the callbacks; the title, message and button texts are set on it before
        // showParamDialog is called.
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm(String input) {
            }
        });

        param.withTitle("解绑银行卡");
        // The literal \n breaks the message onto a second line at that point.
        param.withMessage("解绑后使用" + usageName + "时需要重新绑\n卡，确认解绑吗？");

        param.withConfirmText(getString(R.string.sure_unbind));
        param.withCancelText(getString(R.string.cancel));

        DialogUtil.showParamDialog(param);
    }
}
