/*
 * A popup screen in which the user praises a staff member (type 0) or criticises one (any other
 * type). The user picks preset tags, types free text, or both. Each tag click updates
 * selectedTags, and refreshSelectedTags then rebuilds selectedTagsText. On submit, joinTags merges
 * that text with the typed text, and submitEvaluation sends it to the up or down endpoint. On
 * success it posts a StaffMemberEvent and closes. getBundleExtras must run before
 * initViewsAndEvents, because the title, the prepay icon and the tag set all read evaluateType.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.ScrollActivityUtil;
import com.aldemex.activity.common.widget.view.flowlayout.FlowLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagAdapter;
import com.aldemex.activity.common.widget.view.flowlayout.TagFlowLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagView;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluateMemberActivity extends BaseCommonActivity implements View.OnClickListener {    //类型 0 赞 1 踩
    /**
     * Every check compares this value with 0, so any value other than 0 is handled as criticism.
     */
    public int evaluateType = 0;
    public String staffId;
    public String staffName;

    public RelativeLayout rootLayout;
    public RelativeLayout smallLayout;
    public RelativeLayout closeButtonLayout;
    public ImageView prepayImage;
    public ImageButton closeButton;
    public TextView nameText;
    public EditText editText;
    public Button submitButton;

    /**
     * Reused for each rebuild of selectedTagsText; its length is reset to zero before every use.
     */
    public StringBuffer tagBuffer;
    /**
     * Stays null until the first tag click. joinTags handles null as empty through
     * TextUtils.isEmpty.
     */
    public String selectedTagsText;
    public List<String> selectedTags;
    public List<String> tagOptions;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        this.evaluateType = extras.getInt("type");
        this.staffId = extras.getString("data");
        this.staffName = extras.getString("name");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_evaluate_member_popuwin;
    }


    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) findViewById(R.id.root_rl);
        smallLayout = (RelativeLayout) findViewById(R.id.small_rl);
        closeButtonLayout = (RelativeLayout) findViewById(R.id.close_btn_out_rl);
        prepayImage = (ImageView) findViewById(R.id.goto_prepay);
        closeButton = (ImageButton) findViewById(R.id.close_image_btn);
        nameText = (TextView) findViewById(R.id.name_tv);
        editText = (EditText) findViewById(R.id.edit_text);
        submitButton = (Button) findViewById(R.id.btn);

        // These must exist before setupTagFlow wires the tag clicks, because the click handler
        // adds to selectedTags and appends to tagBuffer.
        tagBuffer = new StringBuffer();
        selectedTags = new ArrayList<>();

        // bindTextWatcher runs last and sets the button's initial disabled-looking background.
        showTitle();
        bindClickListeners();
        setupTagFlow();
        initScrollHandling();
        bindTextWatcher();
    }

    /**
     * For example, type 0 with the name Li gives 表扬Li, and type 1 gives 批评Li.
     */
    private void showTitle() {
        String title = "";
        if (evaluateType == 0) {
            title += "表扬";
        } else {
            title += "批评";
        }
        title += staffName;
        nameText.setText(title);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        // smallLayout has a listener but no case here. Taps on the card are therefore taken by it
        // and do nothing, while taps on the backdrop root_rl close the popup.
        switch (view.getId()) {
            case R.id.root_rl:
            case R.id.close_btn_out_rl:
            case R.id.close_image_btn:
                finish();
                break;
            case R.id.goto_prepay:
                RouteManager.routeTo(this, "zze://aldemex.com/property/bill/prepay");
                break;
            case R.id.btn:
                // The button background is only cosmetic, and the button stays clickable. The
                // emptiness check below is what actually blocks an empty submission.
                String customStr = editText.getText().toString();
                String content = joinTags(selectedTagsText, customStr);
                // The warning tip depends on the type: it asks for a reason to praise, or for the
                // criticism content.
                if (TextUtils.isEmpty(content)) {
                    String tips = "";
                    if (evaluateType == 0) {
                        tips = "请填写表扬理由";
                    } else {
                        tips = "请填写批评内容";
                    }
                    ToastUtils.getInstance().showText(tips);
                } else {
                    submitEvaluation(content);
                }
                break;
        }
    }


    /**
     * The extra keys must match the ones read in getBundleExtras: type, data and name.
     */
    public static void launch(Context context, String staffId, int evaluateType, String staffUrl, String staffName) {
        Intent intent = new Intent(context, EvaluateMemberActivity.class);
        intent.putExtra("type", evaluateType);
        intent.putExtra("data", staffId);
        intent.putExtra("avatar", staffUrl);
        intent.putExtra("name", staffName);
        context.startActivity(intent);
    }


    /**
     * Worked cases: tags "A,B" with tip "hi" gives "A,B,hi"; null with "hi" gives "hi"; "A" with
     * "" gives "A"; both empty gives "". The last return is reached only if none of the four
     * branches match.
     */
    public final String joinTags(String tags, String tip) {
        if (TextUtils.isEmpty(tags) && TextUtils.isEmpty(tip)) {
            return "";
        } else if (TextUtils.isEmpty(tags) && !TextUtils.isEmpty(tip)) {
            return TextUtils.isEmpty(tags) ? tip : tags;
        } else if (TextUtils.isEmpty(tip) && !TextUtils.isEmpty(tags)) {
            return TextUtils.isEmpty(tip) ? tags : tip;
        } else if (!TextUtils.isEmpty(tags) && !TextUtils.isEmpty(tip)) {
            return tags + "," + tip;
        }
        return "";
    }

    /**
     * Skips duplicates, so the list keeps each tag once, in the order it was first picked.
     */
    public final void addSelectedTag(String tag) {
        if (selectedTags.contains(tag)) {

        } else {
            selectedTags.add(tag);
        }
    }

    /**
     * With [A, B] selected, the buffer becomes "A,B," and the substring cuts the trailing comma to
     * give "A,B". The button background changes here only when at least one tag is selected, and
     * clearing all tags leaves it as it was.
     */
    public final void refreshSelectedTags() {
        if (selectedTags.size() > 0) {
            tagBuffer.setLength(0);
            for (Object str : selectedTags.toArray()) {
                tagBuffer.append(str).append(",");
            }
            selectedTagsText = tagBuffer.substring(0, tagBuffer.length() - 1);
            submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_normal_big_conner));
        } else {
            selectedTagsText = "";
        }
    }

    /**
     * Removing a tag that is not in the list has no effect.
     */
    public final void removeTag(String tag) {
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag);
        }
    }


    /**
     * The background depends only on whether the text is empty. Any later text edit overrides the
     * background that refreshSelectedTags set after a tag pick.
     */
    public final void bindTextWatcher() {
        submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_disable_big_conner));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_disable_big_conner));
                } else {
                    submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_normal_big_conner));
                }
            }
        });
    }


    /**
     * The prepay shortcut is shown and clickable only for praise. For criticism it is hidden with
     * GONE and gets no listener.
     */
    public final void bindClickListeners() {
        rootLayout.setOnClickListener(this);
        smallLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeButtonLayout.setOnClickListener(this);
        if (evaluateType == 0) {
            prepayImage.setVisibility(View.VISIBLE);
            prepayImage.setOnClickListener(this);
        } else {
            prepayImage.setVisibility(View.GONE);
        }
        submitButton.setOnClickListener(this);
    }


    public final void initScrollHandling() {
        ScrollActivityUtil.keepViewVisible(rootLayout, submitButton);
    }


    /**
     * Each type has seven options, so the limit of 10 selections never restricts the user.
     */
    public final void setupTagFlow() {
        tagOptions = new ArrayList<>();
        if (evaluateType == 0) {
            tagOptions.add("服务态度很好");
            tagOptions.add("专业且细心");
            tagOptions.add("特别棒");
            tagOptions.add("勤勤恳恳的物业人");
            tagOptions.add("做事有始有终，很负责");
            tagOptions.add("响应速度非常快");
            tagOptions.add("技术特别牛");
        } else {
            tagOptions.add("服务态度差");
            tagOptions.add("粗心大意");
            tagOptions.add("继续努力啊");
            tagOptions.add("真是让人感到失望");
            tagOptions.add("推卸责任，不作为");
            tagOptions.add("响应速度好慢啊");
            tagOptions.add("效率有待提高");
        }

        final TagFlowLayout tagFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        tagFlowLayout.setMaxSelectCount(10);
        // The adapter is built on tagOptions, so an adapter position is also the index into
        // tagOptions used in the click handler.
        tagFlowLayout.setAdapter(new TagAdapter<String>(tagOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) LayoutInflater.from(EvaluateMemberActivity.this).inflate(R.layout.item_tagview_evaluate, tagFlowLayout, false);
                tv.setText(str);
                return tv;
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TagView tagView = (TagView) parent.getChildAt(position);
                String selectedTag = tagOptions.get(position);
                // The tag view's checked state decides whether the tag is added or removed. Either
                // way, refreshSelectedTags then rebuilds the joined text.
                if (tagView.isChecked()) {
                    addSelectedTag(selectedTag);
                } else {
                    removeTag(selectedTag);
                }
                refreshSelectedTags();
                return true;
            }
        });


    }

    /**
     * Type 0 calls upStaffMember and any other type calls downStaffMember. Both send the staff id
     * and the combined content.
     */
    public final void submitEvaluation(final String content) {
        Observable<HttpResult<JsonObject>> observable = null;

        PropertyApiService propertyApiService = HttpManager.getInstance().createService(PropertyApiService.class);
        if (evaluateType == 0) {
            observable = propertyApiService.upStaffMember(staffId, content);
        } else {
            observable = propertyApiService.downStaffMember(staffId, content);
        }
        mRxManager.subscribe(observable, new RxSubscriber<HttpResult<JsonObject>>(this) {
            @Override
            public void onSuccess(HttpResult<JsonObject> o) {
                JsonObject data = o.getData();
                // When data is null, nothing happens and the popup stays open. JsonObject.get
                // returns null for a missing key, so the response must contain staff_id and the
                // count field for this type.
                if (data != null) {
                    int staffId = data.get("staff_id").getAsInt();
                    int count = 0;
                    String tipMsg = "";
                    if (evaluateType == 0) {
                        count = data.get("up_count").getAsInt();
                        tipMsg = getString(R.string.prise_tips);
                    } else {
                        count = data.get("down_count").getAsInt();
                        tipMsg = getString(R.string.unprise_tips);
                    }
                    // Listeners receive the type, the staff id, the new count from the server and
                    // the submitted text.
                    StaffMemberEvent event = new StaffMemberEvent(evaluateType, staffId, count, content);
                    EventBus.getDefault().post(event);
                    showToast(tipMsg);
                    UmengManager.logEventByName(EvaluateMemberActivity.this, "56");
                    finish();
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // A failure does nothing here, and the popup stays open so the user can try again.
            @Override
            public void onFail(Throwable e) {
            }
        });

    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }
}
