/*
 * Shows the activity_ui_contents layout under the toolbar title "UI展示", and its four handlers each
 * pass one demo screen's class to readyGo to open it.
 */
package com.aldemex.activity.module.UIIntegration;

import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class UIContentsActivity extends BaseToolbarActivity {

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        findViewById(R.id.test_ll);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_ui_contents;
    }

    @Override
    public CharSequence getTopTitle() {
        return "UI展示";
    }

    /**
     * The View argument is unused; the public void (View) signature is the one android:onClick
     * layout attributes call.
     */
    public void buttonStyle(View view) {
        readyGo(UIButtonTextActivity.class);
    }

    public void buttonStyleNew(View view) {
        readyGo(UIButtonTextNewActivity.class);
    }

    public void listItemStyle(View view) {
        readyGo(UIListItemActivity.class);
    }
    public void inputStyle(View view) {
        readyGo(UIInputActivity.class);
    }
}
