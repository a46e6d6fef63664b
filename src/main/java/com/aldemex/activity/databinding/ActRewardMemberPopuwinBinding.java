/*
 * Gives typed references to the views of the act_reward_member_popuwin layout, so callers can use
 * them without repeated findViewById calls. inflate builds the view tree from the layout and
 * passes it to bind. bind can also be called directly on a tree that already exists. bind looks up
 * each required child by id in a fixed order and throws at the first one it cannot find; otherwise
 * it calls the constructor, which only stores the views. Each field is final and set once, and the
 * instance keeps no other state.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * Bind方法会实例化出 Binding实例，此类实现ViewBinding接口
 */
public final class ActRewardMemberPopuwinBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value that getRoot returns; bind stores the same object in
     * root as well.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final CheckBox cb1;

    @NonNull
    public final CheckBox cb10;

    @NonNull
    public final CheckBox cb2;

    @NonNull
    public final CheckBox cb20;

    @NonNull
    public final CheckBox cb66;

    @NonNull
    public final CheckBox cb88;

    @NonNull
    public final ImageButton closeImageBtn;

    @NonNull
    public final RelativeLayout closeOutRl;

    @NonNull
    public final EditText commentEt;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LinearLayout editLl;

    @NonNull
    public final EditText inputMoneyEt;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView questionTv;

    /**
     * Same object as rootView, because bind casts the given root view to RelativeLayout and passes
     * it for both parameters.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final View view;

    @NonNull
    public final RelativeLayout wholeRl;

    public ActRewardMemberPopuwinBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
            @NonNull CheckBox cb1, @NonNull CheckBox cb10, @NonNull CheckBox cb2,
            @NonNull CheckBox cb20, @NonNull CheckBox cb66, @NonNull CheckBox cb88,
            @NonNull ImageButton closeImageBtn, @NonNull RelativeLayout closeOutRl,
            @NonNull EditText commentEt, @NonNull LinearLayout contentLl,
            @NonNull LinearLayout editLl, @NonNull EditText inputMoneyEt, @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll2, @NonNull TextView nameTv, @NonNull TextView questionTv,
            @NonNull RelativeLayout root, @NonNull TextView unitTv, @NonNull View view,
            @NonNull RelativeLayout wholeRl) {
        this.rootView = rootView;
        this.btn = btn;
        this.cb1 = cb1;
        this.cb10 = cb10;
        this.cb2 = cb2;
        this.cb20 = cb20;
        this.cb66 = cb66;
        this.cb88 = cb88;
        this.closeImageBtn = closeImageBtn;
        this.closeOutRl = closeOutRl;
        this.commentEt = commentEt;
        this.contentLl = contentLl;
        this.editLl = editLl;
        this.inputMoneyEt = inputMoneyEt;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.nameTv = nameTv;
        this.questionTv = questionTv;
        this.root = root;
        this.unitTv = unitTv;
        this.view = view;
        this.wholeRl = wholeRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActRewardMemberPopuwinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the layout's root element are not
        // turned into layout params and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActRewardMemberPopuwinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params that suit it; false
        // stops the inflater from attaching, and the flag check below decides that instead.
        View root = inflater.inflate(R.layout.act_reward_member_popuwin, parent, false);
        // A true flag needs a non-null parent, since the view is added to it directly; with a null
        // parent this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing id still throws even though the view has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Expects the RelativeLayout root of this layout; any other view ends in a missing-id
     * exception or a ClassCastException.
     */
    @NonNull
    public static ActRewardMemberPopuwinBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Every failed lookup breaks out of this block to the throw below; only the path where all
        // lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.btn;
            // For example, if btn is found but cb_1 is not, the break leaves id at R.id.cb_1 and
            // the message names cb_1; the views after it are never searched.
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.cb_1;
            CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
            if (cb1 == null) {
                break missingId;
            }

            id = R.id.cb_10;
            CheckBox cb10 = ViewBindings.findChildViewById(rootView, id);
            if (cb10 == null) {
                break missingId;
            }

            id = R.id.cb_2;
            CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
            if (cb2 == null) {
                break missingId;
            }

            id = R.id.cb_20;
            CheckBox cb20 = ViewBindings.findChildViewById(rootView, id);
            if (cb20 == null) {
                break missingId;
            }

            id = R.id.cb_6_6;
            CheckBox cb66 = ViewBindings.findChildViewById(rootView, id);
            if (cb66 == null) {
                break missingId;
            }

            id = R.id.cb_8_8;
            CheckBox cb88 = ViewBindings.findChildViewById(rootView, id);
            if (cb88 == null) {
                break missingId;
            }

            id = R.id.close_image_btn;
            ImageButton closeImageBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeImageBtn == null) {
                break missingId;
            }

            id = R.id.close_out_rl;
            RelativeLayout closeOutRl = ViewBindings.findChildViewById(rootView, id);
            if (closeOutRl == null) {
                break missingId;
            }

            id = R.id.comment_et;
            EditText commentEt = ViewBindings.findChildViewById(rootView, id);
            if (commentEt == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.edit_ll;
            LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
            if (editLl == null) {
                break missingId;
            }

            id = R.id.input_money_et;
            EditText inputMoneyEt = ViewBindings.findChildViewById(rootView, id);
            if (inputMoneyEt == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.question_tv;
            TextView questionTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) {
                break missingId;
            }

            // The cast comes after the lookups above, so a root that is a ViewGroup but not a
            // RelativeLayout passes those checks and then fails here with ClassCastException
            // instead of a missing-id error.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.unit_tv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.whole_rl;
            RelativeLayout wholeRl = ViewBindings.findChildViewById(rootView, id);
            if (wholeRl == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view, so no field of the new binding
            // is null.
            return new ActRewardMemberPopuwinBinding((RelativeLayout) rootView, btn, cb1, cb10, cb2,
                    cb20, cb66, cb88, closeImageBtn, closeOutRl, commentEt, contentLl, editLl,
                    inputMoneyEt, ll1, ll2, nameTv, questionTv, root, unitTv, view, wholeRl);
        }
        // Turns the numeric id into its full resource name, so the message is readable rather than
        // a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so callers never receive a binding with a
        // missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
