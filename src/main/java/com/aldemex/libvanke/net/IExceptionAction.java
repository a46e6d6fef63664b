/*
 * Lets an error handler ask a request's owner how to show an error and how to retry it.
 */
package com.aldemex.libvanke.net;

import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * 发起请求的一方告诉异常处理者如何展示错误：加载方式、界面、是否吐司以及重试
 */
public interface IExceptionAction {

    /**
     * 0：加载页，1：等待对话框，2：不显示
     */
    int getLoadType();

    IInteractorView getIInteractorView();

    boolean isShowToast();

    void onRetry();
}
