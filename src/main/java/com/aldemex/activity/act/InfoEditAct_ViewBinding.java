/*
 * Connects InfoEditAct's two annotated view fields to its layout by id. The fields are cleared
 * again when unbind is called.
 */
package com.aldemex.activity.act;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class InfoEditAct_ViewBinding implements Unbinder {
  private InfoEditAct target;

  @UiThread
  public InfoEditAct_ViewBinding(InfoEditAct target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, so every subclass
    // layout must contain both views.
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.contentEditText, "field 'contentEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoEditAct target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEditText = null;
    target.countTextView = null;
  }
}
