/*
 * Abstract base for chat-panel plugins that open the task-creation screen; subclasses supply the
 * icon, title, request code and task type, and this class maps the IPluginModule calls onto them.
 * On a click it builds TaskCreateAct's intent for the subclass's task type and starts it through
 * the extension under the subclass's request code.
 */
package com.aldemex.activity.module.im.rc.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;

import com.aldemex.activity.module.property.task.TaskCreateAct;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public abstract class TaskPlugin implements IPluginModule {

    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return getDrawable(context);
    }

    @Override
    public String obtainTitle(Context context) {
        return getTitle(context);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The task type is read from the subclass on each click, so one base flow serves every
        // task kind.
        Intent intent = TaskCreateAct.newTaskIntent(currentFragment.getActivity(), getTaskType());
        // Passing this lets the extension tie the request code to this plugin instance.
        extension.startActivityForPluginResult(intent, getRequestCode(), this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    protected abstract Drawable getDrawable(Context context);

    protected abstract String getTitle(Context context);

    /**
     * Among the subclasses shown the codes are distinct, 115 to 120 and 124, and none equals the
     * photo plugin's 123.
     */
    protected abstract int getRequestCode();

    /**
     * Passed unchanged to TaskCreateAct; the subclasses shown use the values 1 to 7, each used
     * once.
     */
    protected abstract int getTaskType();

}
