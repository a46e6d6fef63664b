/*
 * Collects an after-sale request for an order: a description plus photos chosen through the photo
 * picker, which are uploaded to Qiniu before the request is posted. Submission runs from submit
 * either straight to submitAfterSale or through uploadImages. In uploadImages, each photo's
 * completion callback counts down pendingUploadCount, and submitAfterSale is called once every
 * upload has finished and all have succeeded. The order id arrives as the "order_id" intent extra
 * and is passed on to the success page. A successful post opens AfterSalesSuccessAct, closes this
 * screen and posts an OrderRefreshEvent so that subscribed order lists reload.
 */
package com.aldemex.activity.act.shoppingMall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.widget.commonview.AddPicLayout;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.model.event.OrderRefreshEvent;
import com.aldemex.activity.common.qiniu.QiniuUploader;
import com.aldemex.activity.utils.JsonBuilder;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AfterSalesAct extends BaseActivity2 implements View.OnClickListener, AddPicListener {
    public EditText contentEditText;
    public AddPicLayout picLayout;
    public Button submitButton;

    /**
     * Read from the intent once in initViews and sent as is, even if the extra was absent.
     */
    private String orderId;
    /**
     * Uploads still outstanding: set to the photo count before uploading and decremented in every
     * completion callback, whether the upload succeeded or not.
     */
    private int pendingUploadCount;
    /**
     * Local paths of the chosen photos, replaced as a whole in onActivityResult and shown by
     * picLayout.
     */
    private ArrayList<String> selectedPaths;
    /**
     * One slot per selected photo, in the same order; an empty string marks a photo whose upload
     * has not succeeded, otherwise the slot holds the returned upload key.
     */
    private ArrayList<String> uploadedUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoppingmall_aftersales;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.after_sale);
    }

    @Override
    protected void initViewsAndEvents() {
        initViews();
    }

    /**
     * Both lists are created here, before any click or activity result can arrive, because submit
     * and onActivityResult use them without null checks.
     */
    private void initViews() {
        selectedPaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        contentEditText = (EditText) findViewById(R.id.edAfterSalesContent);
        picLayout = (AddPicLayout) findViewById(R.id.addPicLayout);
        picLayout.setOnClickListener(this);
        picLayout.setOnPreviewListener(this);
        submitButton = (Button) findViewById(R.id.btnSubmitAfterSales);
        submitButton.setOnClickListener(this);
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; clicks from the picture layout, which also routes
        // here, fall to default and do nothing.
        switch (view.getId()) {
            case R.id.btnSubmitAfterSales:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String content = contentEditText.getText().toString();
        // An empty description stops submission before any upload starts; text made only of spaces
        // still passes this check.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.please_input_something));
            return;
        }

        // Without photos the request goes out at once with no imgs field; otherwise it waits until
        // all uploads have completed.
        if (selectedPaths.isEmpty()) {
            submitAfterSale(orderId, content, null);
        } else {
            uploadImages();
        }
    }

    /**
     * Builds a JSON body with order_id and description, and, when imgs is non-empty, collects each
     * string with add and stores the builder's array under imgs; for imgs {"a","b"} the array
     * holds "a" then "b".
     */
    private void submitAfterSale(String orderId, String content, String[] imgs) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.put("order_id", orderId).put("description", content);

        if (imgs != null && imgs.length > 0) {
            for (String str : imgs) {
                jsonBuilder.add(str);
            }

            jsonBuilder.put("imgs", jsonBuilder.getArray());
        }

        String json = jsonBuilder.build();
        MallApiService mallApiService = ApiClient.getInstance().createService(MallApiService.class);
        mRxManager.add(mallApiService.postAfterSale(HttpUtil.stringToJsonBody(json)), new ApiCallback(this) {
            @Override
            @SuppressWarnings({"unchecked", "raw"})
            public void onSuccess(Object object) {
                handleResponse((ApiResponse) object);
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // Opening the success page finishes this activity; the event then lets any order list
            // subscribed to OrderRefreshEvent reload from page 0.
            protected void handleResponse(ApiResponse response) {
                openSuccessPage();
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        });
    }

    /**
     * Fills the result list with one empty string per photo first, so that set(index, ...) is
     * valid for each position and any slot still empty at the end shows a failed upload.
     */
    private void uploadImages() {
        pendingUploadCount = selectedPaths.size();
        uploadedUrls.clear();
        for (int index = 0; index < selectedPaths.size(); index++) {
            uploadedUrls.add(index, "");
        }

        // Uploads start only after QiniuUploader has a token; each upload gets its position as a
        // string, and the callback maps the returned key back to that position through
        // parseImageIndex.
        QiniuUploader.ensureToken(this, new QiniuUploader.OnQiniuTokenCompleteListener() {
            @Override
            public void onTokenReady() {
                showProgressDialog();
                for (int index = 0; index < selectedPaths.size(); index++) {
                    QiniuUploader.uploadImage(AfterSalesAct.this, selectedPaths.get(index), index + "",
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Decremented for failures too, so the final check runs after
                                    // the last callback however that upload ended.
                                    pendingUploadCount--;
                                    if (info.isOK()) {
                                        int index = parseImageIndex(key);
                                        uploadedUrls.set(index, key);
                                    }
                                    if (pendingUploadCount == 0) {
                                        dismissProgressDialog();
                                        // Example with three photos: if the second upload fails,
                                        // its slot stays "", and when the count reaches 0 the list
                                        // is cleared and a failure toast is shown instead of
                                        // submitting; tapping submit again restarts all three
                                        // uploads.
                                        if (uploadedUrls.size() != selectedPaths.size() || uploadedUrls.contains("")) {
                                            uploadedUrls.clear();
                                            ToastUtils.show(AfterSalesAct.this,
                                                    getString(R.string.photo_upload_fail));
                                        } else {
                                            // The description is read again here, so text edited
                                            // during the upload is what gets sent.
                                            submitAfterSale(orderId, contentEditText.getText().toString(),
                                                    uploadedUrls.toArray(new String[0]));
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    // the image index is the second-to-last "/" separated part of the key
    private int parseImageIndex(String key) {
        // For a key such as x/2/y the second-to-last part, 2, is returned; a key with fewer than
        // two parts, or a non-numeric part, leaves the result at 0.
        int dotIndex = 0;
        try {
            String[] parts = key.split("/");
            dotIndex = Integer.parseInt(parts[parts.length - 2]);
        } catch (Exception ignore) {
        }
        return dotIndex;
    }

    private void openSuccessPage() {
        // Passes the same order id on and finishes this activity, so back navigation does not
        // return to the filled-in form.
        Intent intent = new Intent(this, AfterSalesSuccessAct.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPreview(int currentItem, boolean isItemRemovable) {
        // Preview and pick share request code 4, so whatever list the pager returns replaces
        // selectedPaths exactly like a fresh pick.
        Intent intent = new Intent(this, PhotoPagerActivity.class);
        intent.putExtra("current_item", currentItem);
        intent.putExtra("photos", selectedPaths);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onPick() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // The picker lets at most four photos be chosen.
        intent.setPhotoCount(4);
        startActivityForResult(intent, 4);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the current selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 4) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The selection is replaced, not merged; an OK result without SELECTED_PHOTOS clears
            // it.
            selectedPaths.clear();
            if (photos != null) {
                selectedPaths.addAll(photos);
            }
            picLayout.setPaths(selectedPaths);
        }
    }
}
