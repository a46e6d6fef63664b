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
        Intent intent = new Intent(view.getContext(), AvatarDialogActivity.class);
        intent.putExtra("userData", user);
        view.getContext().startActivity(intent);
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
