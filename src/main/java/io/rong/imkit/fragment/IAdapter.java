/*
 * Message list adapter operations that the conversation view exposes through getListAdapter.
 */
package io.rong.imkit.fragment;

import io.rong.imkit.model.UIMessage;

public interface IAdapter {
    void setEvaluateForRobot(boolean isRobot);

    void notifyDataSetChanged();

    UIMessage getItem(int position);

    int getCount();
}
