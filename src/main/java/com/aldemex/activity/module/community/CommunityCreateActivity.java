/*
 * Collects an activity form on one screen and turns it into a single createActivity request. The
 * pickers write the chosen times, member limit and cover file into the public fields, and a later
 * pick overwrites an earlier one. submit checks the required inputs and uploads the cover first
 * when one was picked. It then passes the returned urls into buildParams and the create call, so
 * the request goes out only after any upload has finished.
 */
package com.aldemex.activity.module.community;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Form for starting a community activity: title, details, place, contact, start/end and sign-up
 * deadline, member limit and one cover picture, sent to createActivity. On success the new
 * activity's detail screen opens.
 */
public class CommunityCreateActivity extends BaseCoordinatorLayoutActivity {
    /**
     * Request code for the gallery pick started in onClick; onActivityResult acts only on results
     * that carry this code.
     */
    public static final int REQUEST_PICK_IMAGE = 1;

    public CommonMenuItem mLastTimeItem;
    public CommonMenuItem mStartTimeItem;
    public CommonMenuItem mEndItem;
    public CommonMenuItem mNumberItem;
    public EditText mTitleEditText;
    public TextView mCountTv;
    public LinearLayout mContainer;
    public TextView mTipTv;
    public ImageView mSelectedIv;
    public EditText mDetailedTv;
    public EditText mNameEdit;
    public CommonMenuItem mPhoneItem;
    public CommonMenuItem mAddressItem;
    public ImageView mPhotoSelected;
    public RecyclerView mSelectRecyclerView;

    /** Times as sent to the server, "yyyy-MM-dd HH:mm:ss"; empty until picked. */
    public String startTime = "";
    public String endTime = "";
    public String lastTime = "";
    /** 0 means no limit on members. */
    public int maxCount = 0;
    /** Local copy of the picked cover picture, uploaded on submit. */
    public String imagePath;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_community_create;
    }

    @Override
    public CharSequence getTopTitle() {
        return "发起活动";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Views are looked up once here; submit and buildParams later read the place and phone
        // number through each item's getEditText, so those two items' edit fields carry what the
        // user typed.
        mLastTimeItem = findViewById(R.id.last_time_item);
        mStartTimeItem = findViewById(R.id.start_time_item);
        mEndItem = findViewById(R.id.end_time_item);
        mNumberItem = findViewById(R.id.number_item);
        mTitleEditText = findViewById(R.id.topic_et);
        mCountTv = findViewById(R.id.count_tv);
        mContainer = findViewById(R.id.container);
        mTipTv = findViewById(R.id.tip_tv);
        mSelectedIv = findViewById(R.id.selected_iv);
        mDetailedTv = findViewById(R.id.act_detail_et);
        mNameEdit = findViewById(R.id.contact_et);
        mPhoneItem = findViewById(R.id.contact_item);
        mAddressItem = findViewById(R.id.address_item);
        mPhotoSelected = findViewById(R.id.photo_select_iv);
        mSelectRecyclerView = findViewById(R.id.pic_select_rv);

        // One listener serves all five clickable views, and onClick tells them apart by view id.
        View.OnClickListener listener = this::onClick;
        mLastTimeItem.setOnClickListener(listener);
        mStartTimeItem.setOnClickListener(listener);
        mEndItem.setOnClickListener(listener);
        mNumberItem.setOnClickListener(listener);
        mPhotoSelected.setOnClickListener(listener);

        mStartTimeItem.setLeftTextName("开始时间");
        mEndItem.setLeftTextName("结束时间");
        mLastTimeItem.setLeftTextName("报名截止");
        mNumberItem.setLeftTextName("人数上限");
        // This label shows until a limit is picked, matching maxCount's default of 0.
        mNumberItem.setRightTextName("不限");
        mAddressItem.setLeftTextName("活动地点");
        mPhoneItem.setLeftTextName("联系电话");

        // Publishing starts from this toolbar text, which runs submit.
        showRightTvMenu("发布", v -> submit());
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start_time_item) {
            pickTime(mStartTimeItem, 0);
        } else if (id == R.id.end_time_item) {
            pickTime(mEndItem, 1);
        } else if (id == R.id.last_time_item) {
            pickTime(mLastTimeItem, 2);
        } else if (id == R.id.number_item) {
            pickNumber();
        } else if (id == R.id.photo_select_iv) {
            // ACTION_GET_CONTENT with an image type lets any picker app return a content uri,
            // which onActivityResult handles.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * Date then time; which is 0 start, 1 end, 2 sign-up deadline.
     */
    public final void pickTime(final CommonMenuItem item, final int which) {
        // Both dialogs open on the current date and time; the time dialog opens only after a date
        // is set, so its callback closes over year, month and day.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) ->
                new TimePickerDialog(this, (timeView, hour, minute) -> {
                    // DatePicker months are 0-based, hence month + 1, and seconds are fixed at 00.
                    // Padding every field keeps the strings fixed-width, which submit relies on
                    // when it compares them as text; for example month index 2, day 7 at 9:05
                    // gives yyyy-03-07 09:05:00.
                    String value = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute);
                    // Any which other than 0 or 1 lands in lastTime.
                    if (which == 0) {
                        startTime = value;
                    } else if (which == 1) {
                        endTime = value;
                    } else {
                        lastTime = value;
                    }
                    // The row shows the first 16 characters, which is the value without its ":00"
                    // seconds.
                    item.setRightTextName(value.substring(0, 16));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public final void pickNumber() {
        final EditText input = new EditText(this);
        // Number input keeps the keyboard to digits, so the text is either empty or a run of
        // digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this)
                .setTitle("人数上限")
                .setView(input)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    String text = input.getText().toString();
                    // Empty input resets to 0, which both buildParams and the row treat as no
                    // limit.
                    maxCount = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                    mNumberItem.setRightTextName(maxCount == 0 ? "不限" : String.valueOf(maxCount));
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, leaves the previous picture in place.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The copy's path replaces any earlier pick; if the copy fails, imagePath becomes null
            // and submit sends no picture.
            imagePath = copyToCache(data.getData());
            if (imagePath != null) {
                // The preview is loaded from the cached copy, the same file that gets uploaded.
                mSelectedIv.setImageURI(Uri.fromFile(new File(imagePath)));
            }
        }
    }

    /**
     * The uploader takes file paths, so the picked content is copied into the cache folder first.
     * Null when it cannot be read.
     */
    public final String copyToCache(Uri uri) {
        // The current time in the name gives each pick its own file in the cache folder.
        File file = new File(getCacheDir(), "activity_cover_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on success and on error; a uri the resolver
        // cannot open ends in the catch and yields null.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream, writing only
            // the bytes actually read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Title, details, place and both activity times are required. The picture, when there is one,
     * is uploaded before the activity is created.
     */
    public final void submit() {
        // Checks run in the order of the form, and the first missing input stops submit with its
        // own toast.
        final String title = mTitleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请填写活动主题");
            return;
        }
        if (TextUtils.isEmpty(mDetailedTv.getText().toString().trim())) {
            showToast("请填写活动详情");
            return;
        }
        if (TextUtils.isEmpty(mAddressItem.getEditText().getText().toString().trim())) {
            showToast("请填写活动地点");
            return;
        }
        // Contact, phone, sign-up deadline and member limit are optional and are not checked.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            showToast("请选择活动时间");
            return;
        }
        // Plain string comparison is enough because both times share the padded format from
        // pickTime, so text order equals time order; equal times are rejected as well.
        if (startTime.compareTo(endTime) >= 0) {
            showToast("结束时间需晚于开始时间");
            return;
        }
        // With no picture the chain starts from an empty url list, so createActivity is still
        // called once and buildParams adds no image keys.
        Observable<List<String>> images = imagePath == null
                ? Observable.just(new ArrayList<String>())
                : ImageUploadUtil.uploadFeedbackImages(Collections.singletonList(imagePath));
        final ModuleApiService apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        Observable<HttpResult<GetComuActivityDetailResponse.Result>> observable =
                images.flatMap(urls -> apiService.createActivity(buildParams(title, urls)));
        mRxManager.subscribe(observable, new RxSubscriber<HttpResult<GetComuActivityDetailResponse.Result>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult<GetComuActivityDetailResponse.Result> result) {
                // A success without data closes the form without opening a detail screen.
                GetComuActivityDetailResponse.Result created = result.getData();
                if (created != null) {
                    Bundle bundle = new Bundle();
                    // The new activity's id is passed to ComuActionDetailAct under the key "id".
                    bundle.putInt("id", created.id);
                    readyGo(ComuActionDetailAct.class, bundle);
                }
                // The form finishes in both cases, so going back from the detail screen does not
                // return to it.
                finish();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * Builds the createActivity body from the form fields plus the uploaded urls; text fields are
     * trimmed, and optional ones may be sent empty.
     */
    public final Map<String, Object> buildParams(String title, List<String> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("desc", mDetailedTv.getText().toString().trim());
        map.put("place", mAddressItem.getEditText().getText().toString().trim());
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // Without a deadline, sign-up stays open until the activity starts.
        map.put("attendance_end_time", TextUtils.isEmpty(lastTime) ? startTime : lastTime);
        // A limit of 0 is sent as is when no limit was chosen.
        map.put("max_count", maxCount);
        map.put("contact", mNameEdit.getText().toString().trim());
        map.put("contact_mobile", mPhoneItem.getEditText().getText().toString().trim());
        // The first url also serves as the single "image" value; both keys are left out when
        // nothing was uploaded.
        if (!images.isEmpty()) {
            map.put("image", images.get(0));
            map.put("images", images);
        }
        return map;
    }
}
