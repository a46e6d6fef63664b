/*
 * Holds typed references to the widgets of the activity_test layout, so callers reach each one
 * through a final field instead of repeated id lookups. Callers get an instance from inflate,
 * which inflates the layout and can attach it to a parent, or from bind when they already hold an
 * inflated root. bind looks up each required child by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming that id. When all are present, it passes
 * them to the constructor, which stores them once. The root must be a RelativeLayout, because bind
 * casts it before building the binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.LoadingButton;

/**
 * One instance wraps one inflated hierarchy, and its fields point into that hierarchy, so keeping
 * the binding also keeps those views reachable. It holds no state beyond the view references.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind searches beneath this view for
   * every other field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addUrlBtn;

  /**
   * The declared type must match the layout element. findChildViewById is generic, so the cast to
   * Switch happens at the assignment in bind, and a mismatch there throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final Switch alipaySwitch;

  @NonNull
  public final Button badgeBtn;

  @NonNull
  public final EditText badgeEt;

  @NonNull
  public final Button bottomPopBtn;

  @NonNull
  public final Button btnFileIntent;

  @NonNull
  public final Button buttonStyleTestBtn;

  @NonNull
  public final Button changePhoneSuccessBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final Button communityMsgBtn;

  @NonNull
  public final Button communityMsgNoticePopBtn;

  @NonNull
  public final Button contextPopBtn;

  @NonNull
  public final Button crashLogBtn;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final Button dialogTestBtn;

  @NonNull
  public final Button dialogTestBtn2;

  @NonNull
  public final Button fwjLbTaskButton;

  @NonNull
  public final Button gifButton;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final Button homePopBtn;

  @NonNull
  public final ImagesViewGroup imagesViewGroup;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button jsBridge;

  @NonNull
  public final TextView keeperCurrentImIdTv;

  @NonNull
  public final Button keeperSwitchBtn;

  @NonNull
  public final LoadingButton loadingBtn;

  @NonNull
  public final Button mapTestBtn;

  @NonNull
  public final Button neighborSocialListBtn;

  @NonNull
  public final Button notificationTestBtn;

  @NonNull
  public final Button openMiniProBtn;

  @NonNull
  public final Button paySuccessBtn;

  /**
   * Typed as the PDFView from the pdfviewer library, so callers can use its API without a cast.
   * Binding the view does not load any document into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final EditText permissionEdit;

  @NonNull
  public final Button pressionBtn;

  @NonNull
  public final Button requestLogBtn;

  @NonNull
  public final Button routeButton;

  @NonNull
  public final EditText routeEditText;

  @NonNull
  public final EditText routeUrlEdit;

  @NonNull
  public final Button sayHi2MeListBtn;

  @NonNull
  public final Button sayHi2NewNeighborListBtn;

  @NonNull
  public final Button sayHiHistoryListBtn;

  @NonNull
  public final Button scanQrBtn;

  @NonNull
  public final Button secondaryBtn;

  @NonNull
  public final Button sendLoginBroadcastBtn;

  @NonNull
  public final Button shareMiniProBtn;

  @NonNull
  public final Button startAppBtn;

  @NonNull
  public final Button startUrlBtn;

  @NonNull
  public final Button submitSuccessBtn;

  @NonNull
  public final Button switchEvnBtnTv;

  @NonNull
  public final Button taskBtn;

  @NonNull
  public final EditText testKeyBoardEt;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final Button versionBtn;

  @NonNull
  public final EditText versionEt;

  @NonNull
  public final XNumberKeyboardView viewKeyboard;

  @NonNull
  public final Button webTestSelfKeyBoardBtn;

  /**
   * bind attaches no adapter, so this Spinner shows whatever the layout or a caller supplies.
   */
  @NonNull
  public final Spinner wxPayAccountSpinner;

  @NonNull
  public final Button wxPayBtn;

  @NonNull
  public final EditText wxPayStringEt;

  /**
   * Stores the references without checking them. bind calls this only after every lookup has
   * succeeded, so a direct caller has to guarantee non-null views itself.
   */
  public ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull Button addUrlBtn,
      @NonNull Switch alipaySwitch, @NonNull Button badgeBtn, @NonNull EditText badgeEt,
      @NonNull Button bottomPopBtn, @NonNull Button btnFileIntent,
      @NonNull Button buttonStyleTestBtn, @NonNull Button changePhoneSuccessBtn,
      @NonNull ImageView clearImg, @NonNull EditText codeEdit, @NonNull TextView codeTv,
      @NonNull Button communityMsgBtn, @NonNull Button communityMsgNoticePopBtn,
      @NonNull Button contextPopBtn, @NonNull Button crashLogBtn, @NonNull TextView deviceIdTv,
      @NonNull Button dialogTestBtn,
      @NonNull Button dialogTestBtn2, @NonNull Button fwjLbTaskButton, @NonNull Button gifButton,
      @NonNull ImageView gifIv, @NonNull Button homePopBtn,
      @NonNull ImagesViewGroup imagesViewGroup, @NonNull ImageView img,
      @NonNull Button jsBridge, @NonNull TextView keeperCurrentImIdTv,
      @NonNull Button keeperSwitchBtn, @NonNull LoadingButton loadingBtn,
      @NonNull Button mapTestBtn, @NonNull Button neighborSocialListBtn,
      @NonNull Button notificationTestBtn, @NonNull Button openMiniProBtn,
      @NonNull Button paySuccessBtn, @NonNull PDFView pdfView, @NonNull EditText permissionEdit,
      @NonNull Button pressionBtn,
      @NonNull Button requestLogBtn, @NonNull Button routeButton,
      @NonNull EditText routeEditText,
      @NonNull EditText routeUrlEdit, @NonNull Button sayHi2MeListBtn,
      @NonNull Button sayHi2NewNeighborListBtn, @NonNull Button sayHiHistoryListBtn,
      @NonNull Button scanQrBtn, @NonNull Button secondaryBtn,
      @NonNull Button sendLoginBroadcastBtn, @NonNull Button shareMiniProBtn,
      @NonNull Button startAppBtn, @NonNull Button startUrlBtn,
      @NonNull Button submitSuccessBtn, @NonNull Button switchEvnBtnTv,
      @NonNull Button taskBtn, @NonNull EditText testKeyBoardEt, @NonNull EditText urlEdit,
      @NonNull Button versionBtn, @NonNull EditText versionEt,
      @NonNull XNumberKeyboardView viewKeyboard, @NonNull Button webTestSelfKeyBoardBtn,
      @NonNull Spinner wxPayAccountSpinner, @NonNull Button wxPayBtn,
      @NonNull EditText wxPayStringEt) {
    // Parameter order must match the argument list in bind. Many parameters share the type Button
    // or EditText, so swapping two of them still compiles and silently binds the wrong widget to a
    // field.
    this.rootView = rootView;
    this.addUrlBtn = addUrlBtn;
    this.alipaySwitch = alipaySwitch;
    this.badgeBtn = badgeBtn;
    this.badgeEt = badgeEt;
    this.bottomPopBtn = bottomPopBtn;
    this.btnFileIntent = btnFileIntent;
    this.buttonStyleTestBtn = buttonStyleTestBtn;
    this.changePhoneSuccessBtn = changePhoneSuccessBtn;
    this.clearImg = clearImg;
    this.codeEdit = codeEdit;
    this.codeTv = codeTv;
    this.communityMsgBtn = communityMsgBtn;
    this.communityMsgNoticePopBtn = communityMsgNoticePopBtn;
    this.contextPopBtn = contextPopBtn;
    this.crashLogBtn = crashLogBtn;
    this.deviceIdTv = deviceIdTv;
    this.dialogTestBtn = dialogTestBtn;
    this.dialogTestBtn2 = dialogTestBtn2;
    this.fwjLbTaskButton = fwjLbTaskButton;
    this.gifButton = gifButton;
    this.gifIv = gifIv;
    this.homePopBtn = homePopBtn;
    this.imagesViewGroup = imagesViewGroup;
    this.img = img;
    this.jsBridge = jsBridge;
    this.keeperCurrentImIdTv = keeperCurrentImIdTv;
    this.keeperSwitchBtn = keeperSwitchBtn;
    this.loadingBtn = loadingBtn;
    this.mapTestBtn = mapTestBtn;
    this.neighborSocialListBtn = neighborSocialListBtn;
    this.notificationTestBtn = notificationTestBtn;
    this.openMiniProBtn = openMiniProBtn;
    this.paySuccessBtn = paySuccessBtn;
    this.pdfView = pdfView;
    this.permissionEdit = permissionEdit;
    this.pressionBtn = pressionBtn;
    this.requestLogBtn = requestLogBtn;
    this.routeButton = routeButton;
    this.routeEditText = routeEditText;
    this.routeUrlEdit = routeUrlEdit;
    this.sayHi2MeListBtn = sayHi2MeListBtn;
    this.sayHi2NewNeighborListBtn = sayHi2NewNeighborListBtn;
    this.sayHiHistoryListBtn = sayHiHistoryListBtn;
    this.scanQrBtn = scanQrBtn;
    this.secondaryBtn = secondaryBtn;
    this.sendLoginBroadcastBtn = sendLoginBroadcastBtn;
    this.shareMiniProBtn = shareMiniProBtn;
    this.startAppBtn = startAppBtn;
    this.startUrlBtn = startUrlBtn;
    this.submitSuccessBtn = submitSuccessBtn;
    this.switchEvnBtnTv = switchEvnBtnTv;
    this.taskBtn = taskBtn;
    this.testKeyBoardEt = testKeyBoardEt;
    this.urlEdit = urlEdit;
    this.versionBtn = versionBtn;
    this.versionEt = versionEt;
    this.viewKeyboard = viewKeyboard;
    this.webTestSelfKeyBoardBtn = webTestSelfKeyBoardBtn;
    this.wxPayAccountSpinner = wxPayAccountSpinner;
    this.wxPayBtn = wxPayBtn;
    this.wxPayStringEt = wxPayStringEt;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers that
   * need layout-specific methods on the root don't have to cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a root with no parent. The binding comes back detached, and
   * LayoutInflater has no parent from which to build LayoutParams for the root element.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh copy of the layout on each call, so two calls return two independent bindings
   * over two separate view trees.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated root itself rather than the parent,
    // which it would return when attaching. A non-null parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails here, the exception propagates, and when attachToParent was true the new view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Binds an existing view without inflating anything. The view must be the root of an
   * activity_test hierarchy, or one laid out with the same ids and types.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block and skips the return at its end, so
    // control reaches the throw below with id still holding the failed lookup. The success path
    // returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // Lookups run in field order and stop at the first miss, so later ids are never checked. For
      // example, if both badge_et and code_tv are absent, the fourth lookup, badge_et, fails first
      // and only it is reported; code_tv surfaces only after badge_et is restored.
      id = R.id.add_url_btn;
      Button addUrlBtn = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found below rootView. It is treated as fatal
      // because every field is required.
      if (addUrlBtn == null) {
        break missingId;
      }

      id = R.id.alipay_switch;
      Switch alipaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (alipaySwitch == null) {
        break missingId;
      }

      id = R.id.badge_btn;
      Button badgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (badgeBtn == null) {
        break missingId;
      }

      id = R.id.badge_et;
      EditText badgeEt = ViewBindings.findChildViewById(rootView, id);
      if (badgeEt == null) {
        break missingId;
      }

      id = R.id.bottom_pop_btn;
      Button bottomPopBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopBtn == null) {
        break missingId;
      }

      id = R.id.btn_file_intent;
      Button btnFileIntent = ViewBindings.findChildViewById(rootView, id);
      if (btnFileIntent == null) {
        break missingId;
      }

      id = R.id.button_style_test_btn;
      Button buttonStyleTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (buttonStyleTestBtn == null) {
        break missingId;
      }

      id = R.id.change_phone_success_btn;
      Button changePhoneSuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneSuccessBtn == null) {
        break missingId;
      }

      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.community_msg_btn;
      Button communityMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgBtn == null) {
        break missingId;
      }

      id = R.id.community_msg_notice_pop_btn;
      Button communityMsgNoticePopBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgNoticePopBtn == null) {
        break missingId;
      }

      id = R.id.context_pop_btn;
      Button contextPopBtn = ViewBindings.findChildViewById(rootView, id);
      if (contextPopBtn == null) {
        break missingId;
      }

      id = R.id.crash_log_btn;
      Button crashLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (crashLogBtn == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.dialog_test_btn;
      Button dialogTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestBtn == null) {
        break missingId;
      }

      id = R.id.dialog_test_btn2;
      Button dialogTestBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestBtn2 == null) {
        break missingId;
      }

      id = R.id.fwj_lb_task_button;
      Button fwjLbTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (fwjLbTaskButton == null) {
        break missingId;
      }

      id = R.id.gif_button;
      Button gifButton = ViewBindings.findChildViewById(rootView, id);
      if (gifButton == null) {
        break missingId;
      }

      id = R.id.gif_iv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.home_pop_btn;
      Button homePopBtn = ViewBindings.findChildViewById(rootView, id);
      if (homePopBtn == null) {
        break missingId;
      }

      // Same pattern for a project widget type: the null check catches an absent id, while a view
      // of another class under this id fails on the cast instead.
      id = R.id.images_view_group;
      ImagesViewGroup imagesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewGroup == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.js_bridge;
      Button jsBridge = ViewBindings.findChildViewById(rootView, id);
      if (jsBridge == null) {
        break missingId;
      }

      id = R.id.keeper_current_im_id_tv;
      TextView keeperCurrentImIdTv = ViewBindings.findChildViewById(rootView, id);
      if (keeperCurrentImIdTv == null) {
        break missingId;
      }

      id = R.id.keeper_switch_btn;
      Button keeperSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (keeperSwitchBtn == null) {
        break missingId;
      }

      id = R.id.loading_btn;
      LoadingButton loadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      id = R.id.map_test_btn;
      Button mapTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapTestBtn == null) {
        break missingId;
      }

      id = R.id.neighbor_social_list_btn;
      Button neighborSocialListBtn = ViewBindings.findChildViewById(rootView, id);
      if (neighborSocialListBtn == null) {
        break missingId;
      }

      id = R.id.notification_test_btn;
      Button notificationTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationTestBtn == null) {
        break missingId;
      }

      id = R.id.open_mini_pro_btn;
      Button openMiniProBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMiniProBtn == null) {
        break missingId;
      }

      id = R.id.pay_success_btn;
      Button paySuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessBtn == null) {
        break missingId;
      }

      // The R.id constants follow the layout's own spelling, which mixes camelCase (pdfView,
      // routeButton, testKeyBoardEt) with snake_case. Renaming an id in the layout means renaming
      // the constant here, or the build fails on the missing R.id field.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.permission_edit;
      EditText permissionEdit = ViewBindings.findChildViewById(rootView, id);
      if (permissionEdit == null) {
        break missingId;
      }

      id = R.id.pression_btn;
      Button pressionBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressionBtn == null) {
        break missingId;
      }

      id = R.id.request_log_btn;
      Button requestLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestLogBtn == null) {
        break missingId;
      }

      // routeButton and routeEditText are looked up in sequence, but bind links them in no way;
      // any relation between them is left to whoever uses the binding.
      id = R.id.routeButton;
      Button routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.routeEditText;
      EditText routeEditText = ViewBindings.findChildViewById(rootView, id);
      if (routeEditText == null) {
        break missingId;
      }

      id = R.id.route_url_edit;
      EditText routeUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (routeUrlEdit == null) {
        break missingId;
      }

      id = R.id.say_hi_2_me_list_btn;
      Button sayHi2MeListBtn = ViewBindings.findChildViewById(rootView, id);
      if (sayHi2MeListBtn == null) {
        break missingId;
      }

      id = R.id.say_hi_2_new_neighbor_list_btn;
      Button sayHi2NewNeighborListBtn = ViewBindings.findChildViewById(rootView, id);
      if (sayHi2NewNeighborListBtn == null) {
        break missingId;
      }

      id = R.id.say_hi_history_list_btn;
      Button sayHiHistoryListBtn = ViewBindings.findChildViewById(rootView, id);
      if (sayHiHistoryListBtn == null) {
        break missingId;
      }

      id = R.id.scan_qr_btn;
      Button scanQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanQrBtn == null) {
        break missingId;
      }

      id = R.id.secondary_btn;
      Button secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.sendLoginBroadcastBtn;
      Button sendLoginBroadcastBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendLoginBroadcastBtn == null) {
        break missingId;
      }

      id = R.id.share_mini_pro_btn;
      Button shareMiniProBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareMiniProBtn == null) {
        break missingId;
      }

      id = R.id.start_app_btn;
      Button startAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (startAppBtn == null) {
        break missingId;
      }

      id = R.id.start_url_btn;
      Button startUrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (startUrlBtn == null) {
        break missingId;
      }

      id = R.id.submit_success_btn;
      Button submitSuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessBtn == null) {
        break missingId;
      }

      id = R.id.switch_evn_btn_tv;
      Button switchEvnBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (switchEvnBtnTv == null) {
        break missingId;
      }

      id = R.id.task_btn;
      Button taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.testKeyBoardEt;
      EditText testKeyBoardEt = ViewBindings.findChildViewById(rootView, id);
      if (testKeyBoardEt == null) {
        break missingId;
      }

      id = R.id.url_edit;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.version_btn;
      Button versionBtn = ViewBindings.findChildViewById(rootView, id);
      if (versionBtn == null) {
        break missingId;
      }

      id = R.id.version_et;
      EditText versionEt = ViewBindings.findChildViewById(rootView, id);
      if (versionEt == null) {
        break missingId;
      }

      // Typed as XNumberKeyboardView, so the element under view_keyboard must be that class or a
      // subclass for the cast to succeed.
      id = R.id.view_keyboard;
      XNumberKeyboardView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.webTestSelfKeyBoardBtn;
      Button webTestSelfKeyBoardBtn = ViewBindings.findChildViewById(rootView, id);
      if (webTestSelfKeyBoardBtn == null) {
        break missingId;
      }

      id = R.id.wx_pay_account_spinner;
      Spinner wxPayAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wxPayAccountSpinner == null) {
        break missingId;
      }

      id = R.id.wx_pay_btn;
      Button wxPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxPayBtn == null) {
        break missingId;
      }

      // Last check. Passing it means all 61 child lookups succeeded and every local variable below
      // is non-null.
      id = R.id.wx_pay_string_et;
      EditText wxPayStringEt = ViewBindings.findChildViewById(rootView, id);
      if (wxPayStringEt == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of another
      // type that still contains every id throws ClassCastException here, not the missing-view
      // message. Arguments follow the constructor's parameter order one for one.
      return new ActivityTestBinding((RelativeLayout) rootView, addUrlBtn, alipaySwitch, badgeBtn,
          badgeEt, bottomPopBtn, btnFileIntent, buttonStyleTestBtn, changePhoneSuccessBtn, clearImg,
          codeEdit, codeTv, communityMsgBtn, communityMsgNoticePopBtn, contextPopBtn, crashLogBtn,
          deviceIdTv,
          dialogTestBtn, dialogTestBtn2, fwjLbTaskButton, gifButton, gifIv, homePopBtn,
          imagesViewGroup, img,
          jsBridge, keeperCurrentImIdTv, keeperSwitchBtn, loadingBtn, mapTestBtn,
          neighborSocialListBtn, notificationTestBtn, openMiniProBtn, paySuccessBtn, pdfView,
          permissionEdit,
          pressionBtn, requestLogBtn, routeButton, routeEditText, routeUrlEdit, sayHi2MeListBtn,
          sayHi2NewNeighborListBtn, sayHiHistoryListBtn, scanQrBtn, secondaryBtn,
          sendLoginBroadcastBtn, shareMiniProBtn, startAppBtn, startUrlBtn, submitSuccessBtn,
          switchEvnBtnTv, taskBtn, testKeyBoardEt, urlEdit, versionBtn, versionEt, viewKeyboard,
          webTestSelfKeyBoardBtn, wxPayAccountSpinner, wxPayBtn, wxPayStringEt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a missing alipay_switch gives a name ending in
    // id/alipay_switch, which tells the maintainer exactly which layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by throwing rather than by returning null, so bind either returns a
    // fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
