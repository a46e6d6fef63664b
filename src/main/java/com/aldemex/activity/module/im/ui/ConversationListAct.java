/*
 * Shows the IM conversation list: after binding the views and setting the title, it places a list
 * fragment into frameLayout.
 */
package com.aldemex.activity.module.im.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.widget.view.TitleLayout;

import io.rong.imkit.fragment.ConversationListFragment;

public class ConversationListAct extends BaseCommonActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private ConversationListFragment listFragment;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        titleLayout.setTitle(R.string.act_conversation_list_title);

        // A fragment is created only when none is already attached to frameLayout, for example
        // after the activity is recreated with saved fragments. If one exists, nothing is added,
        // so the list never appears twice.
        if (listFragment == null
                && getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            listFragment = ConversationListFragmentEx.newInstance(this);
        }

        if (listFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, listFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_conversation_list;
    }
}
