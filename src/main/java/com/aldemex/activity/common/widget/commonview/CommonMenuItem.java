/*
 * Builds a configurable row with a left label, then either a right label (style 1) or an input
 * field (style 2), and a divider line. Construction reads every styleable attribute, with
 * defaults, into public fields. initView then inflates the layout, finds the children and applies
 * those fields in order: style constraints, labels, the divider, the input field and padding. The
 * fields are read only at that point, so changing them later has no effect; the setter methods act
 * on the child views directly. Every setter needs initView to have run, because the child
 * references are assigned only there.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;

public class CommonMenuItem extends LinearLayout{

    /**
     * Shared empty filter array, used to take any length limit off the input field.
     */
    public static final InputFilter[] EMPTY_FILTERS = new  InputFilter[0];

    //通用属性
    public int paddingAll, paddingTop, paddingBottom, paddingLeft, paddingRight;
    //样式
    public int styleType;

    public ConstraintLayout contentLayout;
    public TextView leftTextView, rightTextView;
    public EditText editText;
    public View divideView;

    //右侧TextView风格
    public int rightImageRes;
    public boolean rightImageVisible;
    public String rightText;
    public int rightTextColor;
    public float rightTextSize;
    /**
     * Set from attributes; when no attribute is given it is true only if a right text was
     * supplied.
     */
    public boolean rightTextVisible;

    //左侧TextView风格
    public String leftText;
    public int leftTextColor;
    public int leftTextSize;
    public boolean leftTextVisible;

    //默认水平分割线属性
    public float lineHeight = 1, lineMarginStart = 0, lineMarginRight = 0,
            lineMarginLeft = 0, lineMarginTop = 0, lineMarginBottom = 0;
    public int lineColor;
    /**
     * Replaced during construction with the attribute value, whose default is true.
     */
    public boolean lineVisible = false;

    //输入框属性
    public int editTextMarginStart;
    public String hint;
    public int editTextSize, editTextColor, editTextTypefaceStyle = Typeface.BOLD;
    public String editTextValue;
    public int editTextMaxLength;


    public CommonMenuItem(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme default style is applied.
        this(context, attrs, 0);
    }

    public CommonMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Style 1 shows the right label and stretches the left label (width 0 means match constraints)
     * up to the right label's left edge. Style 2 hides the right label, shows the input field and
     * lets the left label wrap its content, anchored to the container's left. Any other value
     * leaves the inflated layout as it is. The params are changed in place; when this runs during
     * construction they take effect at the first layout.
     */
    private void setStyleType(int styleType){
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) leftTextView.getLayoutParams();
        switch (styleType){
            case 1:
                rightTextView.setVisibility(VISIBLE);
                editText.setVisibility(GONE);

                leftParams.width = 0;
                leftParams.rightToLeft = R.id.right_tv;
                break;

            case 2:
                rightTextView.setVisibility(GONE);
                editText.setVisibility(VISIBLE);

                leftParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                leftParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                leftParams.leftToLeft = contentLayout.getId();
                break;

                default:break;
        }

    }

    /**
     * Switches to the two-label form and picks which label takes the remaining width. With
     * isLeftWrap the left label wraps and the right one fills from the left label's end; otherwise
     * the right label wraps and the left one fills up to it.
     */
    public void updateTextLayout(boolean isLeftWrap) {
        // Returns quietly if called before the children have been found.
        if (leftTextView == null || rightTextView == null) return;
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) leftTextView.getLayoutParams();
        ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) rightTextView.getLayoutParams();

        rightTextView.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
        if (isLeftWrap) {
            leftParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            rightParams.width = 0;
            rightParams.leftToRight = R.id.left_tv;
        } else {
            rightParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            leftParams.width = 0;
            leftParams.rightToLeft = R.id.right_tv;
        }
        leftTextView.setLayoutParams(leftParams);
        rightTextView.setLayoutParams(rightParams);
        this.requestLayout();
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_common_menu_item, this);
        contentLayout = findViewById(R.id.content_layout);
        leftTextView = findViewById(R.id.left_tv);
        rightTextView = findViewById(R.id.right_tv);
        editText = findViewById(R.id.edit_text);
        divideView = findViewById(R.id.divide_view);

        // The style is applied first so the label visibility flags below can override it. E.g.
        // style 2 hides the right label, but rightTextVisible true shows it again.
        setStyleType(styleType);

        if (!TextUtils.isEmpty(leftText)){
            leftTextView.setText(leftText);
        }
        // Sizes were read as pixels with getDimensionPixelSize, hence COMPLEX_UNIT_PX.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTextView.setTextColor(leftTextColor);
        if (!leftTextVisible){
            leftTextView.setVisibility(GONE);
        } else {
            leftTextView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(rightText)){
            rightTextView.setText(rightText);
        }
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setTextColor(rightTextColor);
        if (!rightTextVisible){
            rightTextView.setVisibility(GONE);
        } else{
            rightTextView.setVisibility(VISIBLE);
        }
        // The arrow icon is the end compound drawable of the right label, not a separate view.
        if (!rightImageVisible){
            rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        }else{
            rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightImageRes, 0);
        }

        initLine();
        initEditText();

        divideView.setVisibility(lineVisible ? VISIBLE : GONE);

        // A positive paddingAll overrides the four single paddings. At zero, its default, those
        // apply instead, with defaults of 18dp at top and bottom and 0 at the sides.
        if (paddingAll > 0) {
            contentLayout.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        } else {
            contentLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }


    /**
     * Copies every attribute into fields before inflating, because initView works only from those
     * fields; the array is recycled once all values are read.
     */
    public final void initAttributes(Context context, AttributeSet attributeSet){
        // Vertical orientation, so the inflated children stack.
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonMenuItem);
        //初始化样式
        styleType = typedArray.getInteger(R.styleable.CommonMenuItem_commonStyleType, 1);
        //初始化右NextImageView
        rightImageRes = typedArray.getResourceId(R.styleable.CommonMenuItem_rightImageRes, R.mipmap.more_dark);
        rightImageVisible = typedArray.getBoolean(R.styleable.CommonMenuItem_rightImageVisible, true);
        //初始化右TextView
        rightText = typedArray.getString(R.styleable.CommonMenuItem_rightText);
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_rightTextSize, DisplayUtil.sp2px(14));
        rightTextColor = typedArray.getColor(R.styleable.CommonMenuItem_rightTextColor, ContextCompat.getColor(getContext(), R.color.V4_F1));
        // Unless the attribute says otherwise, each label is shown only when its text was given;
        // the left label follows the same rule below.
        rightTextVisible = typedArray.getBoolean(R.styleable.CommonMenuItem_rightTextVisible, !StrUtil.isEmpty(rightText));
        //初始化左TextView
        leftText = typedArray.getString(R.styleable.CommonMenuItem_leftText);
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_leftTextSize, DisplayUtil.sp2px(16));
        leftTextColor = typedArray.getColor(R.styleable.CommonMenuItem_leftTextColor, ContextCompat.getColor(getContext(), R.color.V4_F1));
        leftTextVisible = typedArray.getBoolean(R.styleable.CommonMenuItem_leftTextVisible, !StrUtil.isEmpty(leftText));
        //初始化分割线
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_lineHeight, DisplayUtil.dp2px(0.5f));
        lineColor = typedArray.getColor(R.styleable.CommonMenuItem_lineColor, ContextCompat.getColor(getContext(), R.color.V4_F4));
        lineMarginStart = typedArray.getDimension(R.styleable.CommonMenuItem_lineMarginStart, 0);
        lineMarginLeft = typedArray.getDimension(R.styleable.CommonMenuItem_lineMarginLeft, 0);
        lineMarginRight = typedArray.getDimension(R.styleable.CommonMenuItem_lineMarginRight, 0);
        lineMarginTop = typedArray.getDimension(R.styleable.CommonMenuItem_lineMarginTop, 0);
        lineMarginBottom = typedArray.getDimension(R.styleable.CommonMenuItem_lineMarginBottom, 0);
        lineVisible = typedArray.getBoolean(R.styleable.CommonMenuItem_lineVisible, true);
        //初始化输入框
        editTextMarginStart = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_editTextMarginStart, DisplayUtil.dip2px(context, 20));
        hint = typedArray.getString(R.styleable.CommonMenuItem_hint);
        editTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_editTextSize, DisplayUtil.dip2px(context, 16));
        editTextColor = typedArray.getColor(R.styleable.CommonMenuItem_editTextColor, ContextCompat.getColor(getContext(), R.color.V4_F1));
        editTextValue = typedArray.getString(R.styleable.CommonMenuItem_editTextValue);
        // With the default Integer.MAX_VALUE a length filter is still installed, but with no
        // practical limit; a negative value removes all filters.
        editTextMaxLength = typedArray.getInteger(R.styleable.CommonMenuItem_editTextMaxLength, Integer.MAX_VALUE);
        editTextTypefaceStyle = typedArray.getInteger(R.styleable.CommonMenuItem_editTextTypefaceStyle, Typeface.BOLD);
        //初始化内部padding
        paddingAll = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_commonPaddingAll, DisplayUtil.dip2px(context, 0));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_commonPaddingTop, DisplayUtil.dip2px(context, 18));
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_commonPaddingBottom, DisplayUtil.dip2px(context, 18));
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_commonPaddingLeft, DisplayUtil.dip2px(context, 0));
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.CommonMenuItem_commonPaddingRight, DisplayUtil.dip2px(context, 0));

        typedArray.recycle();

        // Inflation happens here, so every field above must be read first.
        initView(context);
    }

    public final void initEditText(){
        // Only the start margin comes from attributes; the rest of the field's layout stays as
        // inflated.
        ConstraintLayout.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) editText.getLayoutParams();
        marginLayoutParams.setMarginStart(editTextMarginStart);
        editText.setLayoutParams(marginLayoutParams);
        // A missing or empty hint falls back to a string resource.
        if (TextUtils.isEmpty(hint)){
            editText.setHint(getResources().getString(R.string.input));
        } else {
            editText.setHint(hint);
        }
        editText.setText(editTextValue);
        editText.setTextColor(editTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setTypeface(Typeface.defaultFromStyle(editTextTypefaceStyle));
        // setFilters replaces the whole array, so any earlier filters on the field are dropped.
        if (editTextMaxLength >= 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editTextMaxLength)});
        } else {
            editText.setFilters(EMPTY_FILTERS);
        }
    }


    public final void initLine() {

        divideView.setVisibility(lineVisible ? VISIBLE : GONE);
        divideView.setBackgroundColor(lineColor);
        // Values are truncated to int pixels. A non-zero start margin is set in addition to the
        // left margin and takes precedence in relative resolution.
        LinearLayout.LayoutParams params = (LayoutParams) divideView.getLayoutParams();
        params.height = (int) lineHeight;
        params.leftMargin = (int) lineMarginLeft;
        if (lineMarginStart != 0) {
            params.setMarginStart((int) lineMarginStart);
        }
        params.rightMargin = (int) lineMarginRight;
        params.topMargin = (int) lineMarginTop;
        params.bottomMargin = (int) lineMarginBottom;
    }

    public EditText getEditText(){
        return editText;
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getRightTv() {
        return rightTextView;
    }

    /**
     * 设置右侧文字是否显示
     */
    public void setIsRightTextVisible(boolean isRightTextVisible) {
        rightTextView.setVisibility(isRightTextVisible ? VISIBLE: GONE);
    }

    /**
     * 设置左侧title文字
     */
    public void setLeftTextName(CharSequence name){
        // Also shows the label even if attributes hid it.
        leftTextView.setVisibility(VISIBLE);
        leftTextView.setText(name);
    }

    /**
     * 设置左侧title字体大小
     */
    public void setLeftTextSize(int textSize) {
        // The size is in pixels.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 设置分割线的颜色
     */
    public void setLineColor(int colorId) {
        // Takes a color resource id, not a color value, unlike the attribute-based lineColor.
        divideView.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * 设置分割线的高度
     */
    public void setLineHeight(double lineHeight) {
        LinearLayout.LayoutParams params = (LayoutParams) divideView.getLayoutParams();
        // Fractional heights are truncated; e.g. 1.8 becomes 1 pixel.
        params.height = (int) lineHeight;
        divideView.setLayoutParams(params);
    }

    public void setLineVisible(boolean isLineVisible){
        divideView.setVisibility(isLineVisible ? VISIBLE : GONE);
    }

    /**
     * 设置右侧自定义图片
     */
    public void setRightImageView(Drawable drawable){
        // Puts the drawable at the end of the right label. It replaces the attribute icon until
        // setRightImageVisibility runs again.
        rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 设置右侧icon图标是否显示
     */
    public void setRightImageVisibility(boolean visibility){
        // Restores the attribute icon resource, not any drawable given to setRightImageView.
        rightTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, visibility ? rightImageRes : 0, 0);
    }

    /**
     * 设置右侧文字的颜色
     */
    public void setRightTextColor(@ColorRes int colorId) {
        rightTextView.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置右侧文字
     */
    public void setRightTextName(CharSequence text) {
        // Also shows the label even if it was hidden before.
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * 设置右侧文字的大小
     */
    public void setRightTextSize(int textSize) {
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
