/*
 * Plugin button that, once CALL_PHONE is granted, shows a dialog for calling the current keeper,
 * built from KeeperModel's nickname, avatar and mobile. If the permission is denied, it only shows
 * a toast.
 */
package com.aldemex.activity.module.im.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

@Keep
public class CallPlugin implements IPluginModule {
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_call);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.call_service);
    }

    @Override
    public void onClick(final Fragment fragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        AppUtils.checkPermission(fragment, new PermissionBooleanAction.PermissionResultListener() {
            @Override
            public void onAction(boolean isGranted) {
                if (isGranted) {
                    Context context = fragment.getActivity();
                    // Example: with an empty nickname the title is just the keeper string; with a
                    // nickname it is the keeper string, then the dot string, then the nickname.
                    String name = StrUtil.isEmpty(KeeperModel.getInstance().getNickname()) ? context.getString(R.string.keeper) :
                            context.getString(R.string.keeper) + context.getString(R.string.dot) + KeeperModel.getInstance().getNickname();
                    // With no avatar value, the default avatar's resource id is passed as decimal
                    // text, so the dialog's icon argument can be either the model's avatar value
                    // or a resource id in text form.
                    String icon = StrUtil.isEmpty(KeeperModel.getInstance().getCurrentKeeperAvatar()) ? String.valueOf(R.mipmap.butler_default_avatar)
                            : KeeperModel.getInstance().getCurrentKeeperAvatar();
                    DialogUtil.showCallDialog(fragment.getActivity(), name, icon, KeeperModel.getInstance().getCurrentKeeperMobile());
                } else {
                    ToastUtils.getInstance().showToast(R.string.permission_tips_dial);
                }
            }
        }, Manifest.permission.CALL_PHONE);

    }

    /**
     * This plugin starts nothing for result, so there is no result to handle.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
