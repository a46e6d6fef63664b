package cn.rongcloud.im.ui.fragment;

import android.content.Context;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * Builds the fragment that the conversation list screen shows.
 */
public class ConversationFragmentFactory {

    public static ConversationListFragment create(Context context) {
        return new ConversationListFragment();
    }
}
