/*
 * Forwards both show and restore calls to another IStatusLayoutHelper held in the public field,
 * which must be set before either call.
 */
package com.aldemex.libvanke.varyview;

import android.view.View;

/**
 * 描述：vary view 重叠显示
 *
 */
public class OverlapLayoutHelper  implements IStatusLayoutHelper {
    public IStatusLayoutHelper helper;

    @Override
    public void showView(View view) {
        helper.showView(view);
    }

    @Override
    public void restoreView() {
        helper.restoreView();
    }
}
