/*
 * Gives typed, non-null references to the views of the activity_create_visit_code layout, so
 * callers need no repeated id lookups or casts. The inflate overloads build the view tree from
 * that layout, attach it to a parent only on request, and then pass the root to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. When every lookup succeeds, bind passes all the views
 * to the constructor, which stores them in final fields; the included line view is exposed through
 * its own binding object instead of as a raw View.
 */
package com.aldemex.activity.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;
import com.aldemex.activity.common.widget.view.TagGroup;

/**
 * Instances are built only through the constructor, and bind reaches it only after every lookup
 * has succeeded, so each field refers to a live view of the same inflated tree for the life of the
 * binding.
 */
public final class ActivityCreateVisitCodeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind sets it by casting the root view it was given
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout driverCarLl;

  /**
   * One of eight separate EditText fields, numbered 1 to 8, each found by its own id; there is no
   * array, so code that handles all eight boxes must name each field.
   */
  @NonNull
  public final EditText etCarLicenseInputbox1;

  @NonNull
  public final EditText etCarLicenseInputbox2;

  @NonNull
  public final EditText etCarLicenseInputbox3;

  @NonNull
  public final EditText etCarLicenseInputbox4;

  @NonNull
  public final EditText etCarLicenseInputbox5;

  @NonNull
  public final EditText etCarLicenseInputbox6;

  @NonNull
  public final EditText etCarLicenseInputbox7;

  @NonNull
  public final EditText etCarLicenseInputbox8;

  @NonNull
  public final TextInputEditText etCarNumber;

  @NonNull
  public final EditText etVisitorName;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * A nested binding rather than a view: bind finds the included view by id and wraps it with
   * CommonLineMarginLeftOnlyBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final CommonLineMarginLeftOnlyBinding lineCarNumberInput;

  @NonNull
  public final RelativeLayout llKeyboardView;

  @NonNull
  public final LinearLayout llLicenseInputBoxesContent;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llVisitorCount;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SecretCheckBoxView secretView;

  @NonNull
  public final ImageView selectReasonIconIv;

  @NonNull
  public final ImageView selectTimeIconIv;

  @NonNull
  public final TagGroup sexTagGroup;

  @NonNull
  public final Switch switchIsDrive;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextInputLayout tilCarNumber;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvMineInviteHouseName;

  @NonNull
  public final TextView tvSelectReason;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvVisitorCount;

  @NonNull
  public final LinearLayout visitReasonLl;

  @NonNull
  public final TextView visitorTv;

  public ActivityCreateVisitCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout driverCarLl,
      @NonNull EditText etCarLicenseInputbox1, @NonNull EditText etCarLicenseInputbox2,
      @NonNull EditText etCarLicenseInputbox3, @NonNull EditText etCarLicenseInputbox4,
      @NonNull EditText etCarLicenseInputbox5, @NonNull EditText etCarLicenseInputbox6,
      @NonNull EditText etCarLicenseInputbox7, @NonNull EditText etCarLicenseInputbox8,
      @NonNull TextInputEditText etCarNumber, @NonNull EditText etVisitorName,
      @NonNull KeyboardView keyboardView, @NonNull CommonLineMarginLeftOnlyBinding lineCarNumberInput,
      @NonNull RelativeLayout llKeyboardView, @NonNull LinearLayout llLicenseInputBoxesContent,
      @NonNull LinearLayout llSelectTime, @NonNull LinearLayout llVisitorCount,
      @NonNull NestedScrollView nestedScrollView, @NonNull SecretCheckBoxView secretView,
      @NonNull ImageView selectReasonIconIv, @NonNull ImageView selectTimeIconIv,
      @NonNull TagGroup sexTagGroup, @NonNull Switch switchIsDrive, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextInputLayout tilCarNumber,
      @NonNull TextView tipTv, @NonNull TextView tvMineInviteHouseName,
      @NonNull TextView tvSelectReason, @NonNull TextView tvSelectTime,
      @NonNull TextView tvVisitorCount, @NonNull LinearLayout visitReasonLl,
      @NonNull TextView visitorTv) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.driverCarLl = driverCarLl;
    this.etCarLicenseInputbox1 = etCarLicenseInputbox1;
    this.etCarLicenseInputbox2 = etCarLicenseInputbox2;
    this.etCarLicenseInputbox3 = etCarLicenseInputbox3;
    this.etCarLicenseInputbox4 = etCarLicenseInputbox4;
    this.etCarLicenseInputbox5 = etCarLicenseInputbox5;
    this.etCarLicenseInputbox6 = etCarLicenseInputbox6;
    this.etCarLicenseInputbox7 = etCarLicenseInputbox7;
    this.etCarLicenseInputbox8 = etCarLicenseInputbox8;
    this.etCarNumber = etCarNumber;
    this.etVisitorName = etVisitorName;
    this.keyboardView = keyboardView;
    this.lineCarNumberInput = lineCarNumberInput;
    this.llKeyboardView = llKeyboardView;
    this.llLicenseInputBoxesContent = llLicenseInputBoxesContent;
    this.llSelectTime = llSelectTime;
    this.llVisitorCount = llVisitorCount;
    this.nestedScrollView = nestedScrollView;
    this.secretView = secretView;
    this.selectReasonIconIv = selectReasonIconIv;
    this.selectTimeIconIv = selectTimeIconIv;
    this.sexTagGroup = sexTagGroup;
    this.switchIsDrive = switchIsDrive;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tilCarNumber = tilCarNumber;
    this.tipTv = tipTv;
    this.tvMineInviteHouseName = tvMineInviteHouseName;
    this.tvSelectReason = tvSelectReason;
    this.tvSelectTime = tvSelectTime;
    this.tvVisitorCount = tvVisitorCount;
    this.visitReasonLl = visitReasonLl;
    this.visitorTv = visitorTv;
  }

  /**
   * Satisfies ViewBinding; this is the view to set as an activity's content or add to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater has no parent to build layout params
   * from, and layout_ attributes on the layout's root are not applied until the caller adds the
   * view somewhere.
   */
  @NonNull
  public static ActivityCreateVisitCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityCreateVisitCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params suited to it, but attach is always false
    // here so that attaching is done, or skipped, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_create_visit_code, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Checks every required id under rootView and either returns a full binding or throws; it never
   * returns a partly filled object.
   */
  @NonNull
  public static ActivityCreateVisitCodeBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.driver_car_ll;
      // findChildViewById searches below rootView, not the root itself. Lookups run in this fixed
      // order and stop at the first miss: if both keyboard_view and tip_tv are absent, only
      // keyboard_view is reported.
      LinearLayout driverCarLl = ViewBindings.findChildViewById(rootView, id);
      if (driverCarLl == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox1;
      EditText etCarLicenseInputbox1 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox1 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox2;
      EditText etCarLicenseInputbox2 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox2 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox3;
      EditText etCarLicenseInputbox3 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox3 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox4;
      EditText etCarLicenseInputbox4 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox4 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox5;
      EditText etCarLicenseInputbox5 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox5 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox6;
      EditText etCarLicenseInputbox6 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox6 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox7;
      EditText etCarLicenseInputbox7 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox7 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox8;
      EditText etCarLicenseInputbox8 = ViewBindings.findChildViewById(rootView, id);
      if (etCarLicenseInputbox8 == null) {
        break missingId;
      }

      id = R.id.etCarNumber;
      TextInputEditText etCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCarNumber == null) {
        break missingId;
      }

      id = R.id.etVisitorName;
      EditText etVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorName == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.line_car_number_input;
      // Found as a plain View because only the included layout's root is needed here; its typed
      // children come from the nested binding built next.
      View lineCarNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (lineCarNumberInput == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, goes to the constructor and becomes the
      // lineCarNumberInput field.
      CommonLineMarginLeftOnlyBinding binding_lineCarNumberInput = CommonLineMarginLeftOnlyBinding.bind(lineCarNumberInput);

      id = R.id.llKeyboardView;
      RelativeLayout llKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardView == null) {
        break missingId;
      }

      id = R.id.ll_license_input_boxes_content;
      LinearLayout llLicenseInputBoxesContent = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseInputBoxesContent == null) {
        break missingId;
      }

      id = R.id.llSelectTime;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.llVisitorCount;
      LinearLayout llVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorCount == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.secret_view;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      id = R.id.select_reason_icon_iv;
      ImageView selectReasonIconIv = ViewBindings.findChildViewById(rootView, id);
      if (selectReasonIconIv == null) {
        break missingId;
      }

      id = R.id.select_time_icon_iv;
      ImageView selectTimeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeIconIv == null) {
        break missingId;
      }

      id = R.id.sex_tag_group;
      TagGroup sexTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexTagGroup == null) {
        break missingId;
      }

      id = R.id.switchIsDrive;
      Switch switchIsDrive = ViewBindings.findChildViewById(rootView, id);
      if (switchIsDrive == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tilCarNumber;
      TextInputLayout tilCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCarNumber == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tvMineInviteHouseName;
      TextView tvMineInviteHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineInviteHouseName == null) {
        break missingId;
      }

      id = R.id.tvSelectReason;
      TextView tvSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReason == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvVisitorCount;
      TextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      id = R.id.visit_reason_ll;
      LinearLayout visitReasonLl = ViewBindings.findChildViewById(rootView, id);
      if (visitReasonLl == null) {
        break missingId;
      }

      id = R.id.visitor_tv;
      TextView visitorTv = ViewBindings.findChildViewById(rootView, id);
      if (visitorTv == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the root view is passed twice, once cast as
      // the root and once as clContent, so both fields point to one object.
      return new ActivityCreateVisitCodeBinding((ConstraintLayout) rootView, clContent,
          driverCarLl, etCarLicenseInputbox1, etCarLicenseInputbox2, etCarLicenseInputbox3,
          etCarLicenseInputbox4, etCarLicenseInputbox5, etCarLicenseInputbox6,
          etCarLicenseInputbox7, etCarLicenseInputbox8, etCarNumber, etVisitorName, keyboardView,
          binding_lineCarNumberInput, llKeyboardView, llLicenseInputBoxesContent, llSelectTime,
          llVisitorCount, nestedScrollView, secretView, selectReasonIconIv, selectTimeIconIv,
          sexTagGroup, switchIsDrive, textView5, textView6, tilCarNumber, tipTv,
          tvMineInviteHouseName, tvSelectReason, tvSelectTime, tvVisitorCount, visitReasonLl,
          visitorTv);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/name,
    // so the message shows which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout that lacks a required
    // view fails as soon as it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
