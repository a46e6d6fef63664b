/*
 * Frameless dialog fragment that shows a centred Lottie loading animation. The animation starts
 * when the view is built in onCreateView and stops in onDestroy. onStart then makes the dialog fit
 * its content and ignore taps outside it.
 */
package com.aldemex.activity.common.component;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldemex.activity.R;
import com.aldemex.libvanke.view.LoadingViewLottie;

/**
 * Lottie loading dialog for the platform fragment manager (shown and dismissed through
 * DialogUtil.showDialog / dismissDialog while a login request runs).
 */
public class LottieProgressAppFragment extends DialogFragment {
    private LoadingViewLottie loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default theme; only the frame is removed.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // This is set in onStart, once the dialog exists, so the window wraps the spinner
                // instead of taking the default width.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_progress_dialog_empty, container, false);
        loadingView = new LoadingViewLottie(inflater.getContext(), 3);
        // The size is 140 by 140 raw pixels, not dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(140, 140);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(layoutParams);
        loadingView.startLoading();
        layout.addView(loadingView);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingView is null if the view was never created, for example when the fragment is
        // destroyed first.
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }
}
