/*
 * Runs the form for registering a new decoration task: the user picks a house, a part with tags,
 * and start and end times, enters a contact name and phone number, and ticks an agreement box.
 * Each change re-subscribes validObservable with validSubscriber. That stream combines one-shot
 * checks of every field and enables or greys out the submit menu text. Part and house choices come
 * back through onActivityResult, and times come back through onDateSet. An optional TaskBean
 * passed under "data" pre-fills the form. submitTask re-checks the fields, posts them to
 * createDecorationTask, opens the detail screen for the returned id, posts RefreshDecoration and
 * finishes.
 */
package com.aldemex.activity.module.user.decoration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;
import com.aldemex.activity.model.oldResponse.DecorationDetailResponse;
import com.aldemex.activity.module.community.widget.timepicker.AldemexTimePickerDialog;
import com.aldemex.activity.module.user.model.RefreshDecoration;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.ReUseSubscriber;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Reachable through this router path; it implements OnDateSetListener so the shared time picker
 * reports each chosen time back to onDateSet here.
 */
@Route(path = "/app/DecorationApplyActivity")
public class DecorationApplyActivity extends BaseCoordinatorLayoutActivity implements OnDateSetListener {
    public CommonMenuItem houseItem;
    public CommonMenuItem partItem;
    public CommonMenuItem endTimeItem;
    public CommonMenuItem startTimeItem;
    public EditText phoneEdit;
    public EditText contactEdit;
    public AldemexTimePickerDialog timePickerDialog;
    public ReUseSubscriber<Boolean> validSubscriber;
    public Observable<Boolean> validObservable;
    /**
     * 0 and Long.MAX_VALUE mark an unchosen start and end. onDateSet compares new picks against
     * them, so an unset bound never blocks the other one, and submitTask refuses either value.
     */
    public long startTime = 0, endTime = Long.MAX_VALUE;
    /**
     * Set by onClick just before the shared picker opens, so onDateSet knows which bound the
     * chosen time belongs to.
     */
    public int pickType = 1;//1--startTime,2--endTime
    /**
     * Sent as the server "content" field in the form type#tags#extra; for example, type "A", tags
     * ["x","y"] and extra "z" give "A#x,y#z".
     */
    public String content;
    public ArrayList<String> partTags = new ArrayList<String>();
    public String partType;
    public String partExtra;
    /**
     * Optional task passed in to pre-fill the form; when it is null, initData leaves every field
     * at its placeholder.
     */
    public DecorationDetailResponse.TaskBean task;
    /**
     * Required by submitTask in addition to the visible house name; it is set from the prefilled
     * task or from the house picker result.
     */
    public String houseCode;
    public LinearLayout container;
    public SecretCheckBoxView secretView;
    /**
     * Read inside the zip combiner at each emission, so every validation pass uses the current
     * state of the agreement box.
     */
    public boolean secretChecked = false;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The task arrives as a Serializable under the "data" key; a missing entry leaves task
        // null.
        task = (DecorationDetailResponse.TaskBean) extras.getSerializable("data");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_decoration_apply;
    }

    @Override
    public CharSequence getTopTitle() {
        return "新装修登记";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle arg0) {
        houseItem = (CommonMenuItem) findViewById(R.id.select_house_item);
        partItem = (CommonMenuItem) findViewById(R.id.select_part_item);
        endTimeItem = (CommonMenuItem) findViewById(R.id.select_end_item);
        startTimeItem = (CommonMenuItem) findViewById(R.id.select_start_item);
        phoneEdit = (EditText) findViewById(R.id.contact_phone_et);
        contactEdit = (EditText) findViewById(R.id.contact_et);
        container = (LinearLayout) findViewById(R.id.container);
        secretView = findViewById(R.id.secret_view);
        // Accepts a phone number of at least 11 characters that StrUtil.isValidPhone allows.
        // submitTask then rejects any length other than 11, so only exactly 11 characters get
        // through.
        showRightTvMenu("提交", (v) -> {
            if (!TextUtils.isEmpty(phoneEdit.getText().toString()) && phoneEdit.getText().toString().length() >= 11 && StrUtil.isValidPhone(phoneEdit.getText().toString())) {
                submitTask();
            } else {
                showWarningView("电话包含非法字母或者非法格式");
            }
        });
        // Submit starts disabled and greyed out; only a validSubscriber pass that sees every check
        // true enables it.
        mRightMenuTv.setClickable(false);
        mRightMenuTv.setTextColor(getResources().getColor(R.color.V4_F3));
        // The agreement box is not one of the zipped sources, so its new state is stored and
        // validation is rerun by hand.
        secretView.setOnCheckListener((buttonView, isChecked) -> {
            secretChecked = isChecked;
            mRxManager.subscribe(validObservable, validSubscriber);
        });

        SecretCheckBoxView.Companion.setAgreementsDefault(this, secretView, "https://pms.example/authorize-renovation.html");

        startTimeItem.setOnClickListener(this::onClick);
        endTimeItem.setOnClickListener(this::onClick);
        partItem.setOnClickListener(this::onClick);
        houseItem.setOnClickListener(this::onClick);
        // The back arrow asks for confirmation; only the confirm button finishes the screen, and
        // cancel keeps the entered data.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showParamDialog(new DialogUtil.Param(DecorationApplyActivity.this)
                        .withMessage("放弃编辑内容")
                        .withCancelText("取消")
                        .withConfirmText("放弃")
                        .withCallback(new DialogUtil.Callback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(String data) {
                                finish();
                            }
                        }));
            }
        });
        mRightMenuTv.setTextColor(getResources().getColor(R.color.V4_F3));
        // Order matters: setupValidation must build validObservable and validSubscriber before
        // initData calls contactEdit.setText, because that call fires the text watcher, which
        // subscribes them.
        initView();
        initTimePicker();
        setupValidation();
        initData();
    }

    /**
     * Splits the task content on '#' and then splits the tags on ','. For example, "A#x,y#z" gives
     * partType "A", partTags [x, y] and partExtra "z". Tags are appended to the existing list.
     * contactEdit.setText runs last, so the validation pass it triggers already sees the house,
     * part and time items filled.
     */
    private void initData() {
        if (task != null) {
            String temp = task.getProject().getName() + task.getHouse().getName();
            houseItem.setRightTextName(temp);
            String[] arr = task.getContent().split("[#]");
            if (arr != null && arr.length > 0) {
                partType = arr[0];
                partItem.setRightTextName(arr[0]);
                if (arr.length > 1) {
                    String[] tempArr = arr[1].split("[,]");
                    for (int i = 0; i < tempArr.length; i++) {
                        partTags.add(tempArr[i]);
                    }
                }
                if (arr.length > 2) {
                    partExtra = arr[2];
                }
            }
            startTimeItem.setRightTextName(TimeUtil.formatMillis(task.getAppointment_start_time(), "yyyy.MM.dd"));
            endTimeItem.setRightTextName(TimeUtil.formatMillis(task.getAppointmentEndTime(), "yyyy.MM.dd"));
            startTime = task.getAppointment_start_time();
            endTime = task.getAppointmentEndTime();
            houseCode = task.getHouse().getCode();
            content = task.getContent();
            contactEdit.setText(task.getContact());
        }
    }

    /**
     * Adjusts the text layout of the house and part items and right-aligns their values, since
     * these two show picked names rather than fixed dates.
     */
    private void initView() {
        houseItem.updateTextLayout(true);
        houseItem.getRightTv().setGravity(Gravity.RIGHT);
        partItem.updateTextLayout(true);
        partItem.getRightTv().setGravity(Gravity.RIGHT);
    }

    /**
     * Shared by the contact and phone fields; after every edit it reruns the full validation.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mRxManager.subscribe(validObservable, validSubscriber);
        }
    };

    /**
     * Observable.just emits once and completes, so each subscription reads the field's text at
     * that moment. Re-subscribing is the only way a new value gets checked.
     */
    public final Observable<Boolean> textNotEmpty(final EditText editText) {
        Function function = new Function<EditText, Boolean>() {
            @Override
            public Boolean apply(EditText item) {
                return !TextUtils.isEmpty(editText.getText().toString());
            }
        };
        return Observable.just(editText).map(function);
    }

    /**
     * An item counts as filled unless its right text is empty or still shows one of the two
     * placeholder texts, "请设置" or "请选择".
     */
    public final Observable<Boolean> menuItemFilled(final CommonMenuItem item) {
        return Observable.just(item).map((item1) -> {
            String value = item1.getRightTv().getText().toString();
            return !(TextUtils.isEmpty(value) || "请设置".equals(value) || "请选择".equals(value));
        });
    }


    /**
     * Only future times are accepted. A start must not be later than endTime, and an end must not
     * be earlier than startTime. While endTime is still Long.MAX_VALUE, any future start passes.
     * If the end is at T and a start after T is picked, a toast appears and startTime stays
     * unchanged.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (System.currentTimeMillis() - millseconds < 0) {
            switch (pickType) {
                case 1:
                    if (millseconds <= endTime) {
                        startTime = millseconds;
                        updateItemTime(startTimeItem, millseconds);
                    } else {
                        ToastUtils.getInstance().showText("开始时间需小于结束时间");
                    }
                    break;
                case 2:
                    if (startTime <= millseconds) {
                        endTime = millseconds;
                        updateItemTime(endTimeItem, millseconds);
                    } else {
                        ToastUtils.getInstance().showText("结束时间需大于开始时间");
                    }
                    break;
                default:
                    break;
            }
        } else {
            showToast("请选择晚于当前的时间");
            // A past time clears the bound being picked back to its sentinel and placeholder.
            // Because updateItemTime is not called on this path, validation is rerun explicitly.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (pickType) {
                        case 1:
                            startTime = 0;
                            startTimeItem.setRightTextName("请选择");
                            break;
                        case 2:
                            endTime = Long.MAX_VALUE;
                            endTimeItem.setRightTextName("请选择");
                            break;
                    }
                    mRxManager.subscribe(validObservable, validSubscriber);
                }
            });
        }

    }

    /**
     * zip pairs the single emission of each of the six sources, so every subscription yields
     * exactly one boolean. That boolean ANDs the six checks with secretChecked. The sources do not
     * watch the views, which is why every change path re-subscribes.
     */
    public final void setupValidation() {
        contactEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        validObservable = Observable
                .zip(textNotEmpty(contactEdit),
                        textNotEmpty(phoneEdit),
                        menuItemFilled(startTimeItem),
                        menuItemFilled(endTimeItem),
                        menuItemFilled(partItem),
                        menuItemFilled(houseItem),
                        (contact, phone, startTime, endTime, part, house) -> (contact && phone && startTime && endTime && part && house && secretChecked));

        // This one instance is passed to every mRxManager.subscribe call. onNext makes the submit
        // text clickable in V4_Z1 when all checks pass, and otherwise disables it in V4_F3.
        validSubscriber = new ReUseSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean isValid) {
                if (isValid) {
                    mRightMenuTv.setClickable(true);
                    mRightMenuTv.setTextColor(getResources().getColor(R.color.V4_Z1));
                } else {
                    mRightMenuTv.setClickable(false);
                    mRightMenuTv.setTextColor(getResources().getColor(R.color.V4_F3));
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };

    }

    /**
     * Builds one picker for both time items, offering year, month, day and hour without minutes
     * over 365 * 2 = 730 days. Choices are delivered to this activity's onDateSet.
     */
    public final void initTimePicker() {
        timePickerDialog = new AldemexTimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY_HOUR)
                .setTitle("")
                .setToolbarColor(getResources().getColor(R.color.V4_F6))
                .setTextSize(14)
                .setSelectedTextSize(16)
                .setShowDayMinute(false)
                .setDayCount(365 * 2)
                .setSelectedTextColor(getResources().getColor(R.color.V4_F1))
                .setTextColor(getResources().getColor(R.color.V4_F2))
                .setOnDateSetListener(this).build();
    }

    /**
     * Checks run in this order: name and phone present, house chosen with a houseCode, part
     * chosen, both times set with start not after end, and phone exactly 11 characters. The first
     * failure shows its warning and returns without sending anything.
     */
    public final void submitTask() {
        if (!TextUtils.isEmpty(phoneEdit.getText()) && !TextUtils.isEmpty(contactEdit.getText().toString())) {
            if (!TextUtils.isEmpty(houseItem.getRightText()) && !houseItem.getRightText().equals("请选择") && !TextUtils.isEmpty(houseCode)) {
                if (!TextUtils.isEmpty(partItem.getRightText()) && !partItem.getRightText().equals("请选择")) {
                    // A zero start or a Long.MAX_VALUE end means that time was never picked or was
                    // cleared by onDateSet.
                    if (startTime != 0 && endTime != Long.MAX_VALUE && startTime <= endTime) {
                        if (!TextUtils.isEmpty(phoneEdit.getText()) && phoneEdit.getText().length() != 11) {
                            showWarningView("联系手机号必须为11位");
                            return;
                        }
                        UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
                        Map<String, Object> map = new HashMap<>();
                        map.put("content", content);
                        map.put("appointment_start_time", startTime);
                        map.put("appointment_end_time", endTime);
                        map.put("mobile", phoneEdit.getText().toString());
                        map.put("contact", contactEdit.getText().toString());
                        map.put("house_code", houseCode);
                        // Title and images are always sent as empty strings from this screen.
                        map.put("title", "");
                        map.put("images", "");
                        // The request goes through mRxManager with a RxSubscriber tied to this
                        // activity and the container layout, and getLoadType returns 1.
                        mRxManager.subscribe(service.createDecorationTask(map), new RxSubscriber<HttpResultNew<JsonObject>>(this, container) {
                            @Override
                            public void onSuccess(HttpResultNew<JsonObject> httpResultNew) {
                                ToastUtils.getInstance().showText("装修任务已成功创建");
                                try {
                                    // If the response data has no usable "id", the exception is
                                    // printed and the screen stays open without navigating or
                                    // posting the event.
                                    int id = httpResultNew.getData().get("id").getAsInt();
                                    Intent intent = new Intent(DecorationApplyActivity.this, DecorationApplyDetailActivity.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                    // The new id is posted on the default EventBus before this
                                    // screen finishes, so the detail screen is already started
                                    // when the event goes out.
                                    EventBus.getDefault().post(new RefreshDecoration(id));
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFail(Throwable e) {

                            }

                            @Override
                            public int getLoadType() {
                                return 1;
                            }
                        });
                    } else {
                        showWarningView("请填写正确的开始时间和结束时间");
                    }
                } else {
                    showWarningView("请选择装修部位");
                }

            } else {
                showWarningView("请选择装修房屋");
            }
        } else {
            showWarningView("请填写姓名和联系方式");
        }
    }

    /**
     * Shows only the date part as yyyy.MM.dd, so the chosen hour is kept in the field but not
     * displayed, then reruns validation.
     */
    public final void updateItemTime(CommonMenuItem commonMenuItem, long time) {
        commonMenuItem.setRightTextName(TimeUtil.formatMillis(time, "yyyy.MM.dd"));
        mRxManager.subscribe(validObservable, validSubscriber);
    }

    /**
     * Both time items reuse the same dialog and tag, so pickType is the only thing that tells them
     * apart. The part picker receives the current type, tags and extra so it can show earlier
     * choices.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_start_item:
                pickType = 1;
                timePickerDialog.show(getSupportFragmentManager(), "year_month_day_hour");
                break;

            case R.id.select_end_item:
                pickType = 2;
                timePickerDialog.show(getSupportFragmentManager(), "year_month_day_hour");
                break;

            case R.id.select_part_item:
                DecorationTagActivity.launch(this, partType, partTags, partExtra);
                break;

            case R.id.select_house_item:
                DecorationSelectHouseActivity.start(this);
                break;

        }
    }

    /**
     * Both results are handled only under DecorationTagActivity.requestCode. A result code of 1
     * carries a part choice, and 2 carries a house choice in "data" (name) and "id" (code); other
     * result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DecorationTagActivity.requestCode) {
            switch (resultCode) {
                case 1:
                    partType = data.getStringExtra("type");
                    // The returned tag list replaces partTags, and the loop joins it with commas.
                    // For example, [x, y] becomes "x,y", while an empty list gives "" and content
                    // like "A##z".
                    partTags = data.getStringArrayListExtra("tags");
                    partExtra = data.getStringExtra("extra");
                    if (!TextUtils.isEmpty(partType)) {
                        partItem.setRightTextName(partType);
                    } else {
                        partItem.setRightTextName("请选择");
                    }
                    String tagStr = "";
                    for (int i = 0; i < partTags.size(); i++) {
                        tagStr = tagStr + partTags.get(i);
                        if (i < partTags.size() - 1) {
                            tagStr = tagStr + ",";
                        }
                    }
                    content = partType + "#" + tagStr + "#" + partExtra;
                    mRxManager.subscribe(validObservable, validSubscriber);
                    break;
                case 2:
                    String houseNameStr = data.getStringExtra("data");
                    houseCode = data.getStringExtra("id");
                    if (!TextUtils.isEmpty(houseNameStr)) {
                        houseItem.setRightTextName(houseNameStr);
                    } else {
                        // An empty returned name puts the placeholder back, so menuItemFilled
                        // treats the house as unchosen on the next validation.
                        houseItem.setRightTextName("请选择");
                    }
                    mRxManager.subscribe(validObservable, validSubscriber);
                    break;
            }
        }
    }
}
