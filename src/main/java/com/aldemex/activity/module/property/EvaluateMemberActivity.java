/*
 * Lets the user praise or criticise one staff member. The extras choose the mode and the staff
 * record, and from them the title, avatar, info text and input hint are set. The confirm button
 * sends the typed text to the matching up or down call of PropertyApiService. evaluateType and
 * staffResult are filled in getBundleExtras and read by initViewsAndEvents and submitEvaluation,
 * so the extras must be read before the views are set up. A successful reply that carries data
 * becomes a StaffMemberEvent holding the new count, after which a toast shows and the screen
 * closes.
 */
package com.aldemex.activity.module.property;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.act.community.ViewImageActivity;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.utils.ImageLoadUtils;
import com.aldemex.activity.utils.PhotoUtils;
import com.aldemex.activity.widget.view.CircleImageView;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 表扬、批评
 * {@link com.aldemex.activity.model.event.StaffMemberEvent}
 */
@NBSInstrumented
public class EvaluateMemberActivity extends BaseActivity implements TraceFieldInterface {

    // 0: praise, otherwise criticism
    int evaluateType = 0;

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.content_edit)
    EditText mContentEdit;

    /**
     * Null when the "data" extra is absent; the header setup and submitEvaluation skip it then.
     */
    GetServiceTeamResponse.Result staffResult;

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_member;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt returns 0 when the "type" extra is missing, so an absent extra opens the praise
        // mode.
        evaluateType = extras.getInt("type");
        // This title is replaced in initViewsAndEvents by one that adds the nickname when a staff
        // record came in.
        mTitleBar.setTitle(evaluateType == 0 ? "表扬" : "批评");
        staffResult = (GetServiceTeamResponse.Result) extras.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        mRightTextView.setTextColor(ContextCompat.c(this, R.color.V4_Z1));
        setRightButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                submitEvaluation();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Without a staff record the avatar is neither loaded nor clickable, and the title keeps
        // the plain mode text.
        if (staffResult != null) {
            ImageLoadUtils.load(staffResult.getAvatar_url(), mHeadImg);
            mHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(v.getContext(), ViewImageActivity.class);
                    // PhotoUtils turns the single avatar URL into the list handed over under the
                    // "photos" extra.
                    intent.putStringArrayListExtra("photos", PhotoUtils.toArrayList(staffResult.getAvatar_url()));
                    v.getContext().startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // For example, praise for nickname X gives "表扬   X", with three spaces between the
            // mode and the name.
            mTitleBar.setTitle((evaluateType == 0 ? "表扬" : "批评") + "   " + staffResult.getNickname());
        }
        mInfoTv.setText(evaluateType == 0 ? "感谢你的表扬，我会再接再厉的！" : "非常抱歉，给你带来了困扰");
        mContentEdit.setHint(evaluateType == 0 ? "表扬的同时，对ta说些什么" : "留下你的建议，这会督促他改正");
    }

    @Override
    protected View getLoadingTargetView() {
        return mHeadImg;
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    private void submitEvaluation() {
        // With no staff record there is no id to send, so pressing confirm requests nothing.
        if (staffResult == null) {
            return;
        }
        String content;
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);
        // The text is sent as typed; an empty field is not rejected here.
        content = mContentEdit.getEditableText().toString();

        // Mode 0 calls upStaffMember and any other value calls downStaffMember, both with the
        // staff id and the text.
        Observable<ApiResponse<JsonObject>> observable = evaluateType == 0
                ? apiService.upStaffMember(staffResult.getId(), content)
                : apiService.downStaffMember(staffResult.getId(), content);

        mRxManager.add(observable, new ApiCallback<ApiResponse<JsonObject>>(this) {
            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(ApiResponse<JsonObject> data) {
                JsonObject jsonObject = data.getData();
                // When the reply carries no data, the screen stays open and no toast appears.
                if (jsonObject != null) {
                    // Which count field is read depends on the mode. For praise, a reply with
                    // staff_id 12 and up_count 5 gives StaffMemberEvent(0, 12, 5); for criticism,
                    // down_count is read instead.
                    int staffId = jsonObject.get("staff_id").getAsInt();
                    int score = 0;
                    if (evaluateType == 0) {
                        score = jsonObject.get("up_count").getAsInt();
                    } else {
                        score = jsonObject.get("down_count").getAsInt();
                    }

                    StaffMemberEvent event = new StaffMemberEvent(evaluateType, staffId, score);
                    EventBus.a().d(event);
                    showToast("谢谢反馈");
                    finish();
                }
            }

            // Failures are ignored, so the screen and the typed text remain for another try.
            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This and the lifecycle overrides below report each stage to the NBS trace engine or
        // state monitor around the matching super call.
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
