/*
 * Binds the act_decoration_show layout, a LinearLayout root with two contact TextViews and four
 * CommonMenuItem rows. The row ids match those used by ActDecorationApplyBinding, but here the
 * contact values sit in TextViews rather than EditTexts. inflate builds the tree and hands it to
 * bind, which resolves all six children in order and builds the binding only if none is missing.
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
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActDecorationShowBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot. It is not looked up by id but cast from the
     * view passed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contactPhoneTv;

    @NonNull
    public final TextView contactTv;

    @NonNull
    public final CommonMenuItem selectEndItem;

    @NonNull
    public final CommonMenuItem selectHouseItem;

    @NonNull
    public final CommonMenuItem selectPartItem;

    @NonNull
    public final CommonMenuItem selectStartItem;

    /**
     * Assigns fields directly with no checks. Views passed here bypass the missing-id guarantee
     * that bind gives.
     */
    public ActDecorationShowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contactPhoneTv, @NonNull TextView contactTv,
            @NonNull CommonMenuItem selectEndItem, @NonNull CommonMenuItem selectHouseItem,
            @NonNull CommonMenuItem selectPartItem, @NonNull CommonMenuItem selectStartItem) {
        this.rootView = rootView;
        this.contactPhoneTv = contactPhoneTv;
        this.contactTv = contactTv;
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
    public static ActDecorationShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecorationShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params only. When attachToParent is false, the
        // caller must add the root itself.
        View root = inflater.inflate(R.layout.act_decoration_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecorationShowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns the first null lookup into a jump to the throw, with id still
        // set to that view's id.
        missingId: {
            id = R.id.contact_phone_tv;
            // contact_phone_tv is checked before contact_tv, so if both are absent the message
            // names contact_phone_tv.
            TextView contactPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneTv == null) {
                break missingId;
            }

            id = R.id.contact_tv;
            TextView contactTv = ViewBindings.findChildViewById(rootView, id);
            if (contactTv == null) {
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

            // The root cast happens only after every lookup succeeds.
            return new ActDecorationShowBinding((LinearLayout) rootView, contactPhoneTv, contactTv,
                    selectEndItem, selectHouseItem, selectPartItem, selectStartItem);
        }
        // For example, a missing select_part_item yields a message ending in id/select_part_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
