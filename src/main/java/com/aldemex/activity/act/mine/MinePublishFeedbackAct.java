/*
 * Lets the user write feedback text, attach up to six local photos and post them. Callers can
 * pre-fill the text, hint and category through startActivity; initView reads those extras and
 * initData reads the from_which_activity extra. Picking and previewing photos run through
 * startActivityForResult, and onActivityResult keeps selectedPhotos and the AddPicLayout in step.
 * On submit, any photos are uploaded first and their returned paths are chained into the feedback
 * request, whose category comes from getCategoryCode. Success closes the screen.
 */
package com.aldemex.activity.act.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.qiniu.android.utils.StringUtils;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.common.widget.view.AreaEditText;
import com.aldemex.activity.widget.commonview.AddPicLayout;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.utils.component.ImageUploadEnum;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPagerActivity;

import io.reactivex.Observable;

@NBSInstrumented
public class MinePublishFeedbackAct extends BaseActivity3 implements AddPicListener, TraceFieldInterface {
    /**
     * Upper limit on attached photos; onPick asks the picker only for the slots that remain.
     */
    private static final int MAX_PIC = 6;
    private static final String KEY_HINT = "hint";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_CATEGORY = "category";
    private EditText metMineFeedback;
    private static final String FEEDBACK_FAQ_URL = "http://static.feedback.example/html/feedback-faq.html";
    private AddPicLayout addPicLayout;
    /**
     * Local paths of the chosen photos, in the order shown. They go to the preview pager and, on
     * submit, to the uploader.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * These request codes let onActivityResult tell a pick result from a preview result.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 4;
    private static final int PREVIEW_PHOTO_REQUEST_CODE = 3;

    /**
     * Stays empty unless the caller passed from_which_activity. getCategoryCode compares it with
     * the class name of NeighborPlanAct.
     */
    private String fromWhichActivity = "";

    /**
     * The category passed by the caller. It may be null, in which case getCategoryCode derives
     * one.
     */
    private String category;

    /**
     * Any of the three strings may be null or empty. initView then skips the prefill or the hint,
     * and getCategoryCode falls back to its own rule.
     */
    public static void startActivity(Context context, String hint, String content,
                                     String category) {
        Intent intent = new Intent(context, MinePublishFeedbackAct.class);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_HINT, hint);
        intent.putExtra(KEY_CATEGORY, category);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        showRightTvMenu("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                submit();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1));
        // initView must run first, because it creates selectedPhotos and finds the text field that
        // the other methods use.
        initView();
        initData();
    }

    private void initData() {
        if (getIntent().hasExtra("from_which_activity")) {
            fromWhichActivity = getIntent().getStringExtra("from_which_activity");
        }
    }

    private void initView() {
        setTitle(getString(R.string.mine_opinion_and_feedback));
        metMineFeedback = ((AreaEditText) findViewById(R.id.etMineFeedback)).getAreaEt();

        String preInput = getIntent().getStringExtra(KEY_CONTENT);
        if (!TextUtils.isEmpty(preInput)) {
            // Prefilled text is appended to the field's editable content. A missing or empty extra
            // leaves the field blank.
            metMineFeedback.getEditableText()
                           .append(preInput);
        }


        String hint = getIntent().getStringExtra(KEY_HINT);
        if (!TextUtils.isEmpty(hint)) {
            metMineFeedback.setHint(hint);
        }

        category = getIntent().getStringExtra(KEY_CATEGORY);

        addPicLayout = (AddPicLayout) findViewById(R.id.addPicLayout);
        selectedPhotos = new ArrayList<>();
        // This activity receives the layout's preview and pick callbacks.
        addPicLayout.setOnPreviewListener(this);
    }

    @Override
    public void onPreview(int index, boolean canEdit) {
        // Opens the pager at the tapped index over the current selection. Its result returns under
        // PREVIEW_PHOTO_REQUEST_CODE.
        Intent intent = new Intent(this, PhotoPagerActivity.class);
        intent.putExtra("current_item", index);
        intent.putExtra("photos", selectedPhotos);
        startActivityForResult(intent, PREVIEW_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onPick() {
        me.iwf.photopicker.utils.PhotoPickerIntent intent = new me.iwf.photopicker.utils.PhotoPickerIntent(this);
        // With 2 photos already chosen, the picker is limited to 4 more, so the total never goes
        // above MAX_PIC.
        intent.setPhotoCount(MAX_PIC - selectedPhotos.size());
        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PICK_PHOTO_REQUEST_CODE:
                // Picked paths are added after the existing selection, and the layout is redrawn.
                selectedPhotos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                addPicLayout.setPaths(selectedPhotos);
                break;
            case PREVIEW_PHOTO_REQUEST_CODE:
                // A preview result replaces the whole selection: the list is cleared first, and a
                // null intent leaves it empty.
                selectedPhotos.clear();
                if (data == null) {
                    addPicLayout.setPaths(selectedPhotos);
                    break;
                }
                ArrayList<String> deletedPhotos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The list returned under SELECTED_PHOTOS becomes the new selection.
                selectedPhotos.addAll(deletedPhotos);
                addPicLayout.setPaths(selectedPhotos);
                break;
        }

    }

    /**
     * Builds the JSON body for the feedback call from the current text and device details. uriList
     * holds the uploaded image paths, or null when there are none.
     */
    private Observable<HttpResult> getContentObservable(List<String> uriList) {
        CommonApiService apiService = ApiClient.getInstance()
                                               .create(CommonApiService.class);
        Map<String, Object> params = new HashMap<>();
        String content = metMineFeedback.getText()
                                        .toString();
        params.put("content", content);

        String mobile = Build.MODEL;
        // No separator is added, so release 11 gives Android11.
        String sysVersion = "Android" + Build.VERSION.RELEASE;
        String version = AppUtils2.getVersionName(MyApp.getInstance());
        params.put("mobile_info", JSONCreateHelper.create()
                                             .put("model", mobile)
                                             .put("sys_version", sysVersion)
                                             .put("app_version", version)
                                             .build());
        // Feedback is always sent with anonymous set to false.
        params.put("anonymous", false);
        params.put("category_code", getCategoryCode());
        // A null or empty list leaves out the images key. For example, [a, b] is sent as a,b.
        if (uriList != null && !uriList.isEmpty()) {
            // 图片地址以逗号拼接
            String contentImgBatchUpload = StringUtils.join(uriList.toArray(new String[uriList.size()]),
                    ",");
            params.put("images", contentImgBatchUpload);
        }
        return apiService.feedback(HttpUtil.objectToJsonBody(params));
    }

    private Observable<List<String>> getImgObservable(List<String> uriList) {
        // One upload per local path; emits the uploaded paths once all of them have finished.
        return ImageUploadUtil.uploadImages(uriList, ImageUploadEnum.FEEDBACK);
    }

    private void submit() {
        // Empty text blocks submission entirely, even when photos are attached.
        if (TextUtils.isEmpty(metMineFeedback.getText())) {
            showToast("请填写反馈信息");
        } else {
            Observable<HttpResult> callObservable;
            // With photos, the upload must finish before the request is built, so flatMap passes
            // the uploaded paths into it. Without photos, the request goes out with no images key.
            if (!selectedPhotos.isEmpty()) {
                callObservable = getImgObservable(selectedPhotos)
                        .flatMap(urlList -> getContentObservable(urlList));
            } else {
                callObservable = getContentObservable(null);
            }
            mRxManager.subscribe(callObservable,
                    new ApiCallback(MinePublishFeedbackAct.this) {
                        @Override
                        public void onSuccess(Object result) {
                            handleFeedbackSuccess((HttpResult) result);
                        }

                        @Override
                        public void onFail(Throwable ex) {
                        }

                        @Override
                        public int getLoadType() {
                            return 1;
                        }

                        // After success the screen closes, so the same form cannot be submitted
                        // twice.
                        protected void handleFeedbackSuccess(HttpResult response) {
                            MinePublishFeedbackAct.this.showToast("提交反馈成功");
                            MinePublishFeedbackAct.this.finish();
                        }
                    });
        }
    }

    /**
     * Chooses the category in this order: the caller's category first, otherwise one derived from
     * the main house's identity and the calling screen.
     */
    private String getCategoryCode() {
        String category;
        if (!StrUtil.isEmpty(this.category)) {
            //预传可以优先
            category = this.category;
        } else {
            // the older login keeps the main house (and the user's identity in it) in SharedPreferenceDao
            GetMeHouseResponse.Result mainHouse = SharedPreferenceDao.getInstance(this).getMainHouse();
            // A missing house or identity maps to -1, which falls into the first branch below.
            int identity = mainHouse == null || mainHouse.getIdentity() == null ? -1 : Integer.parseInt(mainHouse.getIdentity());
            // For example, identity 3 or -1 gives fenvotra:temp_follower, identity 1 opened from
            // NeighborPlanAct gives fenvotra:blackpearl, and identity 1 from anywhere else gives
            // fenvotra.
            if (identity != 0
                    && identity != 1
                    && identity != 2
                    && identity != 90) {
                category = "fenvotra:temp_follower";
            } else if (TextUtils.equals(fromWhichActivity, NeighborPlanAct.class.getName())) {

                category = "fenvotra:blackpearl";
            } else {
                category = "fenvotra";
            }
        }
        return category;
    }

    /**
     * Opens the FAQ page in WebViewActivity with an empty title.
     */
    public void onHaveProblem(View view) {
        WebViewActivity.startWithTitle(this, "", FEEDBACK_FAQ_URL);
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.mine_opinion_and_feedback);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_mine_publish_feedback;
    }

    /**
     * The lifecycle overrides report this activity to the NBS trace engine and application state
     * monitor around the usual super calls.
     */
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
