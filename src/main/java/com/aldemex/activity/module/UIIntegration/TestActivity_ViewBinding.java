/*
 * Connects TestActivity to its inflated view tree. The constructor looks up each view by resource
 * id in source and stores 14 of them in the activity's fields. It attaches debounced click
 * listeners to 30 views, each forwarding a tap to a no-argument handler on the activity. The
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * those listeners later. Binding runs on the UI thread before the activity uses the bound fields.
 * Unbind may run only once; afterwards the activity's fields are null and the views no longer call
 * into it.
 */
package com.aldemex.activity.module.UIIntegration;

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

import com.github.barteksc.pdfviewer.PDFView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.LoadingButton;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.activity.module.community.communityHeader.CommunityHeaderView;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields and handlers this binding fills in; unbind sets it to null, and that
   * null value is what makes a second unbind call throw.
   */
  private TestActivity target;

  /**
   * Each of these 30 fields keeps one view that got a click listener in the constructor; 26 of
   * those views are stored nowhere on the activity, so without these fields unbind could not reach
   * them to remove their listeners.
   */
  private View contextPopBtnView;
  private View bottomPopBtnView;
  private View dialogTest2BtnView;
  private View notificationTestBtnView;
  private View neighborSocialListBtnView;
  private View sayHi2NewNeighborListBtnView;
  private View sayHi2MeListBtnView;
  private View jsBridgeView;
  private View sayHiHistoryListBtnView;
  private View homePopBtnView;
  private View communityMsgNoticePopBtnView;
  private View communityMsgBtnView;
  private View openMiniProBtnView;
  private View shareMiniProBtnView;
  private View buttonStyleTestBtnView;
  private View dialogTestBtnView;
  private View requestLogBtnView;
  private View secondaryBtnView;
  private View webBtnView;
  private View routeButtonView;
  private View taskBtnView;
  private View startAppBtnView;
  private View fwjLbTaskButtonView;
  private View scanQrBtnView;
  private View gifButtonView;
  private View paySuccessBtnView;
  private View submitSuccessBtnView;
  private View changePhoneSuccessBtnView;
  private View switchEvnBtnTvView;
  private View badgeBtnView;

  /**
   * Every lookup is required: if source has no view with the id, or the view is of another class
   * than expected, Butter Knife's Utils throws IllegalStateException with the quoted description
   * in its message, and binding stops there with the earlier fields and listeners already set.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need a field but no listener.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", TitleLayout.class);
    target.mWebEdit = Utils.findRequiredViewAsType(source, R.id.web_edit, "field 'mWebEdit'", EditText.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImageView'", ImageView.class);
    target.routeEditText = Utils.findRequiredViewAsType(source, R.id.routeEditText, "field 'routeEditText'", EditText.class);
    target.mLoadingButton = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'mLoadingButton'", LoadingButton.class);
    target.mAliPaySwitch = Utils.findRequiredViewAsType(source, R.id.alipay_switch, "field 'mAliPaySwitch'", Switch.class);
    // One local reused for every view that also gets a listener, so the cast for the activity
    // field and the listener registration act on the same view instance.
    View view;
    // The description names both the field and the handler, so an error for a missing id points at
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.context_pop_btn, "field 'mContextPopBtn' and method 'onContextPopBtn'");
    target.mContextPopBtn = Utils.castView(view, R.id.context_pop_btn, "field 'mContextPopBtn'", Button.class);
    // Kept here as well as on the activity because unbind clears the activity field before it
    // detaches the listener through this reference.
    contextPopBtnView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a double tap runs the handler once; the enabled flag is shared
    // by all such listeners, so a near-simultaneous tap on another bound button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored; target here is the constructor parameter captured by
        // this anonymous class, not the this.target field that unbind clears.
        target.onContextPopBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_pop_btn, "field 'mBottomPopBtn' and method 'onBottomPopBtn'");
    target.mBottomPopBtn = Utils.castView(view, R.id.bottom_pop_btn, "field 'mBottomPopBtn'", Button.class);
    bottomPopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomPopBtn();
      }
    });
    // Plain field bindings placed between listener bindings; their position only decides which
    // exception comes first if several ids are missing.
    target.mCommunityHeaderView = Utils.findRequiredViewAsType(source, R.id.community_header_view, "field 'mCommunityHeaderView'", CommunityHeaderView.class);
    target.mAddURLBtn = Utils.findRequiredViewAsType(source, R.id.add_url_btn, "field 'mAddURLBtn'", Button.class);
    target.mImagesViewGroup = Utils.findRequiredViewAsType(source, R.id.images_view_group, "field 'mImagesViewGroup'", ImagesViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dialog_test_btn2, "field 'mDialogTest' and method 'onDialogTest'");
    target.mDialogTest = Utils.castView(view, R.id.dialog_test_btn2, "field 'mDialogTest'", Button.class);
    dialogTest2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_test_btn, "field 'mNotificationTest' and method 'click'");
    target.mNotificationTest = Utils.castView(view, R.id.notification_test_btn, "field 'mNotificationTest'", Button.class);
    notificationTestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
    // From here on views are bound only for clicks: findRequiredView still throws on a missing id,
    // but no cast is done and nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.neighbor_social_list_btn, "method 'onNeighborSocialListBtn'");
    neighborSocialListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeighborSocialListBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.say_hi_2_new_neighbor_list_btn, "method 'onCommunityImMsgBtn'");
    sayHi2NewNeighborListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunityImMsgBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.say_hi_2_me_list_btn, "method 'onSayHiListBtn'");
    sayHi2MeListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSayHiListBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.js_bridge, "method 'testJsBridge'");
    jsBridgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testJsBridge();
      }
    });
    view = Utils.findRequiredView(source, R.id.say_hi_history_list_btn, "method 'onSayHiHistoryListBtn'");
    sayHiHistoryListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSayHiHistoryListBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pop_btn, "method 'onHomePopBtn'");
    homePopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomePopBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_msg_notice_pop_btn, "method 'onCommunityMsgNoticeBtn'");
    communityMsgNoticePopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunityMsgNoticeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_msg_btn, "method 'onCommunityMsgBtnClick'");
    communityMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunityMsgBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_mini_pro_btn, "method 'onOpenMiniProTest'");
    openMiniProBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMiniProTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_mini_pro_btn, "method 'onShareMiniProTest'");
    shareMiniProBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMiniProTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_style_test_btn, "method 'onButtonStyleTest'");
    buttonStyleTestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonStyleTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_btn, "method 'onDialogBtn'");
    dialogTestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.request_log_btn, "method 'onJsBridgeBtn'");
    requestLogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJsBridgeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_btn, "method 'onSecondaryBtn'");
    secondaryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_btn, "method 'onWebBtnClick'");
    webBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.routeButton, "method 'onRouteButtonClick'");
    routeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn, "method 'onTaskBtnClick'");
    taskBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_app_btn, "method 'onStartAppBtn'");
    startAppBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAppBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fwj_lb_task_button, "method 'onFwjLbTaskButtonClick'");
    fwjLbTaskButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFwjLbTaskButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_qr_btn, "method 'onScanQrBtn'");
    scanQrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_button, "method 'onGifButton'");
    gifButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_btn, "method 'onToPaySuccessPage'");
    paySuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPaySuccessPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_success_btn, "method 'onToSubmitSuccessDialog'");
    submitSuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToSubmitSuccessDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_success_btn, "method 'onToChangePhoneSuccess'");
    changePhoneSuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToChangePhoneSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_evn_btn_tv, "method 'onSwitchEvnBtn'");
    switchEvnBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchEvnBtn();
      }
    });
    // Last of the 30 listener bindings; a view added here also needs its own field above and a
    // matching detach in unbind, or its listener would stay attached after unbind.
    view = Utils.findRequiredView(source, R.id.badge_btn, "method 'onBadgeBtn'");
    badgeBtnView = view;
    // For example a tap on badge_btn runs doClick, which calls target.onBadgeBtn(); a second tap
    // before the re-enable post has run is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadgeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second call finds target already null and throws here; without this check it would reach
    // setOnClickListener on the already-nulled view fields and fail with NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so this binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Only the fields set in the constructor are cleared; after this the activity sees them as
    // null.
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
    target.mPdfView = null;

    // Removing each listener matters because every anonymous listener holds the activity captured
    // from the constructor; while a view keeps its listener, the activity stays reachable from it
    // even after the fields above are cleared.
    contextPopBtnView.setOnClickListener(null);
    contextPopBtnView = null;
    bottomPopBtnView.setOnClickListener(null);
    bottomPopBtnView = null;
    dialogTest2BtnView.setOnClickListener(null);
    dialogTest2BtnView = null;
    notificationTestBtnView.setOnClickListener(null);
    notificationTestBtnView = null;
    neighborSocialListBtnView.setOnClickListener(null);
    neighborSocialListBtnView = null;
    sayHi2NewNeighborListBtnView.setOnClickListener(null);
    sayHi2NewNeighborListBtnView = null;
    sayHi2MeListBtnView.setOnClickListener(null);
    sayHi2MeListBtnView = null;
    jsBridgeView.setOnClickListener(null);
    jsBridgeView = null;
    sayHiHistoryListBtnView.setOnClickListener(null);
    sayHiHistoryListBtnView = null;
    homePopBtnView.setOnClickListener(null);
    homePopBtnView = null;
    communityMsgNoticePopBtnView.setOnClickListener(null);
    communityMsgNoticePopBtnView = null;
    communityMsgBtnView.setOnClickListener(null);
    communityMsgBtnView = null;
    openMiniProBtnView.setOnClickListener(null);
    openMiniProBtnView = null;
    shareMiniProBtnView.setOnClickListener(null);
    shareMiniProBtnView = null;
    buttonStyleTestBtnView.setOnClickListener(null);
    buttonStyleTestBtnView = null;
    dialogTestBtnView.setOnClickListener(null);
    dialogTestBtnView = null;
    requestLogBtnView.setOnClickListener(null);
    requestLogBtnView = null;
    secondaryBtnView.setOnClickListener(null);
    secondaryBtnView = null;
    webBtnView.setOnClickListener(null);
    webBtnView = null;
    routeButtonView.setOnClickListener(null);
    routeButtonView = null;
    taskBtnView.setOnClickListener(null);
    taskBtnView = null;
    startAppBtnView.setOnClickListener(null);
    startAppBtnView = null;
    fwjLbTaskButtonView.setOnClickListener(null);
    fwjLbTaskButtonView = null;
    scanQrBtnView.setOnClickListener(null);
    scanQrBtnView = null;
    gifButtonView.setOnClickListener(null);
    gifButtonView = null;
    paySuccessBtnView.setOnClickListener(null);
    paySuccessBtnView = null;
    submitSuccessBtnView.setOnClickListener(null);
    submitSuccessBtnView = null;
    changePhoneSuccessBtnView.setOnClickListener(null);
    changePhoneSuccessBtnView = null;
    switchEvnBtnTvView.setOnClickListener(null);
    switchEvnBtnTvView = null;
    badgeBtnView.setOnClickListener(null);
    badgeBtnView = null;
  }
}
