/*
 * Maps the view-state calls onto a status layout's fixed layouts, treating restore as showing
 * content. The message, icon, button text and listener arguments are ignored. The progress dialog
 * and toasts use the layout's context, and the dialog only works when that context is a
 * FragmentActivity.
 */
package com.aldemex.libvanke.varyview;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.aldemex.libvanke.base.ProgressDialogFragment;

/**
 * 状态普通view的包装
 */
public class StatusViewWrapper implements IInteractorView {

    private StatusLayout statusLayout;

    public StatusViewWrapper(StatusLayout statusLayout) {
        this.statusLayout = statusLayout;
    }

    @Override
    public void showLoading(String e) {
        statusLayout.showLoading();
    }

    @Override
    public void showEmpty(String e, int res, String btnText, View.OnClickListener listener) {
        statusLayout.showEmpty();
    }

    @Override
    public void showError(String e, int res, String btnText, View.OnClickListener listener) {
        statusLayout.showError();
    }

    @Override
    public void restore() {
        // Restoring means showing the content child that the layout kept.
        statusLayout.showContent();
    }

    @Override
    public void showProgressDialog() {
        if (statusLayout.getContext() instanceof FragmentActivity){
            ProgressDialogFragment.show(((FragmentActivity) statusLayout.getContext()).getSupportFragmentManager());
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (statusLayout.getContext() instanceof FragmentActivity){
            ProgressDialogFragment.dismiss(((FragmentActivity) statusLayout.getContext()).getSupportFragmentManager());
        }
    }

    @Override
    public void showToast(String msg) {
        if (!android.text.TextUtils.isEmpty(msg)) {
            android.widget.Toast.makeText(statusLayout.getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
