/*
 * Passes every call to the public helper field. That field must be set before use, because no call
 * checks it for null.
 */
package com.aldemex.libvanke.varyview;

import android.content.Context;
import android.view.View;

/**
 * 帮助实现多种状态的切换 重叠版
 */
public class OverlapVaryViewHelper implements IVaryViewHelper {
    public IVaryViewHelper helper;

    @Override
    public Context getContext() {
        return helper.getContext();
    }

    @Override
    public void showView(View v) {
         helper.showView(v);
    }

    @Override
    public void restore() {
        helper.restore();
    }
}
