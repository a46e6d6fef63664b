// Stand-in for uCrop (com.yalantis.ucrop; JitPack only): shows the source image and, on
// cropAndSaveImage, crops it and tells the host (a UCropFragmentCallback).
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {
    public static final String TAG = "UCropFragment";
    private UCropFragmentCallback callback;

    public static UCropFragment newInstance(Bundle args) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that are not callbacks are silently ignored here; uCrop throws instead.
        if (context instanceof UCropFragmentCallback) callback = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only shows the source, without uCrop's crop frame.
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Uri input = getArguments() == null ? null : getArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        if (input != null) image.setImageURI(input);
        return image;
    }

    public void cropAndSaveImage() {
        if (callback != null) callback.loadingProgress(true);
        // Crops on the calling thread; uCrop crops in the background.
        Object[] result = Cropper.crop(requireContext(), getArguments() == null ? new Bundle() : getArguments());
        if (callback != null) {
            callback.loadingProgress(false);
            callback.onCropFinish(new UCropResult((Integer) result[0], (Intent) result[1]));
        }
    }
}
