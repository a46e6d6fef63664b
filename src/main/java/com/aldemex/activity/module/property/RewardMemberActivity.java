/*
 * Lets the user send a money reward to one service team member, then hands the created order to
 * the payment screen. getBundleExtras stores the member from the "data" extra, and
 * initViewsAndEvents reads its nickname and avatar, so the extra must be delivered first. Typing
 * in the amount field turns the reward button on or off. A click runs the checks in onRewardClick,
 * then a confirm dialog, then submitReward, which posts the order and opens PayActivity with the
 * order number. A result for request code 1001 with a pay result of 0 opens RewardSuccessActivity
 * with the typed amount and closes this screen.
 */
package com.aldemex.activity.module.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.AppModel;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.ImageLoader2;
import com.aldemex.activity.utils.KeyboardUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.activity.widget.view.AmountInputFilter;
import com.aldemex.activity.widget.view.CircleImageView;
import com.aldemex.activity.widget.view.ConfirmDialog;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse2;

import java.math.BigDecimal;
import java.util.HashMap;

@NBSInstrumented
public class RewardMemberActivity extends BaseActivity3 implements TraceFieldInterface {
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.count_edit)
    EditText mCountEdit;
    @BindView(R.id.message_edit)
    EditText mMessageEdit;
    @BindView(R.id.reward_tv)
    TextView mRewardTv;
    /**
     * Null until getBundleExtras runs. It is read when the views are set up, when the confirm text
     * is built and when the order is sent.
     */
    GetServiceTeamResponse.Result member;
    /**
     * Worked out once when the activity object is built, so a later change to the configured cap
     * does not reach a screen that is already open. The same value fills the tip text and the
     * limit check in onRewardClick.
     */
    BigDecimal maxReward = MoneyUtils.toBigDecimal(AppModel.getInstance().getRewardMax());

    @Override
    protected void initViewsAndEvents() {
        showRightTvMenu(R.string.reward_history, R.color.greyishBrown, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewUtils.launch(RewardMemberActivity.this, RewardHistoryAct.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mNameTv.setText("赞赏" + member.getNickname());
        mTipTv.setText(getString(R.string.reward_tips_of, maxReward));
        // The tip is filled with the cap but hidden. INVISIBLE keeps its space in the layout, so
        // the fields below do not move.
        mTipTv.setVisibility(View.INVISIBLE);
        mMessageEdit.setHint(AppModel.getInstance().getRewardHint());
        // setFilters replaces the whole filter array, so any filter set for this field in the
        // layout is dropped.
        mCountEdit.setFilters(new InputFilter[]{new AmountInputFilter()});
        mCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletes included, so clearing the field turns the button
                // off again.
                updateRewardButton();
            }
        });
        mMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImageLoader2.load(member.getAvatar_url(), mHeadImg);
    }

    /**
     * Changes both the enabled flag and the background, so the button's look always matches
     * whether it can be clicked.
     */
    private void setRewardEnabled(boolean enabled) {
        mRewardTv.setEnabled(enabled);
        mRewardTv.setBackgroundResource(enabled ? R.drawable.bg_white_white : R.drawable.bg_white_half);
    }

    /**
     * Only checks that the text is not empty. Input such as "0" still turns the button on, and
     * real validation waits for onRewardClick.
     */
    private boolean hasRewardCount() {
        return !TextUtils.isEmpty(mCountEdit.getEditableText().toString());
    }

    private void updateRewardButton() {
        setRewardEnabled(hasRewardCount());
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the key is missing, member stays null. If the value has another type, the cast
        // throws.
        member = (GetServiceTeamResponse.Result) extras.getSerializable("data");
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.activity_reward_member;
    }

    @OnClick(R.id.reward_tv)
    void onRewardClick() {
        // compareTo ignores scale and only a result above zero fails, so an input of "200" passes
        // against a cap of 200.00.
        if (MoneyUtils.toBigDecimal(mCountEdit.getEditableText().toString()).compareTo(maxReward) > 0) {
            showToast(getString(R.string.reward_tips_of, maxReward));
        } else if (!MoneyUtils.isValidAmount(mCountEdit.getEditableText().toString())) {
            showToast("请输入有效金额");
        } else {
            String message = mMessageEdit.getEditableText().toString();
            if (TextUtils.isEmpty(message)) {
                showToast("请填写赞赏理由");
            } else if (message.length() < 10 || message.length() > 40) {
                showToast("赞赏理由为10-40字");
            } else {
                showConfirmDialog();
            }
        }
    }

    /**
     * Cancel does nothing and leaves the form as it was. Confirm ignores the string the dialog
     * returns and only sends the order.
     */
    private void showConfirmDialog() {
        ConfirmDialog.show(this, "确认赞赏", buildConfirmMessage(), 8, getString(R.string.confirm), getString(R.string.cancel), new ConfirmDialog.InputCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String data) {
                submitReward();
            }
        });
    }

    /**
     * The configured text is used as a format pattern, with the nickname as its argument. A
     * pattern with no specifier comes back unchanged. Any exception, such as a bad pattern or null
     * text, returns the raw text instead.
     */
    private String buildConfirmMessage() {
        String message = AppModel.getInstance().getRewardMsg();
        try {
            message = String.format(message, member.getNickname());
        } catch (Exception e) {
            // keep the unformatted message
        }
        return message;
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentLayout;
    }

    /**
     * The payer house and project come from the user's main house and project. The amount is
     * normalised with formatAmount before it is sent.
     */
    private void submitReward() {
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("source_account_house", UserModel.getInstance().getMainHouse().getCode());
        map.put("source_account_remark", mMessageEdit.getText().toString());
        map.put("project_code", UserModel.getInstance().getMainProjectCode());
        map.put("business_type", "BU6-02");
        map.put("target_account_type", "norronex");
        map.put("target_account_id", String.valueOf(member.getId()));
        map.put("amount", MoneyUtils.formatAmount(mCountEdit.getText().toString()));
        // The request runs through mRxManager with load type 1. A success is passed to
        // handleOrderResponse.
        mRxManager.subscribe(apiService.createRewardOrder(map), new ApiCallback(this) {
            @Override
            protected void onSuccess(Object response) {
                handleOrderResponse((ApiResponse2) response);
            }

            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onFail(Throwable e) {

            }

            // A response with no data does nothing and shows no message. When data is present, it
            // must contain "order_no".
            protected void handleOrderResponse(ApiResponse2<JsonObject> response) {
                JsonObject orderObj = response.getData();
                if (orderObj != null) {
                    String orderNo = orderObj.get("order_no").getAsString();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra", orderNo);
                    // The payment screen gets the raw typed text, not the formatted amount that
                    // was sent with the order, along with the fixed type 3 and the order number
                    // under "extra".
                    PayActivity.start(RewardMemberActivity.this, mCountEdit.getText().toString(), 3, bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int resultCode2 = data.getIntExtra("data", 0);
                switch (resultCode2) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("data", mCountEdit.getText().toString());
                        readyGo(RewardSuccessActivity.class, bundle);
                        // Finishing here means back from the success screen does not return to the
                        // filled-in form.
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling closes the screen.
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
