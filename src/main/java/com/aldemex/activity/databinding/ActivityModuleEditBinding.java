/*
 * Gives typed access to the activity_module_edit layout: its LinearLayout root, a QMUI round
 * button, an ImageView, two RecyclerViews and five TextViews. The two inflate methods delegate to
 * bind, which resolves the nine children by id in a fixed order before constructing anything. If
 * any id is absent, bind throws a NullPointerException naming the first missing resource, so a
 * returned binding has every field set. Fields are final and refer to views that rootView already
 * contains.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActivityModuleEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as QMUIRoundButton, so the view under btn_done must be of that class for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final QMUIRoundButton btnDone;

    @NonNull
    public final ImageView imageBack;

    /**
     * Bound separately from recycler_recent; the activity_mix_project binding uses the same
     * recycler_all id name, but lookups search only under this binding's root.
     */
    @NonNull
    public final RecyclerView recyclerAll;

    @NonNull
    public final RecyclerView recyclerRecent;

    @NonNull
    public final TextView textAllMenus;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textEdit;

    @NonNull
    public final TextView textRecentTitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Assigns the resolved views without checks; only the path through bind guarantees none are
     * null.
     */
    public ActivityModuleEditBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRoundButton btnDone, @NonNull ImageView imageBack,
            @NonNull RecyclerView recyclerAll, @NonNull RecyclerView recyclerRecent,
            @NonNull TextView textAllMenus, @NonNull TextView textCancel,
            @NonNull TextView textEdit, @NonNull TextView textRecentTitle,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.imageBack = imageBack;
        this.recyclerAll = recyclerAll;
        this.recyclerRecent = recyclerRecent;
        this.textAllMenus = textAllMenus;
        this.textCancel = textCancel;
        this.textEdit = textEdit;
        this.textRecentTitle = textRecentTitle;
        this.textTitle = textTitle;
    }

    /**
     * Returns the LinearLayout root typed concretely, which the ViewBinding interface allows as a
     * narrower return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModuleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModuleEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false for the inflater; the parent only shapes layout params, and
        // the branch below adds the view when asked.
        View root = inflater.inflate(R.layout.activity_module_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModuleEditBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a break it tells which of the nine views
        // was absent.
        int id;
        missingId: {
            id = R.id.btn_done;
            QMUIRoundButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.recycler_all;
            RecyclerView recyclerAll = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAll == null) {
                break missingId;
            }

            id = R.id.recycler_recent;
            RecyclerView recyclerRecent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRecent == null) {
                break missingId;
            }

            id = R.id.text_all_menus;
            TextView textAllMenus = ViewBindings.findChildViewById(rootView, id);
            if (textAllMenus == null) {
                break missingId;
            }

            id = R.id.text_cancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.text_edit;
            TextView textEdit = ViewBindings.findChildViewById(rootView, id);
            if (textEdit == null) {
                break missingId;
            }

            id = R.id.text_recent_title;
            TextView textRecentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textRecentTitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // All nine views exist; the root is cast to LinearLayout, which throws
            // ClassCastException if the layout's top-level view is another type.
            return new ActivityModuleEditBinding((LinearLayout) rootView, btnDone, imageBack,
                    recyclerAll, recyclerRecent, textAllMenus, textCancel, textEdit, textRecentTitle,
                    textTitle);
        }
        // Turns the numeric id into its resource name, so a missing image_back gives a message
        // naming image_back instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
