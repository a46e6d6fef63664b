/*
 * Binds the eight views of the user info completion screen into UserInfoCompleteAct's fields by
 * id, casting each one to its declared type, and nulls them again on unbind. Unlike the finish
 * screen binding, it registers no listeners, because that activity attaches its own click handlers
 * in code.
 */
package com.aldemex.activity.act.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.VsEditText;

public class UserInfoCompleteAct_ViewBinding implements Unbinder {
    private UserInfoCompleteAct target;

    public UserInfoCompleteAct_ViewBinding(UserInfoCompleteAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type. A layout edit that drops or retypes one of these views therefore fails at bind
        // time, not later as a null field.
        target.nameVsEditText = Utils.findRequiredViewAsType(source, R.id.nameVsEditText, "field 'nameVsEditText'", VsEditText.class);
        target.genderHintTextView = Utils.findRequiredViewAsType(source, R.id.genderHintTextView, "field 'genderHintTextView'", TextView.class);
        target.maleTextView = Utils.findRequiredViewAsType(source, R.id.maleTextView, "field 'maleTextView'", TextView.class);
        target.femaleTextView = Utils.findRequiredViewAsType(source, R.id.femaleTextView, "field 'femaleTextView'", TextView.class);
        target.genderLinearLayout = Utils.findRequiredViewAsType(source, R.id.genderLinearLayout, "field 'genderLinearLayout'", LinearLayout.class);
        target.nickVsEditText = Utils.findRequiredViewAsType(source, R.id.nickVsEditText, "field 'nickVsEditText'", VsEditText.class);
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.portraitRelativeLayout = Utils.findRequiredViewAsType(source, R.id.portraitRelativeLayout, "field 'portraitRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoCompleteAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the exception above. The fields are then
        // nulled so the activity stops holding the views after its view tree is gone.
        this.target = null;

        target.nameVsEditText = null;
        target.genderHintTextView = null;
        target.maleTextView = null;
        target.femaleTextView = null;
        target.genderLinearLayout = null;
        target.nickVsEditText = null;
        target.portraitImageView = null;
        target.portraitRelativeLayout = null;
    }
}
