/*
 * Holds typed references to the views of one menu-item layout: a root LinearLayout and its title
 * TextView. Callers either use inflate, which loads the layout resource and passes the new root to
 * bind, or call bind on a view they already have. bind finds each required child by ID and builds
 * the holder, or throws naming the first missing ID.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class VkMsgItemMenuMsgMenuItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView menuItemTitleTv;

    /**
     * 布局
     */
    @NonNull
    public final LinearLayout layout;

    public VkMsgItemMenuMsgMenuItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView menuItemTitleTv, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.menuItemTitleTv = menuItemTitleTv;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkMsgItemMenuMsgMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkMsgItemMenuMsgMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters suited to that parent but
        // returns the root itself, which is what bind needs. When attachToParent is true, parent
        // must be non-null before addView is called.
        View root = inflater.inflate(R.layout.vk_msg_item_menu_msg_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkMsgItemMenuMsgMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_item_title_tv;
            TextView menuItemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (menuItemTitleTv == null) {
                break missingId;
            }

            // The layout field is the root itself, so layout and rootView are the same object.
            LinearLayout layout = (LinearLayout) rootView;

            return new VkMsgItemMenuMsgMenuItemBinding((LinearLayout) rootView, menuItemTitleTv,
                    layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
