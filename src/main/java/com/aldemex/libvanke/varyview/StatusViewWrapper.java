package com.aldemex.libvanke.varyview;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldemex.libvanke.base.ProgressDialogFragment;

/**
 * 状态普通view的包装
 */
public class StatusViewWrapper implements IInteractorView {

    /**
     * Message, icon and button arguments are ignored; each state only switches the visible layout.
     */
    private StatusLayout statusLayout;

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
    public void showContent() {
        statusLayout.showContent();
    }

    @Override
    public void showProgress() {
        if (statusLayout.getContext() instanceof FragmentActivity){
            ProgressDialogFragment.show(((FragmentActivity) statusLayout.getContext()).getSupportFragmentManager());
        }
    }

    @Override
    public void hideProgress() {
        if (statusLayout.getContext() instanceof FragmentActivity){
            ProgressDialogFragment.dismiss(((FragmentActivity) statusLayout.getContext()).getSupportFragmentManager());
        }
    }
}
