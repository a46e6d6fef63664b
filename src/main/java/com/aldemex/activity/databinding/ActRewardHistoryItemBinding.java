/*
 * Binds the act_reward_history_item layout. Its LinearLayout root holds a QMUIRadiusImageView2 and
 * six TextViews, four of which are paired with a LinearLayout container of the same prefix: money,
 * pay method, remark and status. The inflate overloads create the tree and pass its root to bind.
 * bind then resolves all eleven children in a fixed order and builds the instance only when every
 * one is present. The first missing id aborts binding with a NullPointerException, so no field of
 * a constructed instance is null.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ActRewardHistoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final QMUIRadiusImageView2 avatarIv;

    /**
     * Each ...Ll container is required as a separate view from its ...Tv text, so the layout must
     * give both their own ids.
     */
    @NonNull
    public final LinearLayout moneyLl;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LinearLayout payMethodLl;

    @NonNull
    public final TextView payMethodTv;

    @NonNull
    public final LinearLayout remarkLl;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final LinearLayout statusLl;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Takes the root plus eleven child views in lookup order and stores them unchanged; bind is
     * what checks them.
     */
    public ActRewardHistoryItemBinding(@NonNull LinearLayout root, @NonNull QMUIRadiusImageView2 avatarIv,
                                        @NonNull LinearLayout moneyLl, @NonNull TextView moneyTv,
                                        @NonNull TextView nameTv, @NonNull LinearLayout payMethodLl,
                                        @NonNull TextView payMethodTv, @NonNull LinearLayout remarkLl,
                                        @NonNull TextView remarkTv, @NonNull LinearLayout statusLl,
                                        @NonNull TextView statusTv, @NonNull TextView timeTv) {
        this.root = root;
        this.avatarIv = avatarIv;
        this.moneyLl = moneyLl;
        this.moneyTv = moneyTv;
        this.nameTv = nameTv;
        this.payMethodLl = payMethodLl;
        this.payMethodTv = payMethodTv;
        this.remarkLl = remarkLl;
        this.remarkTv = remarkTv;
        this.statusLl = statusLl;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActRewardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent-derived LayoutParams are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActRewardHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below does, and a true attachToParent with a null
        // parent fails at that call.
        View root = inflater.inflate(R.layout.act_reward_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRewardHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each null lookup saves its id and breaks to the throw after the block;
        // the return inside it is the only success exit.
        missingId:
        {
            // Each assignment casts the generic lookup result, so a widget of another class under
            // the id throws ClassCastException on that line.
            QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
            if (avatarIv == null) {
                id = R.id.avatar_iv;
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss. For example, if money_ll
            // and time_tv were both absent, only money_ll would be reported, because it is checked
            // fifth of twelve steps earlier.
            LinearLayout moneyLl = ViewBindings.findChildViewById(rootView, R.id.money_ll);
            if (moneyLl == null) {
                id = R.id.money_ll;
                break missingId;
            }

            TextView moneyTv = ViewBindings.findChildViewById(rootView, R.id.money_tv);
            if (moneyTv == null) {
                id = R.id.money_tv;
                break missingId;
            }

            TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_tv);
            if (nameTv == null) {
                id = R.id.name_tv;
                break missingId;
            }

            LinearLayout payMethodLl = ViewBindings.findChildViewById(rootView, R.id.pay_method_ll);
            if (payMethodLl == null) {
                id = R.id.pay_method_ll;
                break missingId;
            }

            TextView payMethodTv = ViewBindings.findChildViewById(rootView, R.id.pay_method_tv);
            if (payMethodTv == null) {
                id = R.id.pay_method_tv;
                break missingId;
            }

            LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, R.id.remark_ll);
            if (remarkLl == null) {
                id = R.id.remark_ll;
                break missingId;
            }

            TextView remarkTv = ViewBindings.findChildViewById(rootView, R.id.remark_tv);
            if (remarkTv == null) {
                id = R.id.remark_tv;
                break missingId;
            }

            LinearLayout statusLl = ViewBindings.findChildViewById(rootView, R.id.status_ll);
            if (statusLl == null) {
                id = R.id.status_ll;
                break missingId;
            }

            TextView statusTv = ViewBindings.findChildViewById(rootView, R.id.status_tv);
            if (statusTv == null) {
                id = R.id.status_tv;
                break missingId;
            }

            // time_tv is the last lookup, so it is reported only when every earlier child was
            // found.
            TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.time_tv);
            if (timeTv == null) {
                id = R.id.time_tv;
                break missingId;
            }

            // The root is cast unchecked to LinearLayout; a different root type throws
            // ClassCastException here.
            return new ActRewardHistoryItemBinding((LinearLayout) rootView, avatarIv, moneyLl, moneyTv, nameTv,
                    payMethodLl, payMethodTv, remarkLl, remarkTv, statusLl, statusTv, timeTv);
        }
        // getResourceName turns the saved integer id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
