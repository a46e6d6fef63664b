/*
 * Looks up the RecyclerView with ID recycler_view in the source view and stores it in
 * MainHouseSetAct's @BindView field, so it must run before initViewsAndEvents uses recyclerView.
 * unbind sets the field to null and forgets the activity. A second call throws
 * IllegalStateException.
 */
package com.aldemex.activity.act.mineNew;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MainHouseSetAct_ViewBinding implements Unbinder {
  private MainHouseSetAct target;

  public MainHouseSetAct_ViewBinding(MainHouseSetAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainHouseSetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the guard above reject a repeated unbind.
    this.target = null;

    target.recyclerView = null;
  }
}
