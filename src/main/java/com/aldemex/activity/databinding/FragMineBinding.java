/*
 * Binds the "mine" screen layout, a LinearLayout root holding a refresh layout, a scroll view, a
 * list, account and money texts, and a column of menu items. inflate builds the tree and passes
 * its root to bind. bind finds each child by id in a fixed order. For the divider and the user
 * banner, it binds the found view again with that layout's own binding class, so those fields hold
 * nested bindings rather than plain views. The first id that cannot be found stops the process,
 * and a NullPointerException naming that id is thrown.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class FragMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonMenuItem aboutCmi;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final CommonMenuItem activitiyCmi;

  @NonNull
  public final CommonMenuItem bankCardCmi;

  @NonNull
  public final CommonMenuItem feedbackCmi;

  @NonNull
  public final CommonMenuItem fleamarketCmi;

  @NonNull
  public final TextView gotoAccountTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final CommonMenuItem myFreshCmi;

  /**
   * A nested binding for the divider; its own views are reached through it, and its root is the
   * view found by id in bind.
   */
  @NonNull
  public final CommonSpaceGrayBinding myPointsDividerLineView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CommonMenuItem orderCmi;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonMenuItem settingCmi;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonMenuItem testCmi;

  @NonNull
  public final CommonMenuItem topicCmi;

  @NonNull
  public final CommonMenuItem unitCardCmi;

  /**
   * A nested binding for the user banner; its child views are checked by its own bind when this
   * binding is created.
   */
  @NonNull
  public final FragMineUserBannerLayoutBinding userBannerLayout;

  public FragMineBinding(@NonNull LinearLayout rootView, @NonNull CommonMenuItem aboutCmi,
      @NonNull RelativeLayout accountRl, @NonNull CommonMenuItem activitiyCmi,
      @NonNull CommonMenuItem bankCardCmi, @NonNull CommonMenuItem feedbackCmi,
      @NonNull CommonMenuItem fleamarketCmi, @NonNull TextView gotoAccountTv,
      @NonNull TextView moneyTv, @NonNull CommonMenuItem myFreshCmi,
      @NonNull CommonSpaceGrayBinding myPointsDividerLineView,
      @NonNull NestedScrollView nestedScrollView, @NonNull CommonMenuItem orderCmi,
      @NonNull LinearLayout pointContainer, @NonNull RecyclerView recyclerView,
      @NonNull CommonMenuItem settingCmi, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CommonMenuItem testCmi, @NonNull CommonMenuItem topicCmi,
      @NonNull CommonMenuItem unitCardCmi,
      @NonNull FragMineUserBannerLayoutBinding userBannerLayout) {
    this.rootView = rootView;
    this.aboutCmi = aboutCmi;
    this.accountRl = accountRl;
    this.activitiyCmi = activitiyCmi;
    this.bankCardCmi = bankCardCmi;
    this.feedbackCmi = feedbackCmi;
    this.fleamarketCmi = fleamarketCmi;
    this.gotoAccountTv = gotoAccountTv;
    this.moneyTv = moneyTv;
    this.myFreshCmi = myFreshCmi;
    this.myPointsDividerLineView = myPointsDividerLineView;
    this.nestedScrollView = nestedScrollView;
    this.orderCmi = orderCmi;
    this.pointContainer = pointContainer;
    this.recyclerView = recyclerView;
    this.settingCmi = settingCmi;
    this.smartRefreshLayout = smartRefreshLayout;
    this.testCmi = testCmi;
    this.topicCmi = topicCmi;
    this.unitCardCmi = unitCardCmi;
    this.userBannerLayout = userBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    int id;
    // The ids are looked up one at a time; before each search, id is set so that a break leaves it
    // pointing at the missing view.
    missingId: {
      id = R.id.about_cmi;
      CommonMenuItem aboutCmi = ViewBindings.findChildViewById(rootView, id);
      if (aboutCmi == null) {
        break missingId;
      }

      id = R.id.account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.activitiy_cmi;
      CommonMenuItem activitiyCmi = ViewBindings.findChildViewById(rootView, id);
      if (activitiyCmi == null) {
        break missingId;
      }

      id = R.id.bank_card_cmi;
      CommonMenuItem bankCardCmi = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCmi == null) {
        break missingId;
      }

      id = R.id.feedback_cmi;
      CommonMenuItem feedbackCmi = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCmi == null) {
        break missingId;
      }

      id = R.id.fleamarket_cmi;
      CommonMenuItem fleamarketCmi = ViewBindings.findChildViewById(rootView, id);
      if (fleamarketCmi == null) {
        break missingId;
      }

      id = R.id.goto_account_tv;
      TextView gotoAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoAccountTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.my_fresh_cmi;
      CommonMenuItem myFreshCmi = ViewBindings.findChildViewById(rootView, id);
      if (myFreshCmi == null) {
        break missingId;
      }

      // Found as a plain View because the divider is wrapped by its own binding class, not used
      // directly.
      id = R.id.my_points_divider_line_view;
      View myPointsDividerLineView = ViewBindings.findChildViewById(rootView, id);
      if (myPointsDividerLineView == null) {
        break missingId;
      }
      // The nested bind checks the divider's own children and may throw its own missing-view
      // exception before this method continues.
      CommonSpaceGrayBinding binding_myPointsDividerLineView = CommonSpaceGrayBinding.bind(myPointsDividerLineView);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.order_cmi;
      CommonMenuItem orderCmi = ViewBindings.findChildViewById(rootView, id);
      if (orderCmi == null) {
        break missingId;
      }

      id = R.id.point_container;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_cmi;
      CommonMenuItem settingCmi = ViewBindings.findChildViewById(rootView, id);
      if (settingCmi == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.test_cmi;
      CommonMenuItem testCmi = ViewBindings.findChildViewById(rootView, id);
      if (testCmi == null) {
        break missingId;
      }

      id = R.id.topic_cmi;
      CommonMenuItem topicCmi = ViewBindings.findChildViewById(rootView, id);
      if (topicCmi == null) {
        break missingId;
      }

      id = R.id.unit_card_cmi;
      CommonMenuItem unitCardCmi = ViewBindings.findChildViewById(rootView, id);
      if (unitCardCmi == null) {
        break missingId;
      }

      // The user banner follows the same pattern as the divider: find the view here, then bind it
      // with its own binding class.
      id = R.id.user_banner_layout;
      View userBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBannerLayout == null) {
        break missingId;
      }
      // A failure inside the nested bind comes out of this call, so the reported id is one from
      // the banner layout, not from this screen.
      FragMineUserBannerLayoutBinding binding_userBannerLayout = FragMineUserBannerLayoutBinding.bind(userBannerLayout);

      // Arguments must follow the constructor's parameter order; many are the same type, so a swap
      // would still compile but would give the wrong view to a field.
      return new FragMineBinding((LinearLayout) rootView, aboutCmi, accountRl, activitiyCmi,
          bankCardCmi, feedbackCmi, fleamarketCmi, gotoAccountTv, moneyTv, myFreshCmi,
          binding_myPointsDividerLineView, nestedScrollView, orderCmi, pointContainer, recyclerView,
          settingCmi, smartRefreshLayout, testCmi, topicCmi, unitCardCmi, binding_userBannerLayout);
    }
    // Gives a readable resource name for the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
