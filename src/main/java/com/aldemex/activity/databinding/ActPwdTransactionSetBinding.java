/*
 * Holds typed references to the views of the act_pwd_transaction_set layout: a ConstraintLayout
 * root with three TextViews, a SeparatedEditText and an XNumberKeyboardView. An instance comes
 * from one of two paths. Either inflate overload builds the layout and hands its root to bind, or
 * a caller passes an already inflated tree straight to bind. bind resolves every child by resource
 * id before the constructor runs, so a built instance has no null fields. If any id is absent,
 * bind throws instead of returning a partial binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView;

public final class ActPwdTransactionSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView bigTitleTv;

    @NonNull
    public final SeparatedEditText editSolid;

    @NonNull
    public final TextView forgetPwd;

    @NonNull
    public final XNumberKeyboardView keyboard;

    @NonNull
    public final TextView subtitleTv;

    /**
     * Stores the views exactly as given, with no checks; bind is the path that guarantees each one
     * is non-null and comes from the same tree.
     */
    public ActPwdTransactionSetBinding(@NonNull ConstraintLayout root, @NonNull TextView bigTitleTv,
                                        @NonNull SeparatedEditText editSolid, @NonNull TextView forgetPwd, @NonNull XNumberKeyboardView keyboard,
                                        @NonNull TextView subtitleTv) {
        this.root = root;
        this.bigTitleTv = bigTitleTv;
        this.editSolid = editSolid;
        this.forgetPwd = forgetPwd;
        this.keyboard = keyboard;
        this.subtitleTv = subtitleTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActPwdTransactionSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-generated LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActPwdTransactionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams can be built from it, and attach is always
        // false. Attaching is done by the explicit addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_pwd_transaction_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActPwdTransactionSetBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a failed lookup records its id and breaks out to the throw after the
        // block, while full success returns from inside it. The code after the block therefore
        // runs only when a view is missing.
        missingId:
        {
            TextView bigTitleTv = ViewBindings.findChildViewById(rootView, R.id.big_title_tv);
            if (bigTitleTv == null) {
                id = R.id.big_title_tv;
                break missingId;
            }

            // Lookups run in field order and stop at the first miss. For example, if both
            // edit_solid and keyboard were absent, only edit_solid would be named in the
            // exception.
            SeparatedEditText editSolid = ViewBindings.findChildViewById(rootView, R.id.edit_solid);
            if (editSolid == null) {
                id = R.id.edit_solid;
                break missingId;
            }

            TextView forgetPwd = ViewBindings.findChildViewById(rootView, R.id.forget_pwd);
            if (forgetPwd == null) {
                id = R.id.forget_pwd;
                break missingId;
            }

            XNumberKeyboardView keyboard = ViewBindings.findChildViewById(rootView, R.id.keyboard);
            if (keyboard == null) {
                id = R.id.keyboard;
                break missingId;
            }

            TextView subtitleTv = ViewBindings.findChildViewById(rootView, R.id.subtitle_tv);
            if (subtitleTv == null) {
                id = R.id.subtitle_tv;
                break missingId;
            }

            // The root is cast without a check, so a tree whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ActPwdTransactionSetBinding((ConstraintLayout) rootView, bigTitleTv, editSolid, forgetPwd,
                    keyboard, subtitleTv);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
