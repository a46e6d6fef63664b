/*
 * Binds the act_decoration_tag layout, a NestedScrollView root with two labelled TagGroups, a
 * count TextView and an EditText. inflate builds the tree and bind resolves each child by id. The
 * root is stored twice, as rootView and as scrollView, both from a cast of the same view. A
 * missing child makes bind throw a NullPointerException naming that id, and a root of the wrong
 * class throws ClassCastException instead.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public final class ActDecorationTagBinding implements ViewBinding {
    /**
     * Returned by getRoot. When built by bind it is the same object as scrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Not looked up by id. bind sets it to the root view itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView decorationPart;

    @NonNull
    public final TagGroup decorationPartSelect;

    @NonNull
    public final TextView decorationType;

    @NonNull
    public final TagGroup decorationTypeSelect;

    @NonNull
    public final EditText extraEt;

    /**
     * Stores the views as given. Only bind guarantees that scrollView and rootView are the same
     * view.
     */
    public ActDecorationTagBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView, @NonNull TextView countTv,
            @NonNull TextView decorationPart, @NonNull TagGroup decorationPartSelect,
            @NonNull TextView decorationType, @NonNull TagGroup decorationTypeSelect,
            @NonNull EditText extraEt) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.countTv = countTv;
        this.decorationPart = decorationPart;
        this.decorationPartSelect = decorationPartSelect;
        this.decorationType = decorationType;
        this.decorationTypeSelect = decorationTypeSelect;
        this.extraEt = extraEt;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDecorationTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecorationTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params. The explicit addView below attaches the root only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.act_decoration_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecorationTagBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup after the cast breaks to the throw with id naming that view. The first
        // absent one in this order is the one reported.
        missingId: {
            // This cast runs before id is first assigned and outside any null check, so a wrong
            // root class fails here with ClassCastException and never reaches the missing-id
            // message.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.decoration_part;
            TextView decorationPart = ViewBindings.findChildViewById(rootView, id);
            if (decorationPart == null) {
                break missingId;
            }

            id = R.id.decoration_part_select;
            // decoration_part_select is looked up as a TagGroup, so a view of another class with
            // this id fails at this assignment.
            TagGroup decorationPartSelect = ViewBindings.findChildViewById(rootView, id);
            if (decorationPartSelect == null) {
                break missingId;
            }

            id = R.id.decoration_type;
            TextView decorationType = ViewBindings.findChildViewById(rootView, id);
            if (decorationType == null) {
                break missingId;
            }

            id = R.id.decoration_type_select;
            TagGroup decorationTypeSelect = ViewBindings.findChildViewById(rootView, id);
            if (decorationTypeSelect == null) {
                break missingId;
            }

            id = R.id.extra_et;
            EditText extraEt = ViewBindings.findChildViewById(rootView, id);
            if (extraEt == null) {
                break missingId;
            }

            // The root is cast again here, and that second cast cannot fail because the first one
            // succeeded.
            return new ActDecorationTagBinding((NestedScrollView) rootView, scrollView, countTv,
                    decorationPart, decorationPartSelect, decorationType, decorationTypeSelect,
                    extraEt);
        }
        // For example, a missing extra_et gives a message ending in id/extra_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
