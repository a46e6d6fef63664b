/*
 * Binds the act_decroation_select_house_item layout, a LinearLayout root with one ImageView and
 * three TextViews. inflate creates the tree and bind finds each child, throwing a
 * NullPointerException naming the first absent id. The three text fields drop the tv prefix of
 * their ids, so myHouseName comes from R.id.tvMyHouseName.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActDecroationSelectHouseItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot and cast from the view passed to bind. Any other root class makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkIv;

    @NonNull
    public final TextView myHouseName;

    @NonNull
    public final TextView myProjectName;

    @NonNull
    public final TextView myRole;

    /**
     * Keeps the views as given. bind is what ensures none of them is null.
     */
    public ActDecroationSelectHouseItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView checkIv, @NonNull TextView myHouseName,
            @NonNull TextView myProjectName, @NonNull TextView myRole) {
        this.rootView = rootView;
        this.checkIv = checkIv;
        this.myHouseName = myHouseName;
        this.myProjectName = myProjectName;
        this.myRole = myRole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDecroationSelectHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecroationSelectHouseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params, then adds the root to that parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_decroation_select_house_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecroationSelectHouseItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the throw, with id still holding the id that
        // failed.
        missingId: {
            id = R.id.check_iv;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv == null) {
                break missingId;
            }

            // The id is tvMyHouseName while the field is myHouseName, so a renamed id in the
            // layout must be matched here.
            id = R.id.tvMyHouseName;
            TextView myHouseName = ViewBindings.findChildViewById(rootView, id);
            if (myHouseName == null) {
                break missingId;
            }

            id = R.id.tvMyProjectName;
            TextView myProjectName = ViewBindings.findChildViewById(rootView, id);
            if (myProjectName == null) {
                break missingId;
            }

            id = R.id.tvMyRole;
            TextView myRole = ViewBindings.findChildViewById(rootView, id);
            if (myRole == null) {
                break missingId;
            }

            return new ActDecroationSelectHouseItemBinding((LinearLayout) rootView, checkIv,
                    myHouseName, myProjectName, myRole);
        }
        // For example, if tvMyRole is absent, id equals R.id.tvMyRole and the message ends with
        // id/tvMyRole.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
