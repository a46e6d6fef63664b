/*
 * A labeled input field built from an inflated layout, with a title label above an EditText, an
 * optional clear button, a password-visibility (eye) button and a side button, all set up from XML
 * attributes in initView. A focus listener and an inner text watcher keep one rule: when the field
 * is empty and unfocused, the label is blank and the field's own placeholder shows contentHint;
 * otherwise the label shows titleHint and the placeholder is empty. The inner watcher also shows
 * or hides the clear and eye buttons, then forwards every callback to the single external
 * TextWatcher. setHint and setWarnHint recolor the label with the normal or warning color.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class VsEditText extends RelativeLayout{

    private Context context;

    private TextView titleTextView;
    private EditText contentEditText;
    private TextWatcher textWatcher;
    private ImageView eyeButton;
    private ImageView clearButton;
    private android.widget.TextView buttonTextView;

    private boolean showClear;// 是否显示清除按钮
    private String titleHint;
    private String contentHint;
    /**
     * Both color fields hold color resource ids, not color values; setTitleHintWithColor resolves
     * them.
     */
    private int titleColor;
    private int warnColor;
    /**
     * This holds the mode code read from XML: it decides the EditText's input type and whether the
     * eye button follows the text.
     */
    private int inputType;
    /**
     * It starts false (hidden) and flips on each eye button click.
     */
    private boolean passwordVisible;
    /**
     * These are static, so all instances share them; they carry the selection across one
     * transformation change inside a single click.
     */
    private static int savedSelectionStart;
    private static int savedSelectionEnd;

    public VsEditText(Context context) {
        super(context);
        initView(context,null);
    }

    public VsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context,attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.vs_edit_text, this);
        this.context=context;
        // Only a length filter can be added to this list, and only when a max length attribute is
        // present.
        List<InputFilter> filterList=new ArrayList<>();

        titleColor= R.color.vs_input_title_color;
        warnColor= R.color.vs_input_warn_color;

        titleTextView = (TextView) ActUtil.findViewInView(this,R.id.hintTextView);
        contentEditText = (EditText) ActUtil.findViewInView(this,R.id.contentEditText);
        buttonTextView = (TextView) ActUtil.findViewInView(this,R.id.buttonTextView);
        eyeButton=(ImageView) ActUtil.findViewInView(this,R.id.eyeButtonImageView);
        clearButton=(ImageView) ActUtil.findViewInView(this,R.id.clearButtonImageView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VsEditText);
        // 100: password, 101: number, anything else: plain text
        inputType= typedArray.getInt(7, 0);
        // The eye button starts hidden; the mode 100 branch further down decides its state from
        // the initial text.
        eyeButton.setVisibility(GONE);
        showClear =typedArray.getBoolean(6, false);
        titleHint = getAttrString(context,typedArray,10);
        contentHint = getAttrString(context,typedArray,4);
        String content = getAttrString(context,typedArray,5);
        // The default of -1 means the attribute is absent; then no filter is added, toFilterArray
        // returns null and the EditText keeps its own filters.
        int vs_maxLength = typedArray.getInt(8, -1);
        if(vs_maxLength!=-1){
            filterList.add(new InputFilter.LengthFilter(vs_maxLength));
        }
        String button_text = getAttrString(context,typedArray,1);

        // The attribute is read as an int and compared with View.VISIBLE; any other value,
        // INVISIBLE included, leaves the button GONE.
        int visibility = typedArray.getInt(3, GONE);
        if(visibility==VISIBLE){
            buttonTextView.setVisibility(VISIBLE);
        }else{
            buttonTextView.setVisibility(GONE);
        }

        updateHint();

        // The label is set to titleHint whether or not there is content, overwriting the blank
        // label updateHint just set; its color comes from the layout.
        titleTextView.setText(titleHint);
        if(!StrUtil.isEmpty(content)){
            // The initial text is set before the text watcher is added, so no callback runs for
            // it; the clear and eye states are worked out directly below.
            contentEditText.setText(content);
        }

        buttonTextView.setText(button_text);
        contentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    setHint(titleHint);
                    contentEditText.setHint("");
                } else {
                    //失去焦点
                    if (StrUtil.isEmpty(contentEditText.getText().toString())) {
                        setHint("");
                        contentEditText.setHint(contentHint);
                    } else {
                        setHint(titleHint);
                        contentEditText.setHint("");
                    }
                }

            }
        });

        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This applies the same hint rule as the focus listener; while focused, even an
                // empty field keeps its label up.
                if (StrUtil.isEmpty(s)) {
                    if (contentEditText.hasFocus()) {
                        setHint(titleHint);
                        contentEditText.setHint("");
                    } else {
                        setHint("");
                        contentEditText.setHint(contentHint);
                    }
                    if(inputType==100){
                        eyeButton.setVisibility(GONE);
                    }
                    if(showClear){
                        clearButton.setVisibility(GONE);
                    }

                } else {
                    setHint(titleHint);
                    contentEditText.setHint("");
                    if(showClear){
                        clearButton.setVisibility(VISIBLE);
                    }
                    if(inputType==100){
                        eyeButton.setVisibility(VISIBLE);
                    }
                }
                // The external watcher is called last, so it sees the label and buttons already
                // updated.
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });

        // The initial content did not pass through the watcher, so the clear button is set up from
        // it here.
        if(showClear && !StrUtil.isEmpty(contentEditText.getText().toString())){
            clearButton.setVisibility(VISIBLE);
        }else{
            clearButton.setVisibility(GONE);
        }
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear and eye buttons.
                contentEditText.setText("");
            }
        });

        if(inputType==100){
            // text password
            contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if(!StrUtil.isEmpty(contentEditText.getText().toString())){
                eyeButton.setVisibility(VISIBLE);
            }
            else{
                eyeButton.setVisibility(GONE);
            }
        }
        else if(inputType==101){
            //number

            contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else {
            //other
            contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // A null result means there is nothing to set.
        InputFilter[] inputFilters = toFilterArray(filterList);
        if(inputFilters!=null){
            contentEditText.setFilters(inputFilters);
        }

        eyeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Changing the transformation method moves the cursor, so the selection is saved
                // before it and restored after it. For example, a selection of 2 to 5 is put back
                // as 2 to 5. Showing swaps in HideReturnsTransformationMethod; hiding sets the
                // password input type again.
                if (!passwordVisible) {
                    savedSelectionStart=contentEditText.getSelectionStart();
                    savedSelectionEnd=contentEditText.getSelectionEnd();
                    eyeButton.setImageResource(R.mipmap.password_visible);
                    contentEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    contentEditText.setSelection(savedSelectionStart, savedSelectionEnd);
                } else {
                    savedSelectionStart=contentEditText.getSelectionStart();
                    savedSelectionEnd=contentEditText.getSelectionEnd();
                    eyeButton.setImageResource(R.mipmap.password_invisible);
                    contentEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    contentEditText.setSelection(savedSelectionStart, savedSelectionEnd);
                }
                passwordVisible = !passwordVisible;
            }
        });
        // All attribute reads are done, so the TypedArray can be given back now.
        typedArray.recycle();
    }

    /**
     * The array keeps the list's order, and an empty or null list gives null, not an empty array.
     */
    private InputFilter[] toFilterArray(List<InputFilter> filterList) {
        InputFilter[] inputFilters=null;
        if (filterList!=null && filterList.size()>0) {
            inputFilters=new InputFilter[filterList.size()];
            for (int i=0;i<filterList.size();i++) {
                inputFilters[i]= filterList.get(i);
            }
        }
        return inputFilters;
    }

    /**
     * The field's placeholder is always reset to contentHint. If the field holds text, for example
     * "abc", the label shows titleHint and the placeholder stays covered by the text; otherwise
     * the label is blank.
     */
    private void updateHint() {
        contentEditText.setHint(contentHint);
        if (!StrUtil.isEmpty(contentEditText.getText().toString())) {
            setHint(titleHint);
        } else {
            setHint("");
        }
    }

    /**
     * Both arguments are string resource ids, and the new hints are applied at once through
     * updateHint.
     */
    public void setHints(int title, int content) {
        titleHint = context.getString(title);
        contentHint = context.getString(content);
        updateHint();
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setOnButtonClickListener(OnClickListener clickListener){
        buttonTextView.setOnClickListener(clickListener);
    }

    /**
     * This runs the listener given to setOnButtonClickListener, if any.
     */
    public void clickButton(){
        buttonTextView.performClick();
    }

    public EditText getEditText() {
        return contentEditText;
    }

    public TextView getButtonTextView() {
        return buttonTextView;
    }

    /**
     * The color argument is a color resource id, looked up through Resources.getColor.
     */
    public void setTitleHintWithColor(String titleHint,int color) {
        titleTextView.setText(titleHint);
        titleTextView.setTextColor(context.getResources().getColor(color));
    }

    /**
     * An empty resource string is ignored, but the String overload applies any text, "" included,
     * which is how the code above blanks the label.
     */
    public void setHint(int resId) {
        String pHint = getContext().getString(resId);
        if (!StrUtil.isEmpty(pHint)) {
            setTitleHintWithColor(pHint,titleColor);
        }
    }

    public String getTitleHint(){
        return titleTextView.getText().toString();
    }

    public void setHint(String hint) {
        setTitleHintWithColor(hint,titleColor);
    }

    /**
     * This works like setHint, but uses warnColor for the label.
     */
    public void setWarnHint(int resid) {
        String pHint = getContext().getString(resid);
        if (!StrUtil.isEmpty(pHint)) {
            setTitleHintWithColor(pHint,warnColor);
        }
    }

    public void setWarnHint(String hint) {
        setTitleHintWithColor(hint,warnColor);
    }

    /**
     * The clear button is hidden whatever enable is; with showClear set, a later non-empty text
     * change can show it again.
     */
    public void setContentEnable(boolean enable) {
        contentEditText.setEnabled(enable);
        clearButton.setVisibility(GONE);
    }

    /**
     * Null or empty input clears the field. Otherwise the cursor goes to the end: "123" puts it at
     * index 3.
     */
    public void setText(String phone) {
        if (StrUtil.isEmpty(phone)) {
            contentEditText.setText("");
        } else {
            contentEditText.setText(phone);
        }
        contentEditText.setSelection(StrUtil.isEmpty(phone) ? 0 : contentEditText.getText().length());
    }

    public Editable getText() {
        return contentEditText.getText();
    }

    /**
     * A resource reference in the attribute wins and is resolved to its string. Otherwise the raw
     * string is used, and a missing attribute gives "".
     */
    private String getAttrString(Context context,TypedArray typedArray, int id){
        String string;
        int resId = typedArray.getResourceId(id, -1);
        if(resId==-1){
            string= typedArray.getString(id);
            if(string==null){
                string = "";
            }
        }else{
            string= context.getString(resId);
        }
        return string;
    }
}
