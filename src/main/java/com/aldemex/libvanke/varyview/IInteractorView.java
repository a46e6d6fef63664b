package com.aldemex.libvanke.varyview;

import android.view.View;

/**
 * 描述：界面交互View定义
 *
 */
public interface IInteractorView {

    /*
     * 移除Loading Dialog
     */
    void dismissProgressDialog();

    /*
     * 恢复原界面
     */
    void restore();

    /*
     * 显示空界面
     */
    void showEmpty(String text, int iconResId, String buttonText, View.OnClickListener listener);

    /*
     * 显示错误界面
     */
    void showError(String text, int iconResId, String retryText,
                   View.OnClickListener onRetryClickListener);

    /*
     * 显示Loading界面
     */
    void showLoading(String text);

    /*
     * 显示Loading Dialog
     */
    void showProgressDialog();

    /*
     * 显示Toast
     */
    void showToast(String text);
}
