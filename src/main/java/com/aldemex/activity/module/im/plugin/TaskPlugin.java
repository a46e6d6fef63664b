/*
 * Base for chat panel buttons that open the task creation screen. Subclasses supply the icon,
 * title, task type and request code through the abstract hooks. onClick records the conversation
 * and launches TaskCreateAct through the extension, so the result is routed back to this plugin's
 * onActivityResult.
 */
package com.aldemex.activity.module.im.plugin;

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
        return createDrawable(context);
    }

    @Override
    public String obtainTitle(Context context) {
        return getDisplayTitle(context);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {

        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // getServiceCode() also serves as the request code: a subclass returning 115 and task type
        // 1 launches TaskCreateAct with type 1 under request code 115.
        extension.startActivityForPluginResult(TaskCreateAct.newTaskIntent(fragment.getActivity(), getTaskType()), getServiceCode(), TaskPlugin.this);
    }

    /**
     * Empty body, so whatever the task screen returns is ignored by every subclass that does not
     * override it.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    protected abstract Drawable createDrawable(Context context);

    protected abstract int getServiceCode();

    protected abstract String getDisplayTitle(Context context);

    protected abstract int getTaskType();
}
