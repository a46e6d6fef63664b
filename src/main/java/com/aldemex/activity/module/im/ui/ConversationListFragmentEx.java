/*
 * A conversation list fragment that differs from the kit's version only in the adapter it builds.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * The conversation list drawn through ConversationListAdapterEx.
 */
public class ConversationListFragmentEx extends ConversationListFragment {

    public static ConversationListFragmentEx newInstance(Context context) {
        return new ConversationListFragmentEx();
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Each call returns a new ConversationListAdapterEx.
        return new ConversationListAdapterEx();
    }
}
