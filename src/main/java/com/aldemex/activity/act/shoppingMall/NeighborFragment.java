/*
 * A MainActivity tab that shows web content, with pull-to-refresh enabled. It hides its top bar
 * whenever loading ends, reloads when a main-house-changed event arrives for a logged-in user, and
 * reports its visibility to MainActivity as tab index 1.
 */
package com.aldemex.activity.act.shoppingMall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.WebViewFragment;
import com.aldemex.libvanke.util.Logger;

import org.greenrobot.eventbus.Subscribe;

public class NeighborFragment extends WebViewFragment implements MainActivity.IMainTab {
    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume");
    }

    @Override
    protected void hideLoading() {
        super.hideLoading();
        // The top bar is hidden again after every load, not only the first one.
        mTopBar.setVisibility(View.GONE);
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves key handling, such as back presses, to the caller.
        return false;
    }

    @Subscribe
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        // A reload needs both a logged-in user and an event that reports an actual change, so
        // other events of this type are ignored.
        if (ZZEContext.getInstance().isLoggedIn() && event.isMainHouseChanged()) {
            reload();
        }
    }

    @Override
    public void onTabVisible() {
    }

    @Override
    public void setTabVisible(boolean visible) {
        // This fragment identifies itself to MainActivity as tab index 1.
        MainActivity.sendTabVisibility(getContext(), visible, 1);
    }
}
