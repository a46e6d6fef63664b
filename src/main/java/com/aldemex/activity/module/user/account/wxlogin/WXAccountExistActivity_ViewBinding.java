/*
 * Binds the avatar image, nickname and phone texts, and the bind button of the account-exists
 * screen to fields of the given activity, and nulls them again on unbind().
 */
package com.aldemex.activity.module.user.account.wxlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class WXAccountExistActivity_ViewBinding implements Unbinder {
    private WXAccountExistActivity target;

    /**
     * Lookups happen in declaration order, so a missing or mistyped view aborts construction with
     * IllegalStateException after the earlier fields have already been assigned.
     */
    @UiThread
    public WXAccountExistActivity_ViewBinding(WXAccountExistActivity target, View source) {
        this.target = target;

        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mBindWXBtn = Utils.findRequiredViewAsType(source, R.id.bind_wx_btn, "field 'mBindWXBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WXAccountExistActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields is what makes a repeat call fail at the null
        // check above.
        this.target = null;

        target.mAvatarIv = null;
        target.mNickNameTv = null;
        target.mPhoneTv = null;
        target.mBindWXBtn = null;
    }
}
