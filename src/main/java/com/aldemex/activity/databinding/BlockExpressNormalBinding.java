/*
 * Binds the block_express_normal layout: a header, a refresh container and a list under a
 * LinearLayout root. The header is an included layout, so bind finds its root by the llTopView id
 * and passes it to BlockExpressNormalHeadBinding.bind, exposing a nested binding instead of a
 * plain view. The refresh layout and RecyclerView are looked up afterward. If any lookup fails,
 * the method throws an exception naming the missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class BlockExpressNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the header; its views are reached through this object, for example
   * llTopView.tvHouseName.
   */
  @NonNull
  public final BlockExpressNormalHeadBinding llTopView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvExpresses;

  public BlockExpressNormalBinding(@NonNull LinearLayout rootView,
      @NonNull BlockExpressNormalHeadBinding llTopView,
      @NonNull ShakeSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvExpresses) {
    this.rootView = rootView;
    this.llTopView = llTopView;
    this.refreshLayout = refreshLayout;
    this.rvExpresses = rvExpresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockExpressNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockExpressNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_express_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockExpressNormalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.llTopView;
      // Fetched as a plain View because only its existence is checked here; the nested bind casts
      // it and resolves its children.
      View llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws its own NullPointerException
      // if a header child is missing. A broken header is therefore reported even when
      // refresh_layout or rvExpresses is also absent.
      BlockExpressNormalHeadBinding binding_llTopView = BlockExpressNormalHeadBinding.bind(llTopView);

      // id is reassigned before each lookup, so a failure from here on is reported with this id,
      // not the header's.
      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvExpresses;
      RecyclerView rvExpresses = ViewBindings.findChildViewById(rootView, id);
      if (rvExpresses == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast; the nested binding is stored in place of the
      // header view.
      return new BlockExpressNormalBinding((LinearLayout) rootView, binding_llTopView, refreshLayout,
          rvExpresses);
    }
    // Only failures in this method's own lookups reach here. Errors inside the nested header bind
    // propagate directly from that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
