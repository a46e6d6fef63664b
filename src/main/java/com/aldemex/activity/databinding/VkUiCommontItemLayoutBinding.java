/*
 * Holds typed references to a list item with a RelativeLayout root: an avatar view, name, project,
 * identity and two note TextViews, plus arrow, icon and menu ImageViews. inflate loads the layout
 * resource and passes the root to bind, and bind can also take a view already inflated. bind
 * checks the nine child IDs one by one. It returns the holder when all are present and otherwise
 * throws with the resource name of the first missing one. The layout field and rootView are the
 * same root object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

/**
 * View Binding 类
 */
public final class VkUiCommontItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * 底部文字
     */
    @NonNull
    public final TextView assistNoteBottomTv;

    @NonNull
    public final TextView assistNoteTv;

    @NonNull
    public final ZZEAvatarView avatarZav;

    @NonNull
    public final ImageView goArrow;

    @NonNull
    public final ImageView iconTest;

    /**
     * 身份信息
     */
    @NonNull
    public final TextView identityTv;

    /**
     * 菜单
     */
    @NonNull
    public final ImageView menu;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView projectTv;

    /**
     * 布局
     */
    @NonNull
    public final RelativeLayout layout;

    public VkUiCommontItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView assistNoteBottomTv, @NonNull TextView assistNoteTv,
            @NonNull ZZEAvatarView avatarZav, @NonNull ImageView goArrow,
            @NonNull ImageView iconTest, @NonNull TextView identityTv, @NonNull ImageView menu,
            @NonNull TextView nameTv, @NonNull TextView projectTv,
            @NonNull RelativeLayout layout) {
        this.rootView = rootView;
        this.assistNoteBottomTv = assistNoteBottomTv;
        this.assistNoteTv = assistNoteTv;
        this.avatarZav = avatarZav;
        this.goArrow = goArrow;
        this.iconTest = iconTest;
        this.identityTv = identityTv;
        this.menu = menu;
        this.nameTv = nameTv;
        this.projectTv = projectTv;
        this.layout = layout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkUiCommontItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkUiCommontItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching, so it returns the item root rather than parent. When
        // attachToParent is true, the root is then added by hand, and parent must not be null.
        View root = inflater.inflate(R.layout.vk_ui_commont_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkUiCommontItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id takes the next required ID, so a break hands the missing one to
        // the code after the block. For example, if only menu is absent, the first six lookups
        // succeed and id holds R.id.menu when the exception is built.
        missingId: {
            id = R.id.assist_note_bottom_tv;
            TextView assistNoteBottomTv = ViewBindings.findChildViewById(rootView, id);
            if (assistNoteBottomTv == null) {
                break missingId;
            }

            id = R.id.assist_note_tv;
            TextView assistNoteTv = ViewBindings.findChildViewById(rootView, id);
            if (assistNoteTv == null) {
                break missingId;
            }

            id = R.id.avatar_zav;
            // The avatar child is returned as ZZEAvatarView, so a view of another type under this
            // ID fails with ClassCastException at this assignment.
            ZZEAvatarView avatarZav = ViewBindings.findChildViewById(rootView, id);
            if (avatarZav == null) {
                break missingId;
            }

            id = R.id.go_arrow;
            ImageView goArrow = ViewBindings.findChildViewById(rootView, id);
            if (goArrow == null) {
                break missingId;
            }

            id = R.id.icon_test;
            ImageView iconTest = ViewBindings.findChildViewById(rootView, id);
            if (iconTest == null) {
                break missingId;
            }

            id = R.id.identity_tv;
            TextView identityTv = ViewBindings.findChildViewById(rootView, id);
            if (identityTv == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.project_tv;
            TextView projectTv = ViewBindings.findChildViewById(rootView, id);
            if (projectTv == null) {
                break missingId;
            }

            // The root is cast only after all nine children are found. A root that is not a
            // RelativeLayout therefore throws ClassCastException here rather than the missing-ID
            // exception.
            RelativeLayout layout = (RelativeLayout) rootView;

            return new VkUiCommontItemLayoutBinding(
                    (RelativeLayout) rootView, assistNoteBottomTv, assistNoteTv, avatarZav, goArrow,
                    iconTest, identityTv, menu, nameTv, projectTv, layout);
        }
        // Runs only after a break; the message joins a fixed prefix with the full resource name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
