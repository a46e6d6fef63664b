/*
 * A tab fragment that shows a web page inside the main screen, built on WebViewFragment and set up
 * through a Bundle of title, url and close type. The title bar is hidden, and the fragment's own
 * handling of key presses, visibility changes, reselection and selection does nothing. An EventBus
 * event that reports a main-house change sends a logged-in user's page back to its first URL.
 * Requests to show or hide the main tab bar are passed to MainActivity as a broadcast.
 */
package com.aldemex.activity.module.shoppingMall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.WebViewFragment;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.libvanke.util.Logger;

import org.greenrobot.eventbus.Subscribe;

public class NeighborFragment extends WebViewFragment implements MainActivity.IMainTab {

    /**
     * The url comes from AppModel when the fragment is created, so a later change to that value
     * has no effect on an instance that already exists.
     */
    public static NeighborFragment createFragment(){
        Bundle args = new Bundle();
        args.putString("title", "友邻市集");
        args.putString("url", AppModel.getInstance().getNeighborUrl());
        args.putInt("close_type", 1);
        return newInstance(args, NeighborFragment.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Answers true. onEvent below only receives events while this fragment is registered with
     * EventBus.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    @Override
    public void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Runs after the base setup has finished, then hides the title bar, so the page fills the
        // tab with no header.
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown2(int keyCode, KeyEvent event) {
        return false;
    }


    /**
     * The login check comes first, so a house-change event that arrives while logged out leaves
     * the page as it is.
     */
    @Subscribe
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        if (!ZZEContext.getInstance().isLoggedIn()) return;

        if (event.isMainHouseChanged()) {
            back2FirstUrl();
        }
    }

    @Override
    public void onReselect() {
    }

    @Override
    public void showOrHideMainActTab(boolean show) {
        // Forwards the show flag together with a fixed 1 argument, leaving MainActivity to change
        // the tab bar's visibility through a broadcast.
        MainActivity.setMainTabVisibleByBroadcast(getContext(), show, 1);
    }

    @Override
    public void setSelected(boolean selected) {
    }
}
