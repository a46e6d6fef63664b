/*
 * Holds typed references to the views of the act_decoration_apply layout, so callers need not look
 * each one up by id. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child in a fixed order and then calls the constructor, and it can also be used
 * alone on a tree inflated elsewhere. The root must be a LinearLayout. A missing child stops
 * binding with a NullPointerException that names its id, so a binding is never returned with a
 * view missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class ActDecorationApplyBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. When built through bind it is the same
     * object as container.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText contactEt;

    @NonNull
    public final EditText contactPhoneEt;

    /**
     * bind fills this by casting the root itself, not by a child lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SecretCheckBoxView secretView;

    @NonNull
    public final CommonMenuItem selectEndItem;

    @NonNull
    public final CommonMenuItem selectHouseItem;

    @NonNull
    public final CommonMenuItem selectPartItem;

    @NonNull
    public final CommonMenuItem selectStartItem;

    /**
     * Stores the given views without checking them. Only bind guarantees that each one was
     * actually found.
     */
    public ActDecorationApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText contactEt,
            @NonNull EditText contactPhoneEt, @NonNull LinearLayout container,
            @NonNull SecretCheckBoxView secretView, @NonNull CommonMenuItem selectEndItem,
            @NonNull CommonMenuItem selectHouseItem, @NonNull CommonMenuItem selectPartItem,
            @NonNull CommonMenuItem selectStartItem) {
        this.rootView = rootView;
        this.contactEt = contactEt;
        this.contactPhoneEt = contactPhoneEt;
        this.container = container;
        this.secretView = secretView;
        this.selectEndItem = selectEndItem;
        this.selectHouseItem = selectHouseItem;
        this.selectPartItem = selectPartItem;
        this.selectStartItem = selectStartItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDecorationApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecorationApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params
        // that suit that parent. The root is attached only by the explicit addView below, and only
        // when asked.
        View root = inflater.inflate(R.layout.act_decoration_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecorationApplyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
        // return means every required view was present. Since the lookups run in this order, the
        // first missing view is the one reported.
        missingId: {
            id = R.id.contact_et;
            // findChildViewById is generic, so the result is cast to the local type. A child of
            // another class with this id gives a ClassCastException, not null.
            EditText contactEt = ViewBindings.findChildViewById(rootView, id);
            if (contactEt == null) {
                break missingId;
            }

            id = R.id.contact_phone_et;
            EditText contactPhoneEt = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneEt == null) {
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            id = R.id.secret_view;
            SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
            if (secretView == null) {
                break missingId;
            }

            id = R.id.select_end_item;
            CommonMenuItem selectEndItem = ViewBindings.findChildViewById(rootView, id);
            if (selectEndItem == null) {
                break missingId;
            }

            id = R.id.select_house_item;
            CommonMenuItem selectHouseItem = ViewBindings.findChildViewById(rootView, id);
            if (selectHouseItem == null) {
                break missingId;
            }

            id = R.id.select_part_item;
            CommonMenuItem selectPartItem = ViewBindings.findChildViewById(rootView, id);
            if (selectPartItem == null) {
                break missingId;
            }

            id = R.id.select_start_item;
            CommonMenuItem selectStartItem = ViewBindings.findChildViewById(rootView, id);
            if (selectStartItem == null) {
                break missingId;
            }

            return new ActDecorationApplyBinding((LinearLayout) rootView, contactEt, contactPhoneEt,
                    container, secretView, selectEndItem, selectHouseItem, selectPartItem, selectStartItem);
        }
        // For example, if contact_et is found but contact_phone_et is not, id still holds
        // R.id.contact_phone_et, and the message ends with id/contact_phone_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
