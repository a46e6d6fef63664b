/*
 * Conversation screen as ConversationStrategy and ConversationUtil see it; they read its type,
 * target id, context, activity and fragment on each call rather than keeping copies.
 */
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.Conversation;

public interface IConversationView {
    IAdapter getListAdapter();

    Conversation.ConversationType getConversationType();

    String getTargetId();

    Activity getActivity();

    Context getContext();

    Fragment getFragment();

    RongExtension getRongExtension();

    Handler getAttachHandler();
}
