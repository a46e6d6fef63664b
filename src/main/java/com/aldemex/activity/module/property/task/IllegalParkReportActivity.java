/*
 * Shows a form for reporting illegal parking, with content, contact name, phone and up to four
 * photos, and sends it in two chained requests. initViewsAndEvents wires the views, the photo
 * picker, the send button and the field checks. Text watchers re-run the RxAction checks after
 * each edit, and the Boolean result enables or disables the send button. On send, submitReport
 * validates the fields again, uploads photoPaths, then chains uploadReport to post the form with
 * the uploaded images. On success it opens the task list and closes this screen.
 */
package com.aldemex.activity.module.property.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.VKPhotoPickerHelper;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.LimitEditText;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.BaseSubscriber;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.RxAction;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/IllegalParkReportActivity")
public class IllegalParkReportActivity extends BaseCoordinatorLayoutActivity {

    public LimitEditText contentEditText;
    public CommonMenuItem nameItem;
    public CommonMenuItem phoneItem;

    /**
     * Built in initViewsAndEvents; onActivityResult forwards picker results to it, so it must
     * exist before any result arrives.
     */
    public VKPhotoPickerHelper photoPickerHelper;
    /**
     * Mirrors the picker's latest selection: each callback clears it and copies in the new list,
     * so removed photos do not linger; submitReport uploads from it.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_illegal_park;
    }

    @Override
    public CharSequence getTopTitle() {
        return getResources().getString(R.string.illegal_park_report);
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        nameItem = findViewById(R.id.name_item);
        phoneItem = findViewById(R.id.phone_item);
        contentEditText = findViewById(R.id.content_let);

        contentEditText.setHint(getResources().getString(R.string.service_tip_park_tip));

        BGASortableNinePhotoLayout photoLayout = findViewById(R.id.snpl_moment_add_photos);
        // Caps the selection at four photos; every result replaces photoPaths as a whole rather
        // than appending to it.
        photoPickerHelper = new VKPhotoPickerHelper.Builder(this, photoLayout, new VKPhotoPickerHelper.PhotoPickerCallback<List<String>>() {
            @Override
            public void onResult(List<String> result) {
                photoPaths.clear();
                photoPaths.addAll(result);
            }
        }).setMaxCount(4).build();

        setRightMenuButton(R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });

        // The checks are registered before the watchers are added, so they already exist when the
        // first edit triggers rxAction.subscribe.
        bindSendButtonValidation();
        addTextWatchers();
    }

    /**
     * Holds the three non-empty checks from bindSendButtonValidation; every text watcher
     * subscribes to it again, and onDestroy releases it.
     */
    public RxAction rxAction = new RxAction();

    /**
     * Registers one non-empty check each for content, name and phone, and binds a subscriber that
     * sets the send button's enabled state from the Boolean it receives.
     */
    public final void bindSendButtonValidation() {
        rxAction.addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return !TextUtils.isEmpty(contentEditText.getText());
            }
        }).addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return !TextUtils.isEmpty(nameItem.getEditText().getText());
            }
        }).addReaction(new RxAction.Reaction() {
            @Override
            public boolean check() {
                return !TextUtils.isEmpty(phoneItem.getEditText().getText());
            }
        }).bindSubscriber(new BaseSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    setRightMenuButtonEnable(true);
                } else {
                    setRightMenuButtonEnable(false);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Every watcher only calls subscribe so the validation above runs again after each edit to
     * content, name or phone.
     */
    public final void addTextWatchers() {
        contentEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                rxAction.subscribe();
            }
        });
        nameItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                rxAction.subscribe();
            }
        });

        phoneItem.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                rxAction.subscribe();
            }
        });
    }

    /**
     * Passes the result to the photo picker so the new selection reaches the callback that
     * refreshes photoPaths, then calls addTextWatchers again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPickerHelper.onActivityResult(requestCode, resultCode, data);
        addTextWatchers();
    }

    /**
     * Checks run in the order content, name, phone, then phone format, and stop at the first
     * failure with a toast, so one tap shows only one message; for example, empty content plus an
     * empty name gives only the content message. The checks repeat here because the menu button
     * calls this method directly.
     */
    public final void submitReport() {
        if (TextUtils.isEmpty(contentEditText.getText())) {
            ToastUtils.getInstance().show("内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(nameItem.getEditText().getText())) {
            ToastUtils.getInstance().show("联系人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phoneItem.getEditText().getText())) {
            ToastUtils.getInstance().show("联系电话不能为空");
            return;
        }
        // A non-empty phone must also pass StrUtil.isPhoneNumber; otherwise a format toast is
        // shown and nothing is uploaded.
        if (!TextUtils.isEmpty(phoneItem.getEditText().getText())
                && !StrUtil.isPhoneNumber(phoneItem.getEditText().getText().toString())) {
            ToastUtils.getInstance().show("联系电话要为正确手机号");
            return;
        }

        // Upload the photos first, then submit the report with the uploaded images
        Observable<HttpResultNew<Task>> observable = ImageUploadUtil.uploadFeedbackImages(photoPaths)
                .flatMap(imgs -> uploadReport(imgs));

        // mRxManager holds the subscription. On success the task list route opens, an event is
        // logged through UmengManager and the activity finishes, so the user lands on the list
        // rather than back on the form.
        mRxManager.add(
                observable,
                new RxSubscriber<HttpResultNew<Task>>(this) {
                    @Override
                    public void onSuccess(HttpResultNew<Task> t) {
                        RouteManager.open(IllegalParkReportActivity.this,
                                RouteUtil.buildRoute("/property/task/list"));
                        UmengManager.logEventByName(IllegalParkReportActivity.this, "59");
                        finish();
                    }

                    @Override
                    public void onFail(Throwable tr) {

                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }
                }
        );
    }

    /**
     * Reads the current field text into the request body, so it relies on submitReport having
     * validated first; it runs inside the flatMap once the image upload emits. images is an empty
     * string when the list is null or empty; otherwise it holds the URLs from
     * ImageUploadUtil.buildUrls joined with commas. For example, if buildUrls yields u1 and u2,
     * images is "u1,u2".
     */
    public final Observable<HttpResultNew<Task>> uploadReport(List<String> imgs) {
        KeeperApiService api = HttpManager.getInstance().createService(KeeperApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("content", contentEditText.getText().toString());
        map.put("mobile", phoneItem.getEditText().getText().toString());
        map.put("contact", nameItem.getEditText().getText().toString());
        if (imgs == null || imgs.isEmpty()) {
            map.put("images", "");
        } else {
            map.put("images", CommonUtil.joinStrings(ImageUploadUtil.buildUrls(imgs).toArray(new String[0]), ","));
        }
        return api.reportParking(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxAction.release();
    }
}
