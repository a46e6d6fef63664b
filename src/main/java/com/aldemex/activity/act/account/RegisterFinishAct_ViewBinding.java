/*
 * Wires a RegisterFinishAct instance to its inflated layout: the constructor looks up five display
 * views by id and stores them straight into the activity's fields, then hooks the login button to
 * the activity's onViewClicked. unbind undoes both steps and may run only once per binding.
 */
package com.aldemex.activity.act.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RegisterFinishAct_ViewBinding implements Unbinder {
    private RegisterFinishAct target;

    /**
     * Kept only so unbind can detach the click listener it installed on the login button.
     */
    private View goButtonView;

    public RegisterFinishAct_ViewBinding(final RegisterFinishAct target, View source) {
        this.target = target;

        View view;
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.identifyTextView = Utils.findRequiredViewAsType(source, R.id.identifyTextView, "field 'identifyTextView'", TextView.class);
        target.projectTextView = Utils.findRequiredViewAsType(source, R.id.projectTextView, "field 'projectTextView'", TextView.class);
        target.buildingTextView = Utils.findRequiredViewAsType(source, R.id.buildingTextView, "field 'buildingTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        goButtonView = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterFinishAct target = this.target;
        // A second unbind call fails fast here instead of clearing fields on an activity that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.identifyTextView = null;
        target.projectTextView = null;
        target.buildingTextView = null;

        goButtonView.setOnClickListener(null);
        goButtonView = null;
    }
}
