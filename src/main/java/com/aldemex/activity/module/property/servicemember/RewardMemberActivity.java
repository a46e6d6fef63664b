/*
 * Collects a reward for one service staff member and hands it off to payment. The amount comes
 * from one of six preset boxes or is typed in, and a comment is required. The box listeners and
 * the amount field's focus listener keep the presets and the typed field mutually exclusive, and
 * selectedAmount holds the chosen preset's text. On submit, onClick prefers a non-zero typed
 * amount over the preset, checks it against 2000, requires a comment, and calls createRewardOrder,
 * whose success opens PayActivity with the order number. When payment returns success,
 * onActivityResult posts a StaffMemberEvent, opens RewardSuccessActivity with the amount text and
 * closes this screen.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ScrollActivityUtil;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 赞赏服务人员界面
 */
public class RewardMemberActivity extends BaseCommonActivity implements View.OnClickListener, IInteractorView {

    /**
     * Parsed amount chosen in onClick and sent as the order's amount; 0 means neither source gave
     * a value.
     */
    public long amount;
    public RelativeLayout rootLayout;
    public RelativeLayout wholeLayout;
    public RelativeLayout closeOutLayout;
    public ImageButton closeButton;
    public TextView questionText;
    public TextView nameText;
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox6_6;
    public CheckBox checkBox8_8;
    public CheckBox checkBox10;
    public CheckBox checkBox20;
    public LinearLayout editLayout;
    public EditText moneyEdit;
    public TextView unitText;
    public EditText commentEdit;
    public Button submitButton;
    public StringBuffer buffer;
    public ServiceTeamAndCommentBean targetBean;
    public String nickname;
    /**
     * Holds the checked preset's text, "0" while the typed field has focus, or null once a box is
     * unchecked; it is parsed only on submit.
     */
    public String selectedAmount;
    public String inputAmount;
    /**
     * Presets in the order added by initCheckBoxes. updateSelectedAmount maps the list index to an
     * amount, so the list and the switch must keep the same order.
     */
    public List<CompoundButton> checkBoxes;
    /**
     * Text form of the chosen amount, set together with amount in onClick. It is passed to
     * PayActivity and later to RewardSuccessActivity.
     */
    public String amountText;
    /**
     * Comment captured on submit; it is sent with the order and reused in the StaffMemberEvent
     * after payment.
     */
    public String comment;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_reward_member_popuwin;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // If the "data" extra is absent, targetBean is null and initViewsAndEvents stops before
        // any setup.
        targetBean = (ServiceTeamAndCommentBean) bundle.getSerializable("data");
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the exit animation after super.finish gives every close path here the same
        // slide-out, including the outside-tap layouts and the close after payment.
        overridePendingTransition(R.anim.push_in, R.anim.push_out);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) findViewById(R.id.root_rl);
        wholeLayout = (RelativeLayout) findViewById(R.id.whole_rl);
        closeOutLayout = (RelativeLayout) findViewById(R.id.close_out_rl);
        closeButton = (ImageButton) findViewById(R.id.close_image_btn);
        questionText = (TextView) findViewById(R.id.question_tv);
        nameText = (TextView) findViewById(R.id.name_tv);
        //1,2,6.6,8.8,10,20
        checkBox1 = (CheckBox) findViewById(R.id.cb_1);
        checkBox2 = (CheckBox) findViewById(R.id.cb_2);
        checkBox6_6 = (CheckBox) findViewById(R.id.cb_6_6);
        checkBox8_8 = (CheckBox) findViewById(R.id.cb_8_8);
        checkBox10 = (CheckBox) findViewById(R.id.cb_10);
        checkBox20 = (CheckBox) findViewById(R.id.cb_20);

        editLayout = (LinearLayout) findViewById(R.id.edit_ll);
        moneyEdit = (EditText) findViewById(R.id.input_money_et);
        unitText = (TextView) findViewById(R.id.unit_tv);
        commentEdit = (EditText) findViewById(R.id.comment_et);
        submitButton = (Button) findViewById(R.id.btn);

        buffer = new StringBuffer();

        checkBoxes = new ArrayList<>();

        // Without a target there is no name, id or count to reward, so the screen gets no
        // listeners, presets or text watchers.
        if (isTargetMissing())
            return;
        initName();
        initClickListeners();
        initCheckBoxes();
        initScroll();
        initTextWatchers();

    }

    @Override
    public View getLoadingTargetView() {
        return wholeLayout;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    private boolean isTargetMissing() {
        return targetBean == null;
    }

    private void initName() {
        nickname = targetBean.getNickname();
        String nameString = "赞赏" + nickname;
        nameText.setText(nameString);
    }

    private void initClickListeners() {
        rootLayout.setOnClickListener(this);
        wholeLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeOutLayout.setOnClickListener(this);
        questionText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Enlarges the question text's touch area by 30 dp on each side through its parent's
        // TouchDelegate.
        expandTouchArea(questionText, DisplayUtil.dp2px(this, 30.0F));
    }

    private void initScroll() {
        ScrollActivityUtil.keepViewVisible(rootLayout, submitButton);
    }

    private void initCheckBoxes() {
        //1,2,6.6,8.8,10,20
        checkBoxes.add(checkBox1);
        checkBoxes.add(checkBox2);
        checkBoxes.add(checkBox6_6);
        checkBoxes.add(checkBox8_8);
        checkBoxes.add(checkBox10);
        checkBoxes.add(checkBox20);

        // Focusing the custom amount field clears every preset box. Setting selectedAmount to "0"
        // means parseToCents of it gives 0, so the typed value is used.
        moneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editLayout.setBackgroundResource(R.drawable.bg_red_white_big);
                    unitText.setVisibility(View.VISIBLE);
                    // Unchecking fires the listener of each box that was checked with false, which
                    // nulls selectedAmount; that is why "0" is assigned after this call.
                    uncheckOthers(null);
                    selectedAmount = "0";
                }
            }
        });


        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking a box fires this listener with false, which clears the preset amount.
                // A box being checked sets its own amount after uncheckOthers has run.
                if (isChecked) {
                    //取消选择其他的CheckBox
                    uncheckOthers(buttonView);
                    // Emptying and unfocusing the typed field keeps a stale typed value from
                    // overriding this preset in onClick, which prefers a non-zero typed amount.
                    resetInputState();
                    updateSelectedAmount(buttonView, isChecked);
                } else {
                    selectedAmount = null;
                }
            }
        };
        checkBox1.setOnCheckedChangeListener(listener);
        checkBox2.setOnCheckedChangeListener(listener);
        checkBox6_6.setOnCheckedChangeListener(listener);
        checkBox8_8.setOnCheckedChangeListener(listener);
        checkBox10.setOnCheckedChangeListener(listener);
        checkBox20.setOnCheckedChangeListener(listener);
    }

    /**
     * @param string 输入金额
     */
    public final void checkInputAmount(String string) {
        // Only warns while typing; the same limit is checked again in onClick, which is what
        // blocks the order.
        if (DigitalUtil.parseToCents(string) > 2000) {
            ToastUtils.getInstance().show("一次赞赏别超过20元哦~");
        }
    }

    /**
     * @param buttonView 待选定CheckBox
     * @param isChecked  选择状态
     */
    public final void updateSelectedAmount(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Finds the box by identity in checkBoxes; a view that is not in the list leaves
            // selectedAmount unchanged.
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (checkBoxes.get(i) == buttonView) {
                    switch (i) {
                        case 0:
                            selectedAmount = "1";
                            break;
                        case 1:
                            selectedAmount = "2";
                            break;
                        case 2:
                            selectedAmount = "6.6";
                            break;
                        case 3:
                            selectedAmount = "8.8";
                            break;
                        case 4:
                            selectedAmount = "10";
                            break;
                        case 5:
                            selectedAmount = "20";
                            break;
                    }
                }
            }
        }
    }

    /**
     * 取消选定输入框状态
     */
    public final void resetInputState() {
        editLayout.setBackgroundResource(R.drawable.bg_gray_white_big);
        moneyEdit.clearFocus();
        unitText.setVisibility(View.GONE);
        moneyEdit.setText("");
        moneyEdit.setHint("其他金额");
    }

    /**
     * 取消选定选定框状态
     *
     * @param keepSelected 保持选中的CheckBox，为null时全部取消
     */
    public final void uncheckOthers(CompoundButton keepSelected) {
        // With null every box is cleared; otherwise every box except keepSelected is cleared.
        // setChecked(false) triggers the shared listener only for boxes that were checked.
        if (keepSelected == null) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                checkBoxes.get(i).setChecked(false);
            }
        } else {
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (checkBoxes.get(i) != keepSelected) {
                    checkBoxes.get(i).setChecked(false);
                }
            }
        }
    }

    private void initTextWatchers() {
        // Submit starts with the disabled-looking background. The comment watcher only swaps the
        // drawable and clicks are still handled, so onClick itself rejects an empty comment.
        submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_disable_big_conner));
        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_disable_big_conner));
                } else {
                    submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_normal_big_conner));
                }
            }
        });

        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.log("输入金额", editable.toString());
                // Runs on every edit, including the setText("") done by resetInputState.
                checkInputAmount(editable.toString());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the dimmed root or on the close controls dismiss the sheet. wholeLayout is
            // registered but falls to default, so taps on the content do nothing and do not reach
            // the root.
            case R.id.root_rl:
            case R.id.close_image_btn:
            case R.id.close_out_rl:
                finish();

                break;
            case R.id.question_tv:
                RouteDispatch.getInstance().openRouteLegacy(this, "https://support.example/app_support/admire_help");
                break;
            case R.id.btn:
                inputAmount = moneyEdit.getText().toString();

                long inputLong = DigitalUtil.parseToCents(inputAmount);//输入金额
                long selectedLong = DigitalUtil.parseToCents(selectedAmount);//单选金额
                // A typed amount that parses to non-zero wins; otherwise the preset is used. For
                // example, an empty field with the 6.6 box checked gives amount =
                // parseToCents("6.6") and amountText "6.6".
                amount = inputLong == 0 ? selectedLong : inputLong;
                amountText = inputLong == 0 ? selectedAmount : inputAmount;

                comment = commentEdit.getText().toString();
                // Reached when no box is checked and the field is empty or parses to zero.
                if (amount == 0) {
                    showToast("请输入金额");
                    return;
                }
                Logger.log("输入金额" + amount + ",输入评价：" + comment);
                // The checks run in this order: an amount is present, it is at most 2000, and a
                // comment is present. The order is created only when all three pass.
                if (amount <= 2000) {
                    if (TextUtils.isEmpty(comment)) {
                        showToast("请输入赞赏内容");
                    } else {
                        createRewardOrder();
                    }
                } else {
                    ToastUtils.getInstance().show("一次赞赏别超过20元哦~");
                }
                break;
            default:
                break;
        }
    }

    private void createRewardOrder() {
        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
        HashMap<String, Object> paramsMap = new HashMap<>();

        // The payer side comes from the main house code and project code in ZZEContext. The target
        // is the staff member from the intent, with its id sent as a string and amount sent as the
        // long from onClick.
        paramsMap.put("source_account_house", ZZEContext.getInstance().getMainHouse().code);
        paramsMap.put("source_account_remark", comment);
        paramsMap.put("project_code", ZZEContext.getInstance().getProjectCode());
        paramsMap.put("business_type", "BU6-02");
        paramsMap.put("target_account_type", "norronex");
        paramsMap.put("target_account_id", String.valueOf(targetBean.getId()));
        paramsMap.put("amount", amount);
        paramsMap.put("target_account_name", targetBean.getNickname());
        paramsMap.put("rese", targetBean);

        mRxManager.add(apiService.createRewardOrder(paramsMap),
                new RxSubscriber<HttpResultNew<JsonObject>>(this) {

                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(HttpResultNew<JsonObject> jsonObjectHttpResultNew) {
                        JsonObject jsonObject = jsonObjectHttpResultNew.getData();
                        if(jsonObject != null) {
                            // order_no is read from the response data and passed to PayActivity
                            // under the "extra" key, together with amountText.
                            String orderNo = jsonObject.get("order_no").getAsString();
                            Bundle extraData = new Bundle();
                            extraData.putString("extra", orderNo);
                            PayActivity.startPayActivity(RewardMemberActivity.this, amountText, 3, extraData);
                        }
                    }
                });

    }

    /**
     * 添加外围点击扩大区域
     */
    public static void expandTouchArea(final View view, final int expandTouchWidth) {
        // Posting to the parent defers the work until after layout, when getHitRect returns the
        // view's real bounds in the parent's coordinates. A parent holds a single TouchDelegate,
        // so this replaces any delegate it already had.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= expandTouchWidth;
                bounds.bottom += expandTouchWidth;
                bounds.left -= expandTouchWidth;
                bounds.right += expandTouchWidth;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling closes the screen.
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled. getIntExtra defaults to 0, so a RESULT_OK intent without a
        // "data" extra also counts as success.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK && null != data) {
                int result = data.getIntExtra("data", 0);
                if (result == 0) {
                    // The event is posted on the default EventBus before this screen finishes. The
                    // success screen receives amountText under "data", the key
                    // RewardSuccessActivity reads.
                    StaffMemberEvent event = new StaffMemberEvent(2, targetBean.getId(), targetBean.getCount(), comment);
                    EventBus.getDefault().post(event);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", amountText);
                    readyGo(RewardSuccessActivity.class, bundle);
                    finish();
                }
            }
        }
    }

}
