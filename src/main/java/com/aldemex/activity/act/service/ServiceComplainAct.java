/*
 * Lets the user write a complaint, attach up to four photos, choose whether to share it to the
 * community, and send it. On send, onRightBtnClick checks the text, uploads the picked photos in
 * parallel and collects their keys in selection order, then posts the complaint (request id 953).
 * When that succeeds and AppConfig enables the task system, the same content is also posted as a
 * task (request id 994). complaintSubmitted and taskSubmitted gate the exit: the activity returns
 * RESULT_OK only after both are true. The photo picker and the previewer both use request code 5,
 * and their result replaces the selection in onActivityResult.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.utils.StringUtils;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.widget.commonview.AddPicLayout;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.config.AppConfig;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerTaskParams;
import com.aldemex.activity.http.params.ComplaintParams;
import com.aldemex.activity.http.response.ButlerPostTaskResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.PostServiceComplainResponse;
import com.aldemex.activity.upload.ImageUploader;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.utils.ImageUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONObject;

/**
 * Activity ：发表投诉
 */
public class ServiceComplainAct extends BaseActivity implements View.OnClickListener, AddPicListener {

    private EditText contentInput;
    /**
     * Captured from the input when send is pressed and reused by both the complaint and the task
     * request.
     */
    private String content;
    /**
     * Local paths in picker order; position i here matches slot i in uploadedKeys.
     */
    private ArrayList<String> selectedPaths;
    private AddPicLayout picLayout;
    private HashMap photoIndexMap = new HashMap();
    /**
     * Starts true and is sent as is_post; onShareSwitchClick flips it.
     */
    private boolean shareToCommunity = true;
    private ImageView shareSwitch;
    /**
     * Number of uploads whose completion callback has not yet run.
     */
    private int pendingUploads;
    /**
     * Keys of uploaded photos, one slot per selected path, or empty when there are no photos.
     */
    private ArrayList<String> uploadedKeys;
    private boolean taskSubmitted; // 任务是否发送给物管系统
    private boolean complaintSubmitted; // 是否已发布投诉内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_complain);
        initViews();
        resetSubmitFlags();

        selectedPaths = new ArrayList<>();
        uploadedKeys = new ArrayList<>();
    }


    /**
     * Expects the slot index as the second-to-last "/"-separated segment of the key: "a/2/b.jpg"
     * splits into ["a","2","b.jpg"] and gives 2. A key with fewer segments, or with a non-numeric
     * segment there, is logged and gives 0.
     */
    private int parseOrderIndex(String jsonKeyString) {
        int index = 0;

        try {
            String[] keyUrlTexts = jsonKeyString.split("/");
            String indexText = keyUrlTexts[keyUrlTexts.length - 2];
            index = Integer.parseInt(indexText);
        } catch (Exception e) {
            Log.i(TAG, "getOrderFromKeyString: " + e);
        }

        return index;
    }

    private void resetSubmitFlags() {
        taskSubmitted = false;
        complaintSubmitted = false;
    }

    private void initViews() {
        setTitle(getString(R.string.complain));
        setRightBtnText(getString(R.string.send));
        contentInput = ((EditText) findViewById(R.id.etServiceComplainContent));
        picLayout = ((AddPicLayout) findViewById(R.id.addPicLayoutButler));
        picLayout.setOnPreviewListener(this);
        shareSwitch = (ImageView) findViewById(R.id.ivShareComplainToCommunity);
    }


    /**
     * 投诉物管请求实体
     */
    private void submitComplaint() {

        ComplaintParams complaintParams = new ComplaintParams();
        complaintParams.setContent(content);
        complaintParams.setIs_post(shareToCommunity);
        // Sharing to the community also stores a cache flag that asks the home screen to refresh.
        if (shareToCommunity && (mCache != null)) {
            mCache.put("KEY_IS_HOME_NEED_REFRESH", true);
        }

        // Images are attached only when keys exist; the no-photo path clears the keys before
        // calling this.
        if (!uploadedKeys.isEmpty()) {
            complaintParams.setImages(uploadedKeys);
        }
        complaintParams.addHeader("Authorization", getHeaderToken());

        complaintParams.setRequestId(953);
        LogUtils.info(TAG, complaintParams.toString());

        HttpCallback httpCallback = new HttpCallback<>(this, PostServiceComplainResponse.class);
        HttpManager.getInstance().requestWithUrl(this, "api/fenvotra/users/me/project/complaints", complaintParams, httpCallback);
    }

    /**
     * 投诉内容发送给第三方：任务系统
     */
    private void submitTask() {
        ButlerTaskParams butlerTaskParams = new ButlerTaskParams();
        butlerTaskParams.setTitle("\u6295\u8bc9");
        butlerTaskParams.setContent(content);
        // 取从本地获取的业主房间信息
        GetMeHouseResponse.Result myHouse = sharedPreferenceDao.getHouseInfo();
        String project_code = myHouse.getProject_code();
        String house_code = myHouse.getCode();
        String address = myHouse.getName();
        LogUtils.info(TAG + "project_code,house_code,address:", project_code + "," + house_code + "," + address);
        butlerTaskParams.setHouse_code(house_code);
        butlerTaskParams.setProject_code(project_code);
        butlerTaskParams.setAddress(address);

        if (!uploadedKeys.isEmpty()) {
            // Keys are sent as one comma-joined string: for example, ["k0","k1"] becomes "k0,k1".
            butlerTaskParams.setImages(StringUtils.join(uploadedKeys.toArray(new String[uploadedKeys.size()]), ","));
        }

        String imageKeys = StringUtils.join(uploadedKeys.toArray(new String[uploadedKeys.size()]), ",");
        LogUtils.info("\u8fd4\u56de\u56fe\u7247key", imageKeys);

        butlerTaskParams.addHeader("Authorization", getHeaderToken());
        // Request id 994 routes the reply to the task branch of onHttpSuc and onHttpFail.
        butlerTaskParams.setRequestId(994);
        LogUtils.info(TAG, butlerTaskParams.toString());

        HttpCallback httpCallback = new HttpCallback<>(this, ButlerPostTaskResponse.class);
        HttpManager.getInstance().requestWithUrl(this, "api/fenvotra/tasks", butlerTaskParams, httpCallback);
    }

    /**
     * 两个Http请求都返回后 退出当前页面
     */
    private void tryFinishIfDone() {
        // Both flags must be set, in either order, before the activity returns RESULT_OK.
        if (complaintSubmitted && taskSubmitted) {
            finishWithResult();
        }
    }


    /**
     * 打开相册，选择图片
     */
    private void openPhotoPicker() {
        PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(this);
        // Limits the picker to 4 photos; request code 5 is the one onActivityResult checks.
        photoPickerIntent.setPhotoCount(4);
        startActivityForResult(photoPickerIntent, 5);
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        content = contentInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {

            // The loading view and the disabled button block a second send; they are restored on
            // invalid images, on a failed upload and on a failed complaint request.
            loadingView.show();
            setRightBtnEnable(false);

            if (selectedPaths.size() > 0) {
                if (ImageUtils.areImagesValid(selectedPaths)) {
                    uploadPhotos();
                } else {
                    loadingView.cancel();
                    setRightBtnEnable(true);
                    Toast.makeText(this, "\u8bf7\u68c0\u67e5\u56fe\u7247\u662f\u5426\u6709\u9519\u8bef", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Clears keys left over from an earlier attempt so they are not sent with a
                // complaint that has no photos.
                uploadedKeys.clear();
                submitComplaint();
            }
        } else {
            ToastUtils.show(this, getString(R.string.please_input_something));
        }
    }

    private void uploadPhotos() {
        // Every slot is pre-filled with "" so that set(index) works in any completion order and an
        // empty slot marks a photo that did not upload.
        pendingUploads = selectedPaths.size();
        uploadedKeys.clear();
        for (int i = 0; i < selectedPaths.size(); i++) {
            uploadedKeys.add(i, "");
        }

        ImageUploader.prepare(this, new ImageUploader.UploadListener() {
            @Override
            public void onReady() {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    final String indexText = "" + i;
                    // The loop index is passed to the upload as text and is later read back from
                    // the returned key by parseOrderIndex.
                    ImageUploader.upload(ServiceComplainAct.this, selectedPaths.get(i), indexText, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // The count drops on failures too, so it reaches 0 once every callback
                            // has run.
                            pendingUploads--;
                            if (info.isOK()) {
                                final int index = parseOrderIndex(key);
                                uploadedKeys.set(index, key);
                            }

                            if (pendingUploads == 0) {
                                // 所有图片都上传完毕
                                if (uploadedKeys.size() != selectedPaths.size() || uploadedKeys.contains("")) {
                                    // 图片上传不成功
                                    uploadedKeys.clear();
                                    loadingView.cancel();
                                    setRightBtnEnable(true);
                                    ToastUtils.show(ServiceComplainAct.this, getString(R.string.photo_upload_fail));
                                } else {
                                    LogUtils.debug("\u56fe\u7247\u4e0a\u4f20\u6210\u529f", "\u56fe\u7247\u5f20\u6570:" + uploadedKeys.size());
                                    submitComplaint();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the previewer both return here with request code 5, and either result
        // replaces the whole selection.
        if (resultCode == RESULT_OK && requestCode == 5) {
            ArrayList<String> paths = null;
            if (data != null) {
                paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            // If no list comes back, the selection is left empty.
            selectedPaths.clear();
            if (paths != null) {
                selectedPaths.addAll(paths);

                for (int i = 0; i < selectedPaths.size(); i++) {
                    photoIndexMap.put(i, selectedPaths.get(i));
                }
                LogUtils.info(TAG + ",\u9009\u62e9\u7684\u56fe\u7247\u8def\u5f84\u96c6\u5408:", selectedPaths.toString());

            }
            picLayout.setPaths(selectedPaths);
        }
    }

    @Override
    public void onHttpFail(int action, int requestId, String errMsg) {
        super.onHttpFail(action, requestId, errMsg);
        switch (requestId) {
            case 953:
                // A failed complaint restores the send button; a failed task is only logged, so
                // taskSubmitted stays false and the screen stays open.
                loadingView.cancel();
                ToastUtils.show(this, "\u53d1\u9001\u6295\u8bc9\u5185\u5bb9\u5931\u8d25");
                setRightBtnEnable(true);
                break;
            case 994:
                LogUtils.info("\u6295\u8bc9\u5185\u5bb9\u53d1\u9001\u5230\u4efb\u52a1\u7cfb\u7edf\u5931\u8d25", errMsg);
                break;
        }
    }

    @Override
    public void onHttpSuc(int action, int requestId, Object response) {
        super.onHttpSuc(action, requestId, response);
        switch (requestId) {
            case 953:
                // Marks the complaint sent; with the task system off, taskSubmitted is set at once
                // so the screen finishes right away.
                complaintSubmitted = true;
                ToastUtils.show(this, getString(R.string.submit_success));

                PostServiceComplainResponse posServiceComplainResponse = (PostServiceComplainResponse) response;
                LogUtils.debug("\u6295\u8bc9\u6210\u529f", posServiceComplainResponse.toString());
                // 发给第三方：任务系统
                if (AppConfig.getInstance().isTaskSystemEnabled()) {
                    submitTask();
                    AppUtils.notifyRefresh(this, "com.aldemex.activity", 5070);
                } else {
                    taskSubmitted = true;
                    tryFinishIfDone();
                }
                break;

            case 994:
                // A task reply is sent only after a successful complaint, so complaintSubmitted is
                // already true here.
                taskSubmitted = true;
                tryFinishIfDone();
                break;
        }
    }

    @Override
    public void onPreview(int position, boolean isSingleImage) {
        Intent intent = new Intent(this, PhotoPagerActivity.class);
        intent.putExtra("current_item", position);
        intent.putExtra("photos", selectedPaths);
        // The pager receives the current list, and its result replaces the selection through
        // onActivityResult.
        startActivityForResult(intent, 5);
    }

    @Override
    public void onPick() {
        openPhotoPicker();
    }

    public void onShareSwitchClick(View view) {
        ImageView img = (ImageView) view;
        // The icon swaps to match the flag, which is read only when the complaint is built.
        shareToCommunity = !shareToCommunity;
        img.setImageResource(shareToCommunity ? R.mipmap.switch_on : R.mipmap.switch_off);
        LogUtils.debug("\u662f\u5426\u5206\u4eab\u5230\u793e\u533a", "" + shareToCommunity);
    }
}
