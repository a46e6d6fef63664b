/*
 * Binds the group-info editor's edit field and character counter into its fields on construction,
 * and clears them on unbind, throwing if unbind is called again.
 */
package com.aldemex.activity.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class GroupInfoUpdateAct_ViewBinding implements Unbinder {
	private GroupInfoUpdateAct target;

	@UiThread
	public GroupInfoUpdateAct_ViewBinding(GroupInfoUpdateAct target, View source) {
		this.target = target;


		// Both ids must exist in whichever layout the activity chose, single-line or multi-line,
		// or binding throws.
		target.contentEditText = Utils.findRequiredViewAsType(source, R.id.contentEditText, "field 'contentEditText'", EditText.class);
		target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GroupInfoUpdateAct target = this.target;
		// Nulling target first is what makes the second call throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.contentEditText = null;
		target.countTextView = null;
	}
}
