/*
 * Passes a click on to the listener its status layout holds at that moment, and does nothing while
 * that listener is null.
 */
package com.aldemex.libvanke.varyview;

import android.view.View;

/**
 * 点击状态layout时的监听
 */
class ClickForwarder implements View.OnClickListener {

    StatusLayout statusLayout;

    @Override
    public void onClick(View v) {
        if (statusLayout.clickListener != null) {
            statusLayout.clickListener.onClick(v);
        }
    }
}
