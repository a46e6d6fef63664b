/*
 * Shows a rental listing form with name and phone items, a photo grid and a share toggle. Photos
 * chosen in the picker are returned in onActivityResult, stored in photoPaths and shown in
 * photoLayout. The right button uploads each stored photo through ImageUploader, and the shared
 * completion handler counts successful uploads until it reaches the number of selected photos.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.widget.commonview.AddPicLayout;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.common.widget.commonview.BlockMenuItem;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.upload.ImageUploader;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

import org.json.JSONObject;

/**
 * <房屋出租>
 */

public class HouseBusinessRentActivity extends BaseActivity implements AddPicListener {
    //个人信息
    private BlockMenuItem nameItem; //姓名
    private BlockMenuItem phoneItem; //电话
    private AddPicLayout photoLayout; //照片集合
    /**
     * Starts on; each onShareSwitchClick flips it and shows the matching switch image.
     */
    private boolean shareOn = true;

    /**
     * Add Pics
     */
    ArrayList<String> photoPaths = new ArrayList<String>();

    private void pickPhotos() {
        me.iwf.photopicker.utils.PhotoPickerIntent builder = new me.iwf.photopicker.utils.PhotoPickerIntent(this);
        builder.a(9);
        // Request code 1 is also used by onPreview, so onActivityResult handles the picker and the
        // pager the same way.
        startActivityForResult(builder, 1);
    }

    private void onUploadComplete(ArrayList<String> uploadedPhotos) {
    }

    /**
     * 上传图片
     */
    private void uploadPhotos() {
        // With no photos it returns before the loading view is shown.
        if (photoPaths.isEmpty()) {
            return;
        }
        // Final so the anonymous handler can add to it; it holds the server paths of finished
        // uploads, which may come back in any order.
        final ArrayList<String> uploadedPaths = new ArrayList<>();
        UpCompletionHandler listener = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                LogUtils.log("HouseBusinessRentActivity", "key" + key);
                // A failed upload shows a toast and is not counted, so onUploadComplete runs only
                // if every photo returns a non-empty path.
                if (TextUtils.isEmpty(info.path)) {
                    ToastUtils.show(HouseBusinessRentActivity.this, getString(R.string.warn_upload_fail));
                } else {
                    uploadedPaths.add(info.path);
                    // Completion fires once the count reaches the photo total; with 3 photos, the
                    // third success calls onUploadComplete.
                    if (uploadedPaths.size() >= photoPaths.size()) {
                        onUploadComplete(uploadedPaths);
                    }
                }
            }
        };

        loadingView.show();
        int index = 0;
        for (String photoPath : photoPaths) {
            // Each upload gets its list position as a string key: "0", "1" and so on.
            ImageUploader.upload(this, photoPath, index + "", listener);
            ++index;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or other request codes leave photoPaths unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The returned selection replaces the old one; if no list comes back, photoPaths stays
            // empty and the grid is cleared.
            photoPaths.clear();

            if (photos != null) {
                photoPaths.addAll(photos);
            }
            photoLayout.setPaths(photoPaths);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_house_rent_create);
        setTitle(getString(R.string.title_house_rent));
        setRightBtnText(getString(R.string.btn_submit));
        nameItem = (BlockMenuItem) findViewById(R.id.name);
        phoneItem = (BlockMenuItem) findViewById(R.id.phone);
        photoLayout = (AddPicLayout) findViewById(R.id.addPicLayout);
        photoLayout.setOnPreviewListener(this);
    }

    @Override
    public void onPick() {
        pickPhotos();
    }

    @Override
    public void onPreview(int position, boolean canEdit) {
        Intent i = new Intent(this, PhotoPagerActivity.class);
        i.putExtra("current_item", position);
        // The current photo list goes to the pager, and its result returns through request code 1
        // as well.
        i.putExtra("photos", photoPaths);
        startActivityForResult(i, 1);
    }

    @Override
    public void onRightBtnClick(View v) {
        uploadPhotos();
    }

    public void onShareSwitchClick(View v) {
        ImageView imageView = (ImageView) v;
        shareOn = !shareOn;
        imageView.setImageResource(shareOn ? R.mipmap.switch_on : R.mipmap.switch_off);

    }
}
