/*
 * Chat-panel plugin that asks for the CALL_PHONE permission on each click and, once it is granted,
 * shows a call dialog for the butler held in ButlerModel. The icon and title come from resources.
 * If the permission is refused, a toast is shown instead and no dialog appears.
 */
package com.aldemex.activity.module.im.rc.message.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import me.iwf.photopicker.PermissionAction;

public class CallPlugin implements IPluginModule {

    String targetId;
    Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_call);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.call_service);
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The listener runs after the permission result arrives, so the fragment's activity is
        // read again inside it rather than captured here.
        AppUtils.requestPermissions(currentFragment.getActivity(), new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void applyResult(boolean agree, String permission) {
                if (agree) {
                    Context context = currentFragment.getActivity();
                    // With an empty nickname only the butler label is shown; otherwise the label,
                    // the dot string and the nickname are concatenated, e.g. nickname "abc" gives
                    // label + dot + "abc".
                    String nickname = StrUtil.isEmpty(ButlerModel.getInstance().getNickname()) ? context.getString(R.string.butler) :
                            context.getString(R.string.butler) + context.getString(R.string.dot) + ButlerModel.getInstance().getNickname();
                    // With no avatar, the fallback is the default avatar's resource id converted
                    // to its decimal string, not a URL.
                    String avatar = StrUtil.isEmpty(ButlerModel.getInstance().getAvatar()) ? String.valueOf(R.mipmap.butler_default_avatar) :
                            ButlerModel.getInstance().getAvatar();
                    // The mobile number is passed through as stored, with no empty check here.
                    DialogUtil.showCallDialog(currentFragment.getActivity(), nickname, avatar, ButlerModel.getInstance().getMobile());
                } else {
                    ToastUtils.getInstance().show(R.string.permission_tips_dial);
                }
            }
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
