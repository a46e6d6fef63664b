/*
 * Confirmation screen shown after wrong-owner feedback has been submitted. A right toolbar action
 * sends the user to MainActivity, and the first back-key press is swallowed, so leaving this
 * screen goes through that action. The static launchMainActivity forwards the toolbar click to the
 * instance method that builds the intent.
 */
package com.aldemex.activity.module.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.six.activity.MainActivity;

public class FeedBackWrongInforSuccessActivity extends BaseToolbarActivity {

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_feed_back_wrong_infor_success;
    }

    @Override
    public CharSequence getTopTitle() {
        return null;
    }

    /**
     * The menu is registered before setNullToolbar is called, and that order stays as written.
     */
    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        showRightTvMenu("去社区", v -> {
            launchMainActivity(FeedBackWrongInforSuccessActivity.this);
        });
        setNullToolbar();
    }

    /**
     * Static forwarder used by the click lambda; it starts MainActivity from the given activity.
     */
    public static void launchMainActivity(FeedBackWrongInforSuccessActivity activity) {
        activity.startMainActivity();
    }

    public final void startMainActivity() {
        // NEW_TASK together with CLEAR_TOP brings an existing MainActivity to the front and
        // finishes any activities stacked above it.
        Intent intent = new Intent(FeedBackWrongInforSuccessActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FeedBackWrongInforSuccessActivity.this.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the first back press (repeat count 0), so the default back
        // handling does not run for it. Repeat events from a held key go on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
