/*
 * Connects the views of an order-detail layout to fields on OrderDetailAct and routes four click
 * targets to its handler methods. The constructor looks up every view by id under source, casts it
 * to the field's declared type and stores it on the target. The four clickable views are also kept
 * in private fields here, so that unbind can detach their listeners after the target's own fields
 * are cleared. Construction must come before unbind, and unbind may run only once, because a
 * second call throws.
 */
package com.aldemex.activity.act.shoppingMall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.aldemex.activity.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private OrderDetailAct target;

  /**
   * This field and the next three hold the views that got click listeners. They outlive the
   * nulling of the target's fields in unbind, so their listeners can still be removed.
   */
  private View viewLogisticsInfor;

  private View viewBtnRed;

  private View viewBtnYellow;

  private View viewBlockGoods;

  /**
   * Each findRequired lookup throws IllegalStateException if the id is absent under source, and
   * the quoted description goes into that message. A layout missing any of these ids therefore
   * fails here, not later at use.
   */
  public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
    this.target = target;

    View view;
    target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.tvDealStatus, "field 'tvDealStatus'", TextView.class);
    target.tvDealTips = Utils.findRequiredViewAsType(source, R.id.tvDealTips, "field 'tvDealTips'", TextView.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rlOrderStatus, "field 'rlOrderStatus'", RelativeLayout.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.ivArrowOrderDetail = Utils.findRequiredViewAsType(source, R.id.ivArrowOrderDetail, "field 'ivArrowOrderDetail'", ImageView.class);
    // The lookup and the cast are separate steps because the same View must both fill the field
    // and receive the listener. The description names the field and the handler so a missing-view
    // error points at both.
    view = Utils.findRequiredView(source, R.id.llLogisticsInfor, "field 'llLogisticsInfor' and method 'onLogisticsClick'");
    target.llLogisticsInfor = Utils.castView(view, R.id.llLogisticsInfor, "field 'llLogisticsInfor'", LinearLayout.class);
    viewLogisticsInfor = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, so a double tap triggers onLogisticsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener holds the final target captured by the constructor, not this.target, so it
        // is detached in unbind rather than left to fail on null.
        target.onLogisticsClick();
      }
    });
    target.tvTipReceiver = Utils.findRequiredViewAsType(source, R.id.tvTipReceiver, "field 'tvTipReceiver'", TextView.class);
    target.tvUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvUserPhoneNum, "field 'tvUserPhoneNum'", TextView.class);
    target.tvRealReciver = Utils.findRequiredViewAsType(source, R.id.tvRealReciver, "field 'tvRealReciver'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivAdvImage = Utils.findRequiredViewAsType(source, R.id.ivAdvImage, "field 'ivAdvImage'", SelectableRoundedImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsFormat = Utils.findRequiredViewAsType(source, R.id.tvGoodsFormat, "field 'tvGoodsFormat'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvYouLin = Utils.findRequiredViewAsType(source, R.id.tvYouLin, "field 'tvYouLin'", TextView.class);
    target.llYoulin = Utils.findRequiredViewAsType(source, R.id.llYoulin, "field 'llYoulin'", LinearLayout.class);
    // The red and yellow buttons are wired the same way as the logistics row, each to its own
    // handler.
    view = Utils.findRequiredView(source, R.id.btnRed, "field 'btnRed' and method 'onRedBtnClick'");
    target.btnRed = Utils.castView(view, R.id.btnRed, "field 'btnRed'", Button.class);
    viewBtnRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYellow, "field 'btnYellow' and method 'onYellowBtnClick'");
    target.btnYellow = Utils.castView(view, R.id.btnYellow, "field 'btnYellow'", Button.class);
    viewBtnYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYellowBtnClick();
      }
    });
    target.rlActions = Utils.findRequiredViewAsType(source, R.id.rlActions, "field 'rlActions'", RelativeLayout.class);
    target.llTimeInfor = Utils.findRequiredViewAsType(source, R.id.llTimeInfor, "field 'llTimeInfor'", LinearLayout.class);
    target.llAllTimeInfo = Utils.findRequiredViewAsType(source, R.id.llAllTimeInfo, "field 'llAllTimeInfo'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    // Tapping the goods block calls gotoGoodsDetail through the same debounced path.
    view = Utils.findRequiredView(source, R.id.blockGoods, "field 'blockGoods' and method 'gotoGoodsDetail'");
    target.blockGoods = Utils.castView(view, R.id.blockGoods, "field 'blockGoods'", LinearLayout.class);
    viewBlockGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoGoodsDetail();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a second unbind hits the
    // null check and throws instead of clearing twice.
    OrderDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references into the view tree. Code on the
    // target that touches these fields after unbind will see null.
    target.tvDealStatus = null;
    target.tvDealTips = null;
    target.rlOrderStatus = null;
    target.tvLogisticsInfo = null;
    target.tvDeliveryTime = null;
    target.ivArrowOrderDetail = null;
    target.llLogisticsInfor = null;
    target.tvTipReceiver = null;
    target.tvUserPhoneNum = null;
    target.tvRealReciver = null;
    target.tvAddress = null;
    target.ivAdvImage = null;
    target.tvGoodsTitle = null;
    target.tvGoodsFormat = null;
    target.tvGoodsCount = null;
    target.tvGoodsPrice = null;
    target.tvYouLin = null;
    target.llYoulin = null;
    target.btnRed = null;
    target.btnYellow = null;
    target.rlActions = null;
    target.llTimeInfor = null;
    target.llAllTimeInfo = null;
    target.llAll = null;
    target.blockGoods = null;

    // Removing each listener drops the view's reference to the anonymous class and, through it, to
    // the target. The view fields are nulled last because they are read here.
    viewLogisticsInfor.setOnClickListener(null);
    viewLogisticsInfor = null;
    viewBtnRed.setOnClickListener(null);
    viewBtnRed = null;
    viewBtnYellow.setOnClickListener(null);
    viewBtnYellow = null;
    viewBlockGoods.setOnClickListener(null);
    viewBlockGoods = null;
  }
}
