/*
 * Binds TestActivity's views and click handlers from an inflated layout and later tears them down.
 * The constructor looks up each required view by id and assigns the typed ones to the activity's
 * fields. It gives each clickable view a debouncing listener that calls one activity method, and
 * keeps that view in a field of this class. unbind may run only once; it clears the activity's
 * view fields and removes every listener it installed.
 */
package com.aldemex.activity.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.LoadingButton;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.activity.module.community.communityHeader.CommunityHeaderView;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as cleared, so a
   * second unbind throws.
   */
  private TestActivity target;

  /**
   * Each view field keeps a clickable view so that unbind can remove its listener, including views
   * the activity has no field for.
   */
  private View viewContextPopBtn;

  private View viewBottomPopBtn;

  private View viewDialogTestBtn2;

  private View viewNotificationTestBtn;

  private View viewNeighborSocialListBtn;

  private View viewSayHi2NewNeighborListBtn;

  private View viewSayHi2MeListBtn;

  private View viewSayHiHistoryListBtn;

  private View viewHomePopBtn;

  private View viewCommunityMsgNoticePopBtn;

  private View viewCommunityMsgBtn;

  private View viewOpenMiniProBtn;

  private View viewShareMiniProBtn;

  private View viewButtonStyleTestBtn;

  private View viewDialogTestBtn;

  private View viewRequestLogBtn;

  private View viewSecondaryBtn;

  private View viewWebBtn;

  private View viewRouteButton;

  private View viewTaskBtn;

  private View viewStartAppBtn;

  private View viewFwjLbTaskButton;

  private View viewScanQrBtn;

  private View viewGifButton;

  private View viewPaySuccessBtn;

  private View viewSubmitSuccessBtn;

  private View viewChangePhoneSuccessBtn;

  private View viewSwitchEvnBtnTv;

  private View viewWxPayBtn;

  private View viewBadgeBtn;

  /**
   * Runs on the main thread because it touches views and installs listeners. source is the root
   * that is searched, and every lookup is required, so a layout that lacks any of these ids fails
   * here with an exception that quotes the field or method description string.
   */
  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // Reused holder for each view that gets a listener, whether or not the activity also gets a
    // field for it.
    View view;
    // findRequiredViewAsType both finds and casts the view; a view of the wrong class fails with
    // the quoted field name in the message instead of a bare ClassCastException.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayout.class);
    target.mWebEdit = Utils.findRequiredViewAsType(source, R.id.web_edit, "field 'mWebEdit'", EditText.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImageView'", ImageView.class);
    target.routeEditText = Utils.findRequiredViewAsType(source, R.id.routeEditText, "field 'routeEditText'", EditText.class);
    target.mLoadingButton = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'mLoadingButton'", LoadingButton.class);
    target.mAliPaySwitch = Utils.findRequiredViewAsType(source, R.id.alipay_switch, "field 'mAliPaySwitch'", Switch.class);
    // Lookup and cast are done separately for views that need both a field and a handler, so the
    // same View goes into the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.context_pop_btn, "field 'mContextPopBtn' and method 'onContextPopBtn'");
    target.mContextPopBtn = Utils.castView(view, R.id.context_pop_btn, "field 'mContextPopBtn'", Button.class);
    // Stored so that unbind can detach the listener set just below.
    viewContextPopBtn = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A quick double tap, or two taps on different buttons,
    // therefore runs only one handler. The clicked View is not passed to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContextPopBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_pop_btn, "field 'mBottomPopBtn' and method 'onBottomPopBtn'");
    target.mBottomPopBtn = Utils.castView(view, R.id.bottom_pop_btn, "field 'mBottomPopBtn'", Button.class);
    viewBottomPopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomPopBtn();
      }
    });
    // Views with no handler only need a field assignment here and a null assignment in unbind.
    target.mCommunityHeaderView = Utils.findRequiredViewAsType(source, R.id.community_header_view, "field 'mCommunityHeaderView'", CommunityHeaderView.class);
    target.mAddURLBtn = Utils.findRequiredViewAsType(source, R.id.add_url_btn, "field 'mAddURLBtn'", Button.class);
    target.mImagesViewGroup = Utils.findRequiredViewAsType(source, R.id.images_view_group, "field 'mImagesViewGroup'", ImagesViewGroup.class);
    // R.id.dialog_test_btn2 fills mDialogTest and calls onDialogTest; the unsuffixed
    // dialog_test_btn further down is a different view that calls onDialogBtn.
    view = Utils.findRequiredView(source, R.id.dialog_test_btn2, "field 'mDialogTest' and method 'onDialogTest'");
    target.mDialogTest = Utils.castView(view, R.id.dialog_test_btn2, "field 'mDialogTest'", Button.class);
    viewDialogTestBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogTest();
      }
    });
    // The handler for this view is the activity's method named click.
    view = Utils.findRequiredView(source, R.id.notification_test_btn, "field 'mNotificationTest' and method 'click'");
    target.mNotificationTest = Utils.castView(view, R.id.notification_test_btn, "field 'mNotificationTest'", Button.class);
    viewNotificationTestBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    // From here on each view has only a handler, so the description names just the method, and the
    // activity gets no field for the view.
    view = Utils.findRequiredView(source, R.id.neighbor_social_list_btn, "method 'onNeighborSocialListBtn'");
    viewNeighborSocialListBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNeighborSocialListBtn();
      }
    });
    // say_hi_2_new_neighbor_list_btn is wired to onCommunityImMsgBtn; this is the only place the
    // id and the handler are paired.
    view = Utils.findRequiredView(source, R.id.say_hi_2_new_neighbor_list_btn, "method 'onCommunityImMsgBtn'");
    viewSayHi2NewNeighborListBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunityImMsgBtn();
      }
    });
    // say_hi_2_me_list_btn calls onSayHiListBtn, and say_hi_history_list_btn below calls
    // onSayHiHistoryListBtn.
    view = Utils.findRequiredView(source, R.id.say_hi_2_me_list_btn, "method 'onSayHiListBtn'");
    viewSayHi2MeListBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSayHiListBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.say_hi_history_list_btn, "method 'onSayHiHistoryListBtn'");
    viewSayHiHistoryListBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSayHiHistoryListBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pop_btn, "method 'onHomePopBtn'");
    viewHomePopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomePopBtn();
      }
    });
    // The notice button calls onCommunityMsgNoticeBtn, which is separate from community_msg_btn
    // just below, which calls onCommunityMsgBtnClick.
    view = Utils.findRequiredView(source, R.id.community_msg_notice_pop_btn, "method 'onCommunityMsgNoticeBtn'");
    viewCommunityMsgNoticePopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunityMsgNoticeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_msg_btn, "method 'onCommunityMsgBtnClick'");
    viewCommunityMsgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunityMsgBtnClick();
      }
    });
    // The open and share buttons each have their own view field, so both listeners are cleared
    // separately in unbind.
    view = Utils.findRequiredView(source, R.id.open_mini_pro_btn, "method 'onOpenMiniProTest'");
    viewOpenMiniProBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenMiniProTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_mini_pro_btn, "method 'onShareMiniProTest'");
    viewShareMiniProBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareMiniProTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_style_test_btn, "method 'onButtonStyleTest'");
    viewButtonStyleTestBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonStyleTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_btn, "method 'onDialogBtn'");
    viewDialogTestBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogBtn();
      }
    });
    // request_log_btn is wired to onJsBridgeBtn, so search for this id rather than the handler
    // name when tracing that click.
    view = Utils.findRequiredView(source, R.id.request_log_btn, "method 'onJsBridgeBtn'");
    viewRequestLogBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJsBridgeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_btn, "method 'onSecondaryBtn'");
    viewSecondaryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_btn, "method 'onWebBtnClick'");
    viewWebBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebBtnClick();
      }
    });
    // routeButton has a camel-case id, like routeEditText above; the id string must match the
    // layout exactly.
    view = Utils.findRequiredView(source, R.id.routeButton, "method 'onRouteButtonClick'");
    viewRouteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn, "method 'onTaskBtnClick'");
    viewTaskBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_app_btn, "method 'onStartAppBtn'");
    viewStartAppBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartAppBtn();
      }
    });
    // fwj_lb_task_button calls onFwjLbTaskButtonClick, separate from task_btn above.
    view = Utils.findRequiredView(source, R.id.fwj_lb_task_button, "method 'onFwjLbTaskButtonClick'");
    viewFwjLbTaskButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFwjLbTaskButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_qr_btn, "method 'onScanQrBtn'");
    viewScanQrBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanQrBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_button, "method 'onGifButton'");
    viewGifButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGifButton();
      }
    });
    // Three buttons follow, each opening a success screen or dialog, and each with its own handler
    // and view field.
    view = Utils.findRequiredView(source, R.id.pay_success_btn, "method 'onToPaySuccessPage'");
    viewPaySuccessBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToPaySuccessPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_success_btn, "method 'onToSubmitSuccessDialog'");
    viewSubmitSuccessBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToSubmitSuccessDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_success_btn, "method 'onToChangePhoneSuccess'");
    viewChangePhoneSuccessBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToChangePhoneSuccess();
      }
    });
    // switch_evn_btn_tv calls onSwitchEvnBtn; binding needs only that some view with this id
    // exists, whatever its class.
    view = Utils.findRequiredView(source, R.id.switch_evn_btn_tv, "method 'onSwitchEvnBtn'");
    viewSwitchEvnBtnTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchEvnBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_btn, "method 'onWxPayBtn'");
    viewWxPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxPayBtn();
      }
    });
    // Last binding. Adding a button means a new view field, a block here and a matching pair of
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.badge_btn, "method 'onBadgeBtn'");
    viewBadgeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBadgeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    TestActivity target = this.target;
    // A second call fails at once with a clear message instead of a null view reference further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    // Drops the activity's references to its views; only the fields assigned in the constructor
    // are reset.
    target.mTitleLayout = null;
    target.mWebEdit = null;
    target.mImageView = null;
    target.routeEditText = null;
    target.mLoadingButton = null;
    target.mAliPaySwitch = null;
    target.mContextPopBtn = null;
    target.mBottomPopBtn = null;
    target.mCommunityHeaderView = null;
    target.mAddURLBtn = null;
    target.mImagesViewGroup = null;
    target.mDialogTest = null;
    target.mNotificationTest = null;

    // Each anonymous listener holds target, so removing it stops the view from keeping the
    // activity reachable. The view field is then set to null.
    viewContextPopBtn.setOnClickListener(null);
    viewContextPopBtn = null;
    viewBottomPopBtn.setOnClickListener(null);
    viewBottomPopBtn = null;
    viewDialogTestBtn2.setOnClickListener(null);
    viewDialogTestBtn2 = null;
    viewNotificationTestBtn.setOnClickListener(null);
    viewNotificationTestBtn = null;
    viewNeighborSocialListBtn.setOnClickListener(null);
    viewNeighborSocialListBtn = null;
    viewSayHi2NewNeighborListBtn.setOnClickListener(null);
    viewSayHi2NewNeighborListBtn = null;
    viewSayHi2MeListBtn.setOnClickListener(null);
    viewSayHi2MeListBtn = null;
    viewSayHiHistoryListBtn.setOnClickListener(null);
    viewSayHiHistoryListBtn = null;
    viewHomePopBtn.setOnClickListener(null);
    viewHomePopBtn = null;
    viewCommunityMsgNoticePopBtn.setOnClickListener(null);
    viewCommunityMsgNoticePopBtn = null;
    viewCommunityMsgBtn.setOnClickListener(null);
    viewCommunityMsgBtn = null;
    viewOpenMiniProBtn.setOnClickListener(null);
    viewOpenMiniProBtn = null;
    viewShareMiniProBtn.setOnClickListener(null);
    viewShareMiniProBtn = null;
    viewButtonStyleTestBtn.setOnClickListener(null);
    viewButtonStyleTestBtn = null;
    viewDialogTestBtn.setOnClickListener(null);
    viewDialogTestBtn = null;
    viewRequestLogBtn.setOnClickListener(null);
    viewRequestLogBtn = null;
    viewSecondaryBtn.setOnClickListener(null);
    viewSecondaryBtn = null;
    viewWebBtn.setOnClickListener(null);
    viewWebBtn = null;
    viewRouteButton.setOnClickListener(null);
    viewRouteButton = null;
    viewTaskBtn.setOnClickListener(null);
    viewTaskBtn = null;
    viewStartAppBtn.setOnClickListener(null);
    viewStartAppBtn = null;
    viewFwjLbTaskButton.setOnClickListener(null);
    viewFwjLbTaskButton = null;
    viewScanQrBtn.setOnClickListener(null);
    viewScanQrBtn = null;
    viewGifButton.setOnClickListener(null);
    viewGifButton = null;
    viewPaySuccessBtn.setOnClickListener(null);
    viewPaySuccessBtn = null;
    viewSubmitSuccessBtn.setOnClickListener(null);
    viewSubmitSuccessBtn = null;
    viewChangePhoneSuccessBtn.setOnClickListener(null);
    viewChangePhoneSuccessBtn = null;
    viewSwitchEvnBtnTv.setOnClickListener(null);
    viewSwitchEvnBtnTv = null;
    viewWxPayBtn.setOnClickListener(null);
    viewWxPayBtn = null;
    // The badge button is cleared last, matching its place at the end of the constructor.
    viewBadgeBtn.setOnClickListener(null);
    viewBadgeBtn = null;
  }
}
