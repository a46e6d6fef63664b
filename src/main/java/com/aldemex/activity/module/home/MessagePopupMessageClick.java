/*
 * Click listener that opens the message list screen with argument 1 and then records an analytics
 * event; it does not dismiss the popup itself.
 */
package com.aldemex.activity.module.home;

import android.view.View;

import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.module.user.message.MessageListActivity;

class MessagePopupMessageClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        MessageListActivity.start(view.getContext(), 1);
        UmengManager.trackEvent(view.getContext(), 9, 1, 0);
    }
}
