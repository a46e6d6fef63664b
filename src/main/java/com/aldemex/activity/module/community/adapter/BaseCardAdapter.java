/*
 * Abstract base for card list adapters. When a bound row's layout contains the editor extension
 * widget, convert hands it the list and app bar, shows the current user's avatar, and sets the
 * header image from that user's data. It then always calls convertItem, which subclasses implement
 * for their own fields. recyclerView is not set by the constructor, so setRecyclerView has to run
 * before rows bind.
 */
package com.aldemex.activity.module.community.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;
import com.aldemex.libvanke.data.RxManager;

public abstract class BaseCardAdapter<T> extends QuickAdapter<T> {
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public RxManager rxManager;

    public BaseCardAdapter(int layoutResId, Context context, RxManager rxManager, AppBarLayout appBarLayout) {
        super(layoutResId);
        this.appBarLayout = appBarLayout;
        this.rxManager = rxManager;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        // Layouts without edit_extension skip the editor, avatar and header setup and go straight
        // to convertItem.
        EditorExtension view = helper.getView(R.id.edit_extension);
        if (view != null) {
            view.setRecyclerView(recyclerView);
            view.setAppBarLayout(appBarLayout);
            // The signed-in user from ZZEContext supplies the avatar's user id, the header image
            // URL, and a placeholder chosen from the nickname.
            UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
            ZZEAvatarView zavView = helper.getView(R.id.comment_avatar_zav);
            zavView.setUser(User.obtain(userInfo.id));
            view.setHeadInfo(userInfo.avatarUrl, DefaultImageUtil.getDefaultImageRes(userInfo.nickname));
        }
        // Subclass binding runs after the shared editor setup, so a subclass can override what
        // that setup put on the shared views.
        convertItem(helper, item);
    }

    public abstract void convertItem(BaseViewHolder helper, T item);

    /**
     * convert passes this value to every editor widget it binds, so it must be set before data is
     * shown or the widgets get null.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
