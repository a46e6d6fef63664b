package com.aldemex.activity.module.home;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The older version's home screen, which hosted the mine, community, keeper and neighbour tabs.
 * The built home is six.activity.MainActivity; this holds the contract its tabs implement.
 */
public class MainActivity extends AppCompatActivity {
    protected int currentTab;
    protected AvatarPopup avatarPopup;

    /** The index of the tab showing (the community tab is 3). */
    public int getCurrentTab() {
        return currentTab;
    }

    /** The avatar card its tabs' lists open on a tap of a neighbour's avatar. */
    public AvatarPopup getAvatarPopup() {
        return avatarPopup;
    }

    public interface IMainTab {
        void onVisibilityChanged(boolean visible);

        /** True when the tab handled the key. */
        boolean onKeyDown2(int keyCode, KeyEvent event);

        void onReselect();

        void setSelected(boolean isSelected);
    }
}
