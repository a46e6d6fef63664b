package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * A user's round avatar; without a picture the default image picked from the name shows. The
 * level badges stay hidden.
 */
public class ZZEAvatarView extends FrameLayout {
    public ImageView avatarImage;

    public ZZEAvatarView(Context context) {
        this(context, null);
    }

    public ZZEAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zze_avatar_view, this, true);
        // Looked up in the inflated child: layouts give this view the same id (avatar_riv), and
        // findViewById on this view would return the view itself.
        avatarImage = getChildAt(0).findViewById(R.id.avatar_riv);
        findViewById(R.id.level_iv).setVisibility(View.GONE);
        findViewById(R.id.level_lottie_iv).setVisibility(View.GONE);
    }

    /**
     * A null user shows the default image.
     */
    public void setUser(User user) {
        String avatar = user == null ? null : user.avatar;
        String name = user == null ? null : user.name;
        ImageLoaderProxy.getInstance().loadPlaceholder(avatar, avatarImage, DefaultImageUtil.getDefaultImageRes(name));
    }

    /**
     * Sizes in dp: the avatar's width and height, then the level badge's.
     */
    public void setAvatarSize(int width, int height, int levelWidth, int levelHeight) {
        setViewSize(avatarImage, width, height);
        setViewSize(findViewById(R.id.level_iv), levelWidth, levelHeight);
        setViewSize(findViewById(R.id.level_lottie_iv), levelWidth, levelHeight);
    }

    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = DisplayUtil.dp2px(getContext(), width);
        params.height = DisplayUtil.dp2px(getContext(), height);
        view.setLayoutParams(params);
    }
}
