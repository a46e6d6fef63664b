/*
 * Displays the static layout activity_fu_card_explain inside the base toolbar screen, with no
 * setup logic and a null top title.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class FuCardExplainActivity extends BaseToolbarActivity {

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_fu_card_explain;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
    }


    @Override
    public CharSequence getTopTitle() {
        return null;
    }


}
