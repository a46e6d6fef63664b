/*
 * Binds the community_header_rv_item_ll layout, a LinearLayout holding two included sub-layouts
 * that are each wrapped in their own binding. inflate builds the view tree and passes it to bind.
 * bind finds each included view by ID and delegates to that sub-layout's bind, so a caller gets
 * the whole nested structure in one call.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommunityHeaderRvItemLlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommunityHeaderConversationItemBinding communityHeaderConversationView;

  @NonNull
  public final CommunityHeaderRecommendBinding communityHeaderRecommendView;

  public CommunityHeaderRvItemLlBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityHeaderConversationItemBinding communityHeaderConversationView,
      @NonNull CommunityHeaderRecommendBinding communityHeaderRecommendView) {
    this.rootView = rootView;
    this.communityHeaderConversationView = communityHeaderConversationView;
    this.communityHeaderRecommendView = communityHeaderRecommendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderRvItemLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHeaderRvItemLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_header_rv_item_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHeaderRvItemLlBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break out of this block leaves it pointing at
    // the missing view. For example, if only the recommend view is absent, the message names
    // community_header_recommend_view.
    missingId: {
      id = R.id.community_header_conversation_view;
      View communityHeaderConversationView = ViewBindings.findChildViewById(rootView, id);
      if (communityHeaderConversationView == null) {
        break missingId;
      }
      // This nested binding is created before the recommend view is checked, so it is simply
      // dropped if that check fails.
      CommunityHeaderConversationItemBinding binding_communityHeaderConversationView = CommunityHeaderConversationItemBinding.bind(communityHeaderConversationView);

      id = R.id.community_header_recommend_view;
      View communityHeaderRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (communityHeaderRecommendView == null) {
        break missingId;
      }
      CommunityHeaderRecommendBinding binding_communityHeaderRecommendView = CommunityHeaderRecommendBinding.bind(communityHeaderRecommendView);

      return new CommunityHeaderRvItemLlBinding((LinearLayout) rootView,
          binding_communityHeaderConversationView, binding_communityHeaderRecommendView);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
