/*
 * Lets the user report content: it loads report reasons as radio rows, takes an optional
 * description, and sends both with the reported item's id. The "type" extra chooses the backend
 * path: 3 uses the chat reason list and the chat report call with a parameter map, and any other
 * value uses the general reason list and the report call. The submit menu stays disabled until a
 * reason is picked or text is entered. selectedType, shared by the list, the text watcher and the
 * request builders, holds the picked reason id, with 0 meaning none. A successful report shows a
 * toast and closes the screen.
 */
package com.aldemex.activity.module.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.model.oldResponse.PostReportTypesResponse;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityReportActivity extends BaseToolbarActivity {
    public ScrollView scrollView;
    public ScrollListView listView;
    public EditText contentEdit;

    /**
     * Rows come from loadReportTypes, and each row's checked state is recomputed from selectedType
     * whenever it is bound.
     */
    public CommonAdapter<PostReportTypesResponse.Type> typeAdapter;


    /**
     * Id of the chosen reason; the enable check treats 0 as no choice, so a reason whose id is 0
     * does not enable submit on its own.
     */
    public int selectedType = 0;
    /**
     * Id of the item being reported, from the "data" extra; it is sent as report_im_id for type 3
     * and as the report data otherwise.
     */
    public String reportData;
    /**
     * From the "type" extra, 0 if absent; the values 1 and 3 change the title, the reason list,
     * the request and the toast.
     */
    public int reportType;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_community_report;
    }

    @Override
    public CharSequence getTopTitle() {
        return "举报帖子";
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        reportData = extras.getString("data");
        reportType = extras.getInt("type");
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        listView = findViewById(R.id.list_view);
        contentEdit = findViewById(R.id.content_edit);
        scrollView = findViewById(R.id.child_content_layout);

        // Only 1 gets the first title; every other value, including 3, gets the second.
        mToolbar.setTitle(reportType == 1 ? "举报帖子" : "举报活动");

        showRightTvMenu("举报", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSubmit();
            }
        });
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.selector_common_primary_text));
        // Stays disabled until the text watcher or a row click sees text or a reason.
        setMenuEnable(false);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is allowed with text alone, with a reason alone, or with both; clearing
                // the text leaves it enabled while a reason is still selected.
                updateSubmitEnabledOnText(CommunityReportActivity.this, !TextUtils.isEmpty(contentEdit.getText())
                        || getSelectedType(CommunityReportActivity.this) != 0);
            }
        });
        typeAdapter = new CommonAdapter<PostReportTypesResponse.Type>(this, R.layout.report_list_item) {

            @Override
            public void convert(ViewHolder holder, PostReportTypesResponse.Type type, int position) {
                RadioButton radioButton = (RadioButton) holder.getView(R.id.radio_btn);
                radioButton.setText(type.name);
                // The checked state is derived rather than stored per row, so only rows whose id
                // equals selectedType show as checked.
                radioButton.setChecked(getSelectedType(CommunityReportActivity.this) == type.id);
            }
        };

        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PostReportTypesResponse.Type type = typeAdapter.getItem(i);
                setSelectedType(CommunityReportActivity.this, type.id);
                // Rebinds every row so that the previously checked radio is cleared.
                typeAdapter.notifyDataSetChanged();
                updateSubmitEnabledOnSelect(CommunityReportActivity.this, !TextUtils.isEmpty(contentEdit.getText())
                        || getSelectedType(CommunityReportActivity.this) != 0);
            }
        });
        // 加载举报类型
        loadReportTypes();
    }

    /**
     * Each builder creates its own service instance through HttpManager; nothing is kept on the
     * activity.
     */
    public final Observable<HttpResultNew<List<PostReportTypesResponse.Type>>> requestReportTypes() {
        ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);
        return apiService.getReportType();
    }

    public final Observable<HttpResultNew<JsonObject>> buildReportRequest() {
        ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);
        // Reads the description at call time, so the request holds whatever the field contains
        // when submit is tapped; reportType is sent as a string.
        return apiService.report(selectedType, String.valueOf(reportType), reportData, contentEdit.getEditableText().toString());
    }

    /**
     * For 3, the chat call's result is converted by RxSchedule.asHttpResult so both branches
     * return HttpResult; the keys differ: report_im_id, tag and desc versus type and remark.
     */
    public final Observable<HttpResult<JsonObject>> buildReportObservable() {
        ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);
        Map<String, Object> params = new HashMap<>();
        if (reportType == 3) {
            params.put("report_im_id", reportData);
            params.put("tag", selectedType);
            params.put("desc", contentEdit.getEditableText().toString());
            return RxSchedule.asHttpResult(apiService.reportChat(params));
        } else {
            params.put("type", selectedType);
            params.put("remark", contentEdit.getEditableText().toString());
            return apiService.reportPost(reportData, params);
        }
    }

    /**
     * Same split as buildReportObservable: 3 gets the chat reasons converted to HttpResult, and
     * any other value gets the post reasons.
     */
    public final Observable<HttpResult<List<PostReportTypesResponse.Type>>> buildReportTypeObservable() {
        ModuleApiService apiService = HttpManager.getInstance().create(ModuleApiService.class);
        if (reportType == 3) {
            return RxSchedule.asHttpResult(apiService.getChatReportType());
        }
        return apiService.getPostReportType();
    }

    /**
     * The two branches differ only in the result wrapper type. A failure or null data leaves the
     * list empty, and then only text can enable submit.
     */
    public final void loadReportTypes() {
        if (reportType == 3) {
            mRxManager.add(buildReportTypeObservable(), new RxSubscriber<HttpResult<List<PostReportTypesResponse.Type>>>() {

                @Override
                public void onSuccess(HttpResult<List<PostReportTypesResponse.Type>> result) {
                    if (result.getData() != null) {
                        typeAdapter.setData(result.getData());
                    }
                }

                @Override
                public void onFail(Throwable e) {
                }
            });
        } else {
            mRxManager.add(requestReportTypes(), new RxSubscriber<HttpResultNew<List<PostReportTypesResponse.Type>>>() {

                @Override
                public void onSuccess(HttpResultNew<List<PostReportTypesResponse.Type>> hrn) {
                    if (hrn.getData() != null) {
                        typeAdapter.setData(hrn.getData());
                    }
                }

                @Override
                public void onFail(Throwable e) {
                }
            });
        }
    }

    /**
     * selectedType can still be 0 here when only text was entered, and it is sent as it is.
     */
    public final void doSubmit() {
        if (reportType == 3) {
            mRxManager.add(buildReportObservable(), new RxSubscriber<HttpResult<JsonObject>>(this) {

                @Override
                public void onSuccess(HttpResult<JsonObject> result) {
                    // Inside this branch reportType is 3, so the check is false and the generic
                    // toast is the one shown.
                    if (1 == getReportType2(CommunityReportActivity.this)) {
                        showToast(getString(R.string.toast_post_report_suc));
                    } else {
                        showToast("提交成功");
                    }
                    // The screen closes only after a successful report.
                    finish();
                }

                @Override
                public int getLoadType() {
                    // Both submit requests use load type 1 and pass the activity, unlike the
                    // reason-list requests.
                    return 1;
                }

                // A failure keeps the screen open with its input intact, so submit can be tapped
                // again.
                @Override
                public void onFail(Throwable e) {
                }
            });
        } else {
            mRxManager.add(buildReportRequest(), new RxSubscriber<HttpResultNew<JsonObject>>(this) {

                @Override
                public int getLoadType() {
                    return 1;
                }

                @Override
                public void onSuccess(HttpResultNew<JsonObject> hrn) {
                    // Here reportType is anything but 3, so 1 gets the post-specific string
                    // resource and other values get the generic text.
                    if (1 == getReportType2(CommunityReportActivity.this)) {
                        showToast(getString(R.string.toast_post_report_suc));
                    } else {
                        showToast("提交成功");
                    }
                    finish();
                }

                @Override
                public void onFail(Throwable e) {
                }
            });
        }
    }

    /**
     * Both helpers only forward to setMenuEnable; this one is used by the text watcher and the
     * next one by row clicks.
     */
    public static void updateSubmitEnabledOnText(CommunityReportActivity activity, boolean enabled) {
        activity.setMenuEnable(enabled);
    }

    public static void updateSubmitEnabledOnSelect(CommunityReportActivity activity, boolean enabled) {
        activity.setMenuEnable(enabled);
    }

    public static int getSelectedType(CommunityReportActivity activity) {
        return activity.selectedType;
    }

    public static void setSelectedType(CommunityReportActivity activity, int selectedType) {
        activity.selectedType = selectedType;
    }

    @Override
    public View getLoadingTargetView() {
        // Loading and empty views are shown over the scroll view that holds the form.
        return this.scrollView;
    }

    public static int getReportType2(CommunityReportActivity activity) {
        return activity.reportType;
    }

    /**
     * Writes the "type" and "data" extras that getBundleExtras reads back, so postId ends up in
     * reportData whatever the type is.
     */
    public static void startReport(Context context, int reportType, String postId) {
        Intent intent = new Intent(context, CommunityReportActivity.class);
        intent.putExtra("type", reportType);
        intent.putExtra("data", postId);
        context.startActivity(intent);
    }
}
