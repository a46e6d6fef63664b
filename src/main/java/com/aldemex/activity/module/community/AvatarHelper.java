package com.aldemex.activity.module.community;

import android.content.Intent;
import android.view.View;

import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.user.account.AvatarDialogActivity;

/**
 * Opens the user card (AvatarDialogActivity) of a tapped avatar. A null user opens nothing.
 */
public class AvatarHelper {

    public static void onAvatarClick(View view, User user) {
        if (view == null || user == null) {
            return;
        }
        handleAvatarClick(view.getContext(), user);
    }

    /** The card of an IM user (a group member), known by its IM id. */
    public static void showUserInfo(android.content.Context context, String imId) {
        User user = new User();
        user.imId = imId;
        handleAvatarClick(context, user);
    }

    public static void openUserProfile(View view, String imId) {
        showUserInfo(view.getContext(), imId);
    }

    public static void handleAvatarClick(android.content.Context context, User user) {
        if (user == null) {
            return;
        }
        Intent intent = new Intent(context, AvatarDialogActivity.class);
        intent.putExtra("userData", user);
        context.startActivity(intent);
    }

    /**
     * Click listener that opens the card of the user it was made for.
     */
    public static class OnAvatarClickListener implements View.OnClickListener {
        private final User user;

        public OnAvatarClickListener(User user) {
            this.user = user;
        }

        @Override
        public void onClick(View v) {
            onAvatarClick(v, user);
        }
    }
}
