/*
 * ButterKnife binding for MessageChildActivity. It sets only mRecyclerView, because refreshLayout
 * is looked up separately. unbind clears that field and may be called once.
 */
package com.aldemex.activity.module.message;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MessageChildActivity_ViewBinding implements Unbinder {
  private MessageChildActivity target;

  public MessageChildActivity_ViewBinding(MessageChildActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageChildActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
