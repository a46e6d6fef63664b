/*
 * Binds five views of PrepaySelSchemeDialogFragment: the close image, title, house text, total
 * amount text and recycler view. No listeners are set, so this binding gives the close image no
 * click handling. unbind only nulls the fields and throws if it was already called.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepaySelSchemeDialogFragment_ViewBinding implements Unbinder {
  private PrepaySelSchemeDialogFragment target;

  @UiThread
  public PrepaySelSchemeDialogFragment_ViewBinding(
      PrepaySelSchemeDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has another view type, so an
    // incomplete layout stops construction at the first absent view.
    target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mHouseTv = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'mHouseTv'", TextView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'mTotalAmountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaySelSchemeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseImg = null;
    target.mTitleTv = null;
    target.mHouseTv = null;
    target.mTotalAmountTv = null;
    target.mRecyclerView = null;
  }
}
