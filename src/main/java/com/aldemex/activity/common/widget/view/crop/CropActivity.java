/*
 * Hosts a uCrop fragment that crops the image given as the launching intent's data into the Uri
 * passed as the "output" extra, at a fixed 355:146 ratio. initViewsAndEvents reads both Uris and,
 * only when both are present, builds the crop request and adds the fragment. The confirm button
 * asks the fragment to crop and save. The fragment reports back through onCropFinish, which
 * returns the result intent to the caller on success or shows a toast on error. The cancel button
 * finishes without setting a result.
 */
package com.aldemex.activity.common.widget.view.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.util.statusbar.StatusBarCompat;
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

/**
 * @description: 封装UCrop
 */

public class CropActivity extends BaseActivity implements UCropFragmentCallback {
    public TextView cancelView;
    public TextView sureView;
    public static final String TAG = CropActivity.class.getSimpleName();
    public UCropFragment cropFragment;
    /**
     * Last progress state the fragment reported through loadingProgress.
     */
    public boolean loading;

    /**
     * The fragment's result intent is passed back unchanged, so the caller reads the saved file
     * with UCrop.getOutput. When the intent carries no output Uri, the screen stays open after the
     * toast.
     */
    public final void handleCropResult(@NonNull Intent result) {

        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            setResult(RESULT_OK, result);
            finish();
        } else {
            Toast.makeText(CropActivity.this, "找不到文件", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startCrop(@NonNull Uri uri, @NonNull Uri destinationUri) {
        UCrop uCrop = UCrop.of(uri, destinationUri);
        UCrop uCrop1 = configureCrop(uCrop);
        showCropFragment(uCrop1);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_crop_layout;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        cancelView = findViewById(R.id.cancel);
        sureView = findViewById(R.id.sure);
        cancelView.setOnClickListener(this::onClick);
        sureView.setOnClickListener(this::onClick);
        Intent intent = getIntent();
        final Uri destinationUri = intent.getParcelableExtra("output");
        StatusBarCompat.setTranslucentStatus(this, true);
        StatusBarFontHelper.setDarkMode(this,false);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        // If either Uri is missing, no fragment is added, the confirm button does nothing, and
        // only cancel leaves the screen.
        if (intent.getData() != null && destinationUri != null) {
            startCrop(intent.getData(), destinationUri);
        }
    }

    /**
     * Fixes the ratio at 355:146, saves as JPEG, hides the bottom control bar and disables
     * free-style resizing so the frame keeps that ratio. Zero grid rows and columns mean no grid
     * lines are drawn inside the frame.
     */
    public final UCrop configureCrop(UCrop uCrop) {
        uCrop = uCrop.withAspectRatio(355, 146);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        uCrop = uCrop.withOptions(options);

        return uCrop;
    }

    public void showCropFragment(UCrop uCrop) {
        // The fragment is built from the extras of uCrop's own launch intent, which carry the
        // source, destination, ratio and options set above.
        cropFragment = uCrop.getFragment(uCrop.getIntent(this).getExtras());
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, instead of throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.image_container, cropFragment, UCropFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void loadingProgress(boolean showLoader) {
        this.loading = showLoader;
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // Result codes other than RESULT_OK and UCrop.RESULT_ERROR are ignored.
        switch (result.mResultCode) {
            case RESULT_OK:
                handleCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(result.mResultData);
                break;
            default:
                break;
        }
    }

    public final void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(CropActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(CropActivity.this, "截图异常", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // Guarded because the fragment exists only after startCrop ran, and it must be
                // attached before it can crop.
                if (cropFragment != null && cropFragment.isAdded()) {
                    cropFragment.cropAndSaveImage();
                }
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }
}
