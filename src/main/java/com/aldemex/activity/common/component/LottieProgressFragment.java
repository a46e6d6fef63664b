package com.aldemex.activity.common.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.aldemex.libvanke.view.LoadingViewLottie;

/**
 * Lottie loading dialog for the AndroidX fragment manager (the counterpart of
 * LottieProgressAppFragment); VerifyHelper dismisses it by class once a number check ends.
 */
public class LottieProgressFragment extends DialogFragment {
    private LoadingViewLottie loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        loadingView = new LoadingViewLottie(inflater.getContext(), 3);
        loadingView.startLoading();
        return loadingView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }
}
