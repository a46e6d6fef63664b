/*
 * Turns the act_user_info_complete layout into final fields for its eight child views: TextViews,
 * a LinearLayout, two VsEditText fields, a QMUIRadiusImageView2 and a RelativeLayout. The
 * NestedScrollView root is kept as well. Either inflate overload builds the tree and passes the
 * root to bind. Bind fetches the children in a fixed order and returns a binding only when all
 * eight are present. Otherwise it throws a NullPointerException that names the first ID it could
 * not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class ActUserInfoCompleteBinding implements ViewBinding {
    /**
     * The root passed to bind, exposed by getRoot as a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView femaleTextView;

    @NonNull
    public final TextView genderHintTextView;

    @NonNull
    public final LinearLayout genderLinearLayout;

    @NonNull
    public final TextView maleTextView;

    @NonNull
    public final VsEditText nameVsEditText;

    @NonNull
    public final VsEditText nickVsEditText;

    @NonNull
    public final QMUIRadiusImageView2 portraitImageView;

    @NonNull
    public final RelativeLayout portraitRelativeLayout;

    /**
     * The argument order follows bind's lookup order. femaleTextView and maleTextView share a
     * type, as do nameVsEditText and nickVsEditText, so swapping either pair would still compile
     * but bind the wrong views.
     */
    public ActUserInfoCompleteBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView femaleTextView, @NonNull TextView genderHintTextView,
            @NonNull LinearLayout genderLinearLayout, @NonNull TextView maleTextView,
            @NonNull VsEditText nameVsEditText, @NonNull VsEditText nickVsEditText,
            @NonNull QMUIRadiusImageView2 portraitImageView,
            @NonNull RelativeLayout portraitRelativeLayout) {
        this.rootView = rootView;
        this.femaleTextView = femaleTextView;
        this.genderHintTextView = genderHintTextView;
        this.genderLinearLayout = genderLinearLayout;
        this.maleTextView = maleTextView;
        this.nameVsEditText = nameVsEditText;
        this.nickVsEditText = nickVsEditText;
        this.portraitImageView = portraitImageView;
        this.portraitRelativeLayout = portraitRelativeLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActUserInfoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the caller to place getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUserInfoCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, not the parent. Bind needs that root
        // to find the children and to cast it to NestedScrollView.
        View root = inflater.inflate(R.layout.act_user_info_complete, parent, false);
        // addView runs on parent without a null check, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUserInfoCompleteBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A null lookup leaves this block before the return, and id keeps the last ID tried. If
        // the first four lookups succeed and nameVsEditText is absent, the message names
        // nameVsEditText, even if later IDs are missing too.
        missingId: {
            id = R.id.femaleTextView;
            TextView femaleTextView = ViewBindings.findChildViewById(rootView, id);
            if (femaleTextView == null) {
                break missingId;
            }

            id = R.id.genderHintTextView;
            TextView genderHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (genderHintTextView == null) {
                break missingId;
            }

            id = R.id.genderLinearLayout;
            LinearLayout genderLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLinearLayout == null) {
                break missingId;
            }

            id = R.id.maleTextView;
            TextView maleTextView = ViewBindings.findChildViewById(rootView, id);
            if (maleTextView == null) {
                break missingId;
            }

            id = R.id.nameVsEditText;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this ID of another class fails here with ClassCastException.
            VsEditText nameVsEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameVsEditText == null) {
                break missingId;
            }

            id = R.id.nickVsEditText;
            VsEditText nickVsEditText = ViewBindings.findChildViewById(rootView, id);
            if (nickVsEditText == null) {
                break missingId;
            }

            id = R.id.portraitImageView;
            QMUIRadiusImageView2 portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }

            id = R.id.portraitRelativeLayout;
            RelativeLayout portraitRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (portraitRelativeLayout == null) {
                break missingId;
            }

            // The root is cast after all eight lookups succeed. A root that is not a
            // NestedScrollView raises ClassCastException here, not the missing-view error.
            return new ActUserInfoCompleteBinding((NestedScrollView) rootView, femaleTextView,
                    genderHintTextView, genderLinearLayout, maleTextView, nameVsEditText,
                    nickVsEditText, portraitImageView, portraitRelativeLayout);
        }
        // getResourceName turns the int ID into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
