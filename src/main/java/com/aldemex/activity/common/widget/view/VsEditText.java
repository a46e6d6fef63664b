/*
 * Builds a labeled input field: it inflates vs_edit_text, reads its settings from styled
 * attributes, and keeps a title label above the field in step with focus and content. When the
 * field is focused or holds text, the label shows title and the field hint is cleared; otherwise
 * the label is blank and the field shows contentHint. Input types switch between password with an
 * eye toggle, numeric, mobile with a region-code picker, and plain text. A caller's TextWatcher
 * receives every callback after the internal one has updated the hint and icons. The selection
 * fields are static and so are shared by all instances.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.baseui.widget.bottomsheet.VkBottomListSheetBuilder;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class VsEditText extends RelativeLayout {
  /**
   * Writes to the title label above the field, not to the EditText hint, using the normal hint
   * color.
   */
  public void setHint(String hint) {
    setHintText(hint, hintColorRes);
  }

  /**
   * Same as setHint but colors the label with warnColorRes.
   */
  public void setWarnHint(String hint) {
    setHintText(hint, warnColorRes);
  }

  /**
   * Fired from onAreaSelected only when the chosen region index differs from the current one.
   */
  public interface OnAreaChangeListener {
    void onChange();
  }

  /**
   * Compared against inputType; any other value, including the TYPE_NULL default, is treated as
   * plain text in setInputType.
   */
  final static int INPUT_TYPE_PASSWORD = 100;
  final static int INPUT_TYPE_PHONE = 101;
  final static int INPUT_TYPE_MOBILE = 102;


  public TextView titleTextView;
  public TextView areaCodeTv;
  public EditText contentEditText;
  public TextView buttonTextView;
  /**
   * Caller's watcher; before and on-change events are forwarded straight through, and
   * afterTextChanged is forwarded only after the label, clear and eye views have been updated.
   */
  public TextWatcher textWatcher;
  public ImageView eyeButton;
  public ImageView clearButton;

  public LottieAnimationView loadingView;

  public Context context;
  public OnAreaChangeListener areaChangeListener;

  /**
   * Ranges over 0 to 3, in the same order as the sheet items in showAreaCodeSheet and the cases in
   * setAreaCode and getMaxLengthForArea.
   */
  public int areaCodeIndex = DEFAULT_AREA_CODE_INDEX;
  public String title, contentHint;
  public int hintColorRes, warnColorRes;
  public boolean clearButtonEnabled;
  /**
   * Static, so all instances share one pair; the eye click writes them and reads them straight
   * back within the same handler.
   */
  public static int selectionStart, selectionEnd;
  public boolean passwordVisible;
  /**
   * Stays -1 when the attribute is absent, and then no length filter is installed at init.
   */
  public int maxLength;//输入框最大输入长度
  public int inputType;
  private static final int DEFAULT_AREA_CODE_INDEX = 0;

  public VsEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  /**
   * hintColorRes and warnColorRes must be assigned before updateHint, because setHint passes them
   * to setHintText; the TypedArray is recycled only at the end, after every read.
   */
  public final void initView(Context context, AttributeSet attrs) {
    View.inflate(context, R.layout.vs_edit_text, this);
    this.context = context;
    final List<InputFilter> filterList = new ArrayList<>();
    hintColorRes = R.color.vs_input_title_color;
    warnColorRes = R.color.vs_input_warn_color;

    titleTextView = ActUtil.findViewInView(this, R.id.hintTextView);
    areaCodeTv = findViewById(R.id.area_code_tv);
    contentEditText = ActUtil.findViewInView(this, R.id.contentEditText);
    buttonTextView = ActUtil.findViewInView(this, R.id.buttonTextView);
    eyeButton = ActUtil.findViewInView(this, R.id.eyeButtonImageView);
    clearButton = ActUtil.findViewInView(this, R.id.clearButtonImageView);
    loadingView = ActUtil.findViewInView(this, R.id.loading_view);

    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VsEditText);

    // Reads the styleable attribute at index 7; an absent attribute gives TYPE_NULL, which
    // setInputType handles as plain text.
    inputType = ta.getInt(7, InputType.TYPE_NULL);

    eyeButton.setVisibility(GONE);
    clearButtonEnabled = ta.getBoolean(6, false);

    title = getStringAttr(context, ta, 10);
    contentHint = getStringAttr(context, ta, 4);
    String contentText = getStringAttr(context, ta, 5);

    maxLength = ta.getInt(8, -1);
    if (maxLength != -1) {
      filterList.add(new InputFilter.LengthFilter(maxLength));
    }

    String buttonText = getStringAttr(context, ta, 1);
    // Only an attribute value equal to VISIBLE shows the button; every other value hides it.
    int buttonVisibility = ta.getInt(3,
        GONE);

    if (buttonVisibility == VISIBLE) {
      buttonTextView.setVisibility(VISIBLE);
    } else {
      buttonTextView.setVisibility(GONE);
    }

    // Installs contentHint on the field and picks the label text from whether the field already
    // holds text.
    updateHint();
    titleTextView.setText(title);
    if (!StrUtil.isEmpty(contentText)) {
      contentEditText.setText(contentText);
    }
    buttonTextView.setText(buttonText);

    //add hint word when focus on this view
    contentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          setHint(getTitle(VsEditText.this));
          getContentEditText(VsEditText.this).setHint("");
        } else {
          if (StrUtil.isEmpty(getContentEditText(VsEditText.this).getText().toString())) {
            setHint("");
            getContentEditText(VsEditText.this).setHint(getContentHint(VsEditText.this));
          } else {
            setHint(getTitle(VsEditText.this));
            getContentEditText(VsEditText.this).setHint("");
          }
        }
      }
    });

    //change hint and icons when content is/isn't empty
    contentEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (getTextWatcher(VsEditText.this) != null) {
          getTextWatcher(VsEditText.this).beforeTextChanged(s, start, count, after);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (getTextWatcher(VsEditText.this) != null) {
          getTextWatcher(VsEditText.this).onTextChanged(s, start, before, count);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Empty text hides the clear and eye views and restores the hint according to focus;
        // non-empty text shows them and keeps the title in the label.
        if (StrUtil.isEmpty(s)) {
          if (getContentEditText(VsEditText.this).hasFocus()) {
            setHint(getTitle(VsEditText.this));
            getContentEditText(VsEditText.this).setHint("");
          } else {
            setHint("");
            getContentEditText(VsEditText.this).setHint(getContentHint(VsEditText.this));
          }
          // The eye is shown or hidden only for INPUT_TYPE_PASSWORD, so for other types it stays
          // as initView and setInputType left it.
          if (getInputType(VsEditText.this) == INPUT_TYPE_PASSWORD) {
            getEyeButton(VsEditText.this).setVisibility(GONE);
          }
          if (isClearButtonEnabled(VsEditText.this)) {
            getClearButton(VsEditText.this).setVisibility(GONE);
          }
        } else {
          setHint(getTitle(VsEditText.this));
          getContentEditText(VsEditText.this).setHint("");
          if (isClearButtonEnabled(VsEditText.this)) {
            getClearButton(VsEditText.this).setVisibility(VISIBLE);
          }
          if (getInputType(VsEditText.this) == INPUT_TYPE_PASSWORD) {
            getEyeButton(VsEditText.this).setVisibility(VISIBLE);
          }
        }
        // Runs last, so the caller sees the label and icons already updated for the new text.
        if (textWatcher != null) {
          textWatcher.afterTextChanged(s);
        }
      }
    });

    // Set by hand here because the initial text was written before the watcher was attached and
    // did not trigger it.
    if (clearButtonEnabled && !StrUtil.isEmpty(contentEditText.getText().toString())) {
      clearButton.setVisibility(VISIBLE);
    } else {
      clearButton.setVisibility(GONE);
    }

    clearButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which then hides the clear and eye views.
        getContentEditText(VsEditText.this).setText("");
      }
    });

    // Called after the watcher and initial text are in place, so the eye visibility in
    // setInputType reflects the current text.
    setInputType(inputType);

    // buildFilters returns null when no filter was collected, and the EditText's filters are then
    // left unchanged.
    InputFilter[] filters = buildFilters(filterList);
    if (filters != null) {
      contentEditText.setFilters(filters);
    }

    eyeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // passwordVisible false means the text is currently masked; each branch saves the
        // selection before changing how the text is shown and restores it afterwards.
        if (!isPasswordVisible(VsEditText.this)) {

          setSelectionStart(getContentEditText(VsEditText.this).getSelectionStart());
          setSelectionEnd(getContentEditText(VsEditText.this).getSelectionEnd());
          getEyeButton(VsEditText.this).setImageResource(R.mipmap.password_visible);
          getContentEditText(VsEditText.this).setTransformationMethod(
              HideReturnsTransformationMethod.getInstance());
          getContentEditText(VsEditText.this).setSelection(getSelectionStart2(),getSelectionEnd2());
        } else {
          setSelectionStart(getContentEditText(VsEditText.this).getSelectionStart());
          setSelectionEnd(getContentEditText(VsEditText.this).getSelectionEnd());
          getEyeButton(VsEditText.this).setImageResource(R.mipmap.password_invisible);
          getContentEditText(VsEditText.this).setInputType(
              InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          getContentEditText(VsEditText.this).setSelection(getSelectionStart2(),getSelectionEnd2());
        }
        // The flag flips only after the display has changed, so the next click takes the other
        // branch.
        setPasswordVisible(VsEditText.this, !isPasswordVisible(VsEditText.this));
      }
    });

    areaCodeTv.setOnClickListener(this::onAreaCodeClick);

    ta.recycle();
  }

  /**
   * The index names a styleable attribute: a resource reference is resolved through the context, a
   * literal string is returned as is, and an absent attribute yields "".
   */
  public final String getStringAttr(Context context, TypedArray ta, int resId) {
    int res = ta.getResourceId(resId, -1);
    String string;
    if (res == -1) {
      string = ta.getString(resId);
      if (string == null) {
        string = "";
      }
    } else {
      string = context.getString(res);
    }

    return string;
  }

  /**
   * Returns null rather than an empty array for a null or empty list.
   */
  public final InputFilter[] buildFilters(List<InputFilter> list) {
    InputFilter[] filters = null;

    if (list != null && list.size() > 0) {
      filters = new InputFilter[list.size()];
      for (int i = 0; i < list.size(); i++) {
        filters[i] = list.get(i);
      }
    }
    return filters;
  }

  /**
   * Example: with text "abc" the label shows title; with an empty field the label is blanked and
   * only contentHint shows in the field.
   */
  public final void updateHint() {
    contentEditText.setHint(contentHint);
    if (!StrUtil.isEmpty(contentEditText.getText().toString())) {
      setHint(title);
    } else {
      setHint("");
    }
  }

  /**
   * Both arguments are string resource ids; updateHint redraws the label and the field hint with
   * the new values.
   */
  public void setTitleAndHint(int title, int hint) {
    this.title = context.getString(title);
    this.contentHint = context.getString(hint);

    updateHint();
  }

  /**
   * Example: with maxLength 11 and an 11-character text the caret goes to 10; with maxLength -1 it
   * goes to the end, and with empty text it goes to 0.
   */
  public void setText(String text) {
    if (StrUtil.isEmpty(text)) {
      contentEditText.setText("");
    } else {
      contentEditText.setText(text);
    }
    int position = contentEditText.getText().length();
    if (maxLength != -1 && position >= maxLength) {
      position -= 1;
    }
    contentEditText.setSelection(StrUtil.isEmpty(text) ? 0 : position);

  }

  /**
   * Returns the EditText's live Editable, so changes made to it also change the field.
   */
  public Editable getText() {
    return contentEditText.getText();
  }

  public void setTextWatcher(TextWatcher textWatcher) {
    this.textWatcher = textWatcher;
  }

  public TextView getButtonTextView() {
    return buttonTextView;
  }

  public void setOnButtonClickListener(OnClickListener onClickListener) {
    buttonTextView.setOnClickListener(onClickListener);
  }

  public static boolean isClearButtonEnabled(VsEditText e) {
    return e.clearButtonEnabled;
  }

  public static EditText getContentEditText(VsEditText e) {
    return e.contentEditText;
  }

  public static ImageView getEyeButton(VsEditText e) {
    return e.eyeButton;
  }
  public static int getInputType(VsEditText e) {
    return e.inputType;
  }
  public static boolean isPasswordVisible(VsEditText e) {
    return e.passwordVisible;
  }

  public static ImageView getClearButton(VsEditText e) {
    return e.clearButton;
  }

  public static String getContentHint(VsEditText e) {
    return e.contentHint;
  }

  public static String getTitle(VsEditText e) {
    return e.title;
  }

  public static TextWatcher getTextWatcher(VsEditText e) {
    return e.textWatcher;
  }

  public static void setPasswordVisible(VsEditText e, boolean isVisible) {
    e.passwordVisible = isVisible;
  }

  public static int getSelectionEnd2() {
    return selectionEnd;
  }


  public static int getSelectionStart2() {
    return selectionStart;
  }

  public static void setSelectionEnd(int end) {
    selectionEnd = end;
  }

  public static void setSelectionStart(int start) {
    selectionStart = start;
  }

  /**
   * Hides the clear button whether enabling or disabling; if the field is enabled, the next text
   * change can show it again.
   */
  public void setContentEnable(boolean enable) {
    contentEditText.setEnabled(enable);
    clearButton.setVisibility(GONE);
  }

  /**
   * Unlike setHint(String), an empty resolved string is ignored and the label keeps its old text.
   */
  public void setHint(int resId) {
    String hint = getContext().getString(resId);
    if (!StrUtil.isEmpty(hint)) {
      setHintText(hint, hintColorRes);
    }
  }

  public void setWarnHint(int resId) {
    String hint = getContext().getString(resId);
    if (!StrUtil.isEmpty(hint)) {
      setHintText(hint, warnColorRes);
    }
  }

  /**
   * Example: at index 1 with label "+852" and content "12345678", this returns "+85212345678"; at
   * index 0 only "12345678" is returned.
   */
  public String getEditContent() {
    if (inputType == INPUT_TYPE_MOBILE && areaCodeIndex != DEFAULT_AREA_CODE_INDEX) {
      return areaCodeTv.getText() + contentEditText.getText().toString();
    } else {
      return contentEditText.getText().toString();
    }
  }

  public EditText getEditText() {
    return contentEditText;
  }

  /**
   * 获取输入框的title
   *
   * @return String
   */
  public String getTitleHint() {
    return titleTextView.getText().toString();
  }

  /**
   * The second parameter is a color resource used for either the normal or the warning color,
   * depending on the caller.
   */
  public void setHintText(String hint, int warnColorRes) {
    titleTextView.setText(hint);
    titleTextView.setTextColor(context.getResources().getColor(warnColorRes));
  }

  /**
   * The area code label is shown only for INPUT_TYPE_MOBILE, and only the password branch updates
   * the eye button.
   */
  public void setInputType(int inputType) {
    this.inputType = inputType;
    if (inputType == INPUT_TYPE_PASSWORD) {
      contentEditText.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      if (!StrUtil.isEmpty(contentEditText.getText().toString())) {
        eyeButton.setVisibility(VISIBLE);
      } else {
        eyeButton.setVisibility(GONE);
      }
      areaCodeTv.setVisibility(GONE);
    } else if (inputType == INPUT_TYPE_PHONE) {
      contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
      areaCodeTv.setVisibility(GONE);
    } else if (inputType == INPUT_TYPE_MOBILE) {
      contentEditText.setInputType(InputType.TYPE_CLASS_PHONE);
      areaCodeTv.setVisibility(VISIBLE);
    } else {
      contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
      areaCodeTv.setVisibility(GONE);
    }
  }

  /**
   * 设置手机区号
   */
  public void setAreaCode(String areaCode) {
    // An empty code becomes "+86"; an unlisted code keeps index 0 but is still shown as typed. The
    // length filter is not changed here.
    areaCodeIndex = DEFAULT_AREA_CODE_INDEX;
    if (TextUtils.isEmpty(areaCode)) {
      areaCode = "+86";
    }
    switch (areaCode) {
      case "+86":
        areaCodeIndex = 0;
        break;
      case "+852":
        areaCodeIndex = 1;
        break;
      case "+853":
        areaCodeIndex = 2;
        break;
      case "+886":
        areaCodeIndex = 3;
        break;
    }
    areaCodeTv.setText(areaCode);
  }

  /**
   * 选择区号并回调
   */
  public final void onAreaSelected(QMUIBottomSheet dialog, View itemView, int position, String areaCode) {
    // Picking the already-selected position changes nothing and only dismisses the dialog;
    // position is the sheet item index and becomes areaCodeIndex directly.
    if (areaCodeIndex != position) {
      areaCodeIndex = position;
      areaCodeTv.setText(areaCode);
      applyMaxLength(areaCodeIndex);
      if (areaChangeListener != null) {
        areaChangeListener.onChange();
      }
    }
    dialog.dismiss();
  }

  public void setOnAreaChangeListener(OnAreaChangeListener listener){
    areaChangeListener = listener;
  }

  /**
   * Replaces every filter on the field, including any length filter from the maxLength attribute;
   * example: index 3 installs a 10-character limit.
   */
  public final void applyMaxLength(int index){
    int maxLength = getMaxLengthForArea(index);
    List<InputFilter> filterList = new ArrayList<>();
    filterList.add(new InputFilter.LengthFilter(maxLength));
    contentEditText.setFilters(filterList.toArray(new InputFilter[0]));
  }

  /**
   * Any index outside 0 to 3 falls back to 11.
   */
  public final int getMaxLengthForArea(int index){
    switch (index){
      case 0:
        return 11;
      case 1:
      case 2:
        return 8;
      case 3:
        return 10;
    }
    return 11;
  }

  public int getCurrentAreaMaxLength(){
    return getMaxLengthForArea(areaCodeIndex);
  }

  /**
   * Requires an exact match for the current region, whatever inputType is; example: at index 1,
   * "1234567" fails and "12345678" passes.
   */
  public boolean isLengthValid() {
    int maxLength = getMaxLengthForArea(areaCodeIndex);
    String content = contentEditText.getText().toString();
    if (TextUtils.isEmpty(content) || content.length() != maxLength){
      return false;
    } else {
      return true;
    }
  }

  public void setLoadingVisible(boolean visible){
    loadingView.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * 点击选择区号
   */
  public final void onAreaCodeClick(View view) {
    showAreaCodeSheet();
  }

  /**
   * The order of addItem calls fixes positions 0 to 3, which must match setAreaCode and
   * getMaxLengthForArea; the current index is pre-checked.
   */
  public final void showAreaCodeSheet() {
    final VkBottomListSheetBuilder builder = new VkBottomListSheetBuilder(getContext());
    builder.addItem(R.drawable.vector_radio_button_unselected,
        R.drawable.vector_radio_button_selected, "中国", "+86");
    builder.addItem(R.drawable.vector_radio_button_unselected,
        R.drawable.vector_radio_button_selected, "中国香港", "+852");
    builder.addItem(R.drawable.vector_radio_button_unselected,
        R.drawable.vector_radio_button_selected, "中国澳门", "+853");
    builder.addItem(R.drawable.vector_radio_button_unselected,
        R.drawable.vector_radio_button_selected, "中国台湾", "+886");
    builder.setCheckedIndex(areaCodeIndex);
    builder.setNeedRightMark(true);
    builder.setTitle("选择地区");
    // Hands the clicked position and its tag to onAreaSelected, which shows the tag as the code
    // text.
    builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> onAreaSelected(dialog, itemView, position, tag));
    builder.build().show();
  }
}
