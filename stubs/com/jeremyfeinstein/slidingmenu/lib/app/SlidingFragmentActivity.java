// Stand-in for SlidingMenu's activity base (com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity,
// jfeinstein10), never published to Maven Central: a FragmentActivity whose content sits in a
// SlidingMenu holding the behind view.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu slidingMenu;

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        getSlidingMenu().setContent(view);
        super.setContentView(getSlidingMenu());
    }

    public void setBehindContentView(int layoutResID) {
        setBehindContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * This stub never checks that a menu view was set, unlike SlidingMenu's activity, which throws
     * in onPostCreate when setBehindContentView was not called in onCreate.
     */
    public void setBehindContentView(View view) {
        getSlidingMenu().setMenu(view);
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }

    public void showMenu() {
        getSlidingMenu().showMenu();
    }

    public void showContent() {
        getSlidingMenu().showContent();
    }
}
