/*
 * Binds the views of the visit-code creation layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by ID, casts the root to CoordinatorLayout and builds an
 * instance holding every view. A missing child aborts with a NullPointerException naming that ID.
 * The instance holds only final references set once in the constructor, so it reflects the one
 * tree it was bound from.
 */
package com.aldemex.activity.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.aldemex.activity.R;

public final class ActivityCreateVisitCodeNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
   * so it is the same object as coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCountMinus;

  @NonNull
  public final Button btnCountPlus;

  @NonNull
  public final Button btnGotoInviteDetail;

  /**
   * Not looked up as a child: bind assigns the root itself here, so this field and rootView always
   * refer to one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The eight carLicenseInputBox fields map in order to et_car_license_inputbox1 through
   * et_car_license_inputbox8, and the field number matches the ID suffix.
   */
  @NonNull
  public final EditText carLicenseInputBox1;

  @NonNull
  public final EditText carLicenseInputBox2;

  @NonNull
  public final EditText carLicenseInputBox3;

  @NonNull
  public final EditText carLicenseInputBox4;

  @NonNull
  public final EditText carLicenseInputBox5;

  @NonNull
  public final EditText carLicenseInputBox6;

  @NonNull
  public final EditText carLicenseInputBox7;

  @NonNull
  public final EditText carLicenseInputBox8;

  @NonNull
  public final TextInputEditText etCarNumber;

  @NonNull
  public final EditText etVisitCourse;

  @NonNull
  public final EditText etVisitorName;

  @NonNull
  public final EditText etVisitorsCount;

  /**
   * Bound from keyboard_view and typed as the platform android.inputmethodservice.KeyboardView,
   * not an androidx widget.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RelativeLayout llKeyboardView;

  /**
   * Bound from ll_license_input_boxes_content, so the field name drops the ll prefix that the ID
   * carries.
   */
  @NonNull
  public final LinearLayout licenseInputBoxesContent;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgVisitorSex;

  /**
   * Bound from select_time_icon_iv, whose suffix the field name leaves out.
   */
  @NonNull
  public final ImageView selectTimeIcon;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextInputLayout tilCarNumber;

  @NonNull
  public final TextView tvMineInviteHouseName;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * Stores the given views as they are, without checks. bind finds every view and fails before
   * reaching here if one is missing, so a direct caller of this constructor carries the non-null
   * guarantee itself.
   */
  public ActivityCreateVisitCodeNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCountMinus, @NonNull Button btnCountPlus,
      @NonNull Button btnGotoInviteDetail, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText carLicenseInputBox1, @NonNull EditText carLicenseInputBox2,
      @NonNull EditText carLicenseInputBox3, @NonNull EditText carLicenseInputBox4,
      @NonNull EditText carLicenseInputBox5, @NonNull EditText carLicenseInputBox6,
      @NonNull EditText carLicenseInputBox7, @NonNull EditText carLicenseInputBox8,
      @NonNull TextInputEditText etCarNumber, @NonNull EditText etVisitCourse,
      @NonNull EditText etVisitorName, @NonNull EditText etVisitorsCount,
      @NonNull KeyboardView keyboardView, @NonNull RelativeLayout llKeyboardView,
      @NonNull LinearLayout licenseInputBoxesContent, @NonNull LinearLayout llSelectTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgVisitorSex,
      @NonNull ImageView selectTimeIcon, @NonNull TextView textView5,
      @NonNull TextInputLayout tilCarNumber, @NonNull TextView tvMineInviteHouseName,
      @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.btnCountMinus = btnCountMinus;
    this.btnCountPlus = btnCountPlus;
    this.btnGotoInviteDetail = btnGotoInviteDetail;
    this.coordinatorLayout = coordinatorLayout;
    this.carLicenseInputBox1 = carLicenseInputBox1;
    this.carLicenseInputBox2 = carLicenseInputBox2;
    this.carLicenseInputBox3 = carLicenseInputBox3;
    this.carLicenseInputBox4 = carLicenseInputBox4;
    this.carLicenseInputBox5 = carLicenseInputBox5;
    this.carLicenseInputBox6 = carLicenseInputBox6;
    this.carLicenseInputBox7 = carLicenseInputBox7;
    this.carLicenseInputBox8 = carLicenseInputBox8;
    this.etCarNumber = etCarNumber;
    this.etVisitCourse = etVisitCourse;
    this.etVisitorName = etVisitorName;
    this.etVisitorsCount = etVisitorsCount;
    this.keyboardView = keyboardView;
    this.llKeyboardView = llKeyboardView;
    this.licenseInputBoxesContent = licenseInputBoxesContent;
    this.llSelectTime = llSelectTime;
    this.nestedScrollView = nestedScrollView;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgVisitorSex = rgVisitorSex;
    this.selectTimeIcon = selectTimeIcon;
    this.textView5 = textView5;
    this.tilCarNumber = tilCarNumber;
    this.tvMineInviteHouseName = tvMineInviteHouseName;
    this.tvSelectTime = tvSelectTime;
  }

  /**
   * Returns the same CoordinatorLayout passed to the constructor, the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout parameters are not resolved
   * against any container until something adds it.
   */
  @NonNull
  public static ActivityCreateVisitCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVisitCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches. A non-null parent still lets the
    // inflater build layout parameters suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_create_visit_code_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVisitCodeNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first, so on a break id still holds the ID that failed. Lookups run in a
    // fixed order and only the first missing one is reported; with btnCountPlus and etCarNumber
    // both absent, the message names btnCountPlus.
    missingId: {
      id = R.id.btnCountMinus;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // when no view there has the ID.
      Button btnCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnCountMinus == null) {
        break missingId;
      }

      id = R.id.btnCountPlus;
      Button btnCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnCountPlus == null) {
        break missingId;
      }

      id = R.id.btnGotoInviteDetail;
      Button btnGotoInviteDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoInviteDetail == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when every child exists.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // IDs here use snake_case while the fields use camelCase, so when the layout changes these
      // lookups and the fields must stay paired one to one by hand.
      id = R.id.et_car_license_inputbox1;
      EditText carLicenseInputBox1 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox1 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox2;
      EditText carLicenseInputBox2 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox2 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox3;
      EditText carLicenseInputBox3 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox3 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox4;
      EditText carLicenseInputBox4 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox4 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox5;
      EditText carLicenseInputBox5 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox5 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox6;
      EditText carLicenseInputBox6 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox6 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox7;
      EditText carLicenseInputBox7 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox7 == null) {
        break missingId;
      }

      id = R.id.et_car_license_inputbox8;
      EditText carLicenseInputBox8 = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseInputBox8 == null) {
        break missingId;
      }

      id = R.id.etCarNumber;
      TextInputEditText etCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCarNumber == null) {
        break missingId;
      }

      id = R.id.etVisitCourse;
      EditText etVisitCourse = ViewBindings.findChildViewById(rootView, id);
      if (etVisitCourse == null) {
        break missingId;
      }

      id = R.id.etVisitorName;
      EditText etVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorName == null) {
        break missingId;
      }

      id = R.id.etVisitorsCount;
      EditText etVisitorsCount = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorsCount == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.llKeyboardView;
      RelativeLayout llKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardView == null) {
        break missingId;
      }

      id = R.id.ll_license_input_boxes_content;
      LinearLayout licenseInputBoxesContent = ViewBindings.findChildViewById(rootView, id);
      if (licenseInputBoxesContent == null) {
        break missingId;
      }

      id = R.id.llSelectTime;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgVisitorSex;
      RadioGroup rgVisitorSex = ViewBindings.findChildViewById(rootView, id);
      if (rgVisitorSex == null) {
        break missingId;
      }

      id = R.id.select_time_icon_iv;
      ImageView selectTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeIcon == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tilCarNumber;
      TextInputLayout tilCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCarNumber == null) {
        break missingId;
      }

      id = R.id.tvMineInviteHouseName;
      TextView tvMineInviteHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineInviteHouseName == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout. Many parameters share a
      // type, so a swapped argument would still compile and bind the wrong view; the order must
      // track the constructor exactly.
      return new ActivityCreateVisitCodeNewBinding((CoordinatorLayout) rootView, btnCountMinus,
          btnCountPlus, btnGotoInviteDetail, coordinatorLayout, carLicenseInputBox1,
          carLicenseInputBox2, carLicenseInputBox3, carLicenseInputBox4, carLicenseInputBox5,
          carLicenseInputBox6, carLicenseInputBox7, carLicenseInputBox8, etCarNumber, etVisitCourse,
          etVisitorName, etVisitorsCount, keyboardView, llKeyboardView, licenseInputBoxesContent,
          llSelectTime, nestedScrollView, rbFemale, rbMale, rgVisitorSex, selectTimeIcon, textView5,
          tilCarNumber, tvMineInviteHouseName, tvSelectTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
