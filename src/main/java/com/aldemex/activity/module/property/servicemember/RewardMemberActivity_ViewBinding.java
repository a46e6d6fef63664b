/*
 * Binds seventeen views of a RewardMemberActivity form to the activity's fields: the outer layouts
 * and close button, a question and a name text, six check boxes, a money input with a unit label,
 * a comment field and a button. The constructor binds them all up front, and unbind nulls the same
 * set of fields once. The two lists must stay in step: a field added to only one is either never
 * set or never released.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RewardMemberActivity_ViewBinding implements Unbinder {
    private RewardMemberActivity target;

    @UiThread
    public RewardMemberActivity_ViewBinding(RewardMemberActivity target, View source) {
        this.target = target;

        target.mRootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'mRootRl'", RelativeLayout.class);
        target.mWholeRl = Utils.findRequiredViewAsType(source, R.id.whole_rl, "field 'mWholeRl'", RelativeLayout.class);
        // The field mCloseImageBtnOutRl is bound to the id close_out_rl, unlike the
        // close_btn_out_rl id used for a field of the same name in EvaluateMemberActivity, so each
        // layout must keep its own id.
        target.mCloseImageBtnOutRl = Utils.findRequiredViewAsType(source, R.id.close_out_rl, "field 'mCloseImageBtnOutRl'", RelativeLayout.class);
        target.mCloseImageBtn = Utils.findRequiredViewAsType(source, R.id.close_image_btn, "field 'mCloseImageBtn'", ImageButton.class);
        target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'mQuestionTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        // The six check boxes are separate fields bound by their own ids; nothing here groups
        // them, so any choice between them is left to the activity.
        target.mCb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'mCb1'", CheckBox.class);
        target.mCb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'mCb2'", CheckBox.class);
        target.mCb66 = Utils.findRequiredViewAsType(source, R.id.cb_6_6, "field 'mCb66'", CheckBox.class);
        target.mCb88 = Utils.findRequiredViewAsType(source, R.id.cb_8_8, "field 'mCb88'", CheckBox.class);
        target.mCb10 = Utils.findRequiredViewAsType(source, R.id.cb_10, "field 'mCb10'", CheckBox.class);
        target.mCb20 = Utils.findRequiredViewAsType(source, R.id.cb_20, "field 'mCb20'", CheckBox.class);
        target.mEditLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'mEditLl'", LinearLayout.class);
        // The money input and the comment input are both EditText views, told apart only by their
        // ids input_money_et and comment_et.
        target.mInputMoneyEt = Utils.findRequiredViewAsType(source, R.id.input_money_et, "field 'mInputMoneyEt'", EditText.class);
        target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
        target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootRl = null;
        target.mWholeRl = null;
        target.mCloseImageBtnOutRl = null;
        target.mCloseImageBtn = null;
        target.mQuestionTv = null;
        target.mNameTv = null;
        target.mCb1 = null;
        target.mCb2 = null;
        target.mCb66 = null;
        target.mCb88 = null;
        target.mCb10 = null;
        target.mCb20 = null;
        target.mEditLl = null;
        target.mInputMoneyEt = null;
        target.mUnitTv = null;
        target.mCommentEt = null;
        target.mBtn = null;
    }
}
