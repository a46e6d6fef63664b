/*
 * A container view that holds three input states and switches between them. init builds a text
 * state, the dialog state and the inline edit state in that fixed order, picks the starting one
 * from the edit_style or text_style XML attribute, shows its view and attaches the text state.
 * switchState passes control from the current state to another only when the new one accepts the
 * old. Window attach and detach re-attach or destroy the current state, and onMeasure caches the
 * size that the dialog state reads.
 */
package com.aldemex.activity.module.community.widget.EditorExtension;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;

import java.util.ArrayList;
import java.util.List;

public class EditorExtension extends LinearLayout {
    public interface OnKeyBoardListener{
        void onKeyboardChanged(boolean isVisible, int keyboardHeight);
    }

    public interface OnSendListener {
        boolean onSend(EditorExtension editorExtension, String content);
    }

    /**
     * init fixes the order as 0 text, 1 dialog, 2 inline edit, and the style attribute picks a
     * state by these indexes.
     */
    public ArrayList<IExtensionState> states = new ArrayList<>();

    public String head;

    public IExtensionState currentState;
    /**
     * Captured at the end of init; reset switches back to it.
     */
    private IExtensionState initialState;
    public int measureHeight = 0,measureWidth = 0;

    public int defaultImgResId = 0;
    public RecyclerView recyclerView;
    public OnSendListener sendListener;
    public OnKeyBoardListener keyBoardListener;
    public AppBarLayout appBarLayout;

    public final String editStyleKey = "edit_style";
    public final String textStyleKey = "text_style";

    public EditorExtension(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorExtension(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void dismissCurrent(){
        if (currentState==null){
            return;
        }

        currentState.dismiss();
    }


    public final void init(Context context, AttributeSet attrs) {
        TextExtensionState text = new TextExtensionState(context);
        // Keyboard changes are forwarded to whatever listener is set when each event arrives, so
        // setOnKeyBoardListener may be called later.
        DialogTextExtension dialog = new DialogTextExtension(context, new OnKeyBoardListener() {
            @Override
            public void onKeyboardChanged(boolean isVisible, int keyboardHeight) {
                if (keyBoardListener != null){
                    keyBoardListener.onKeyboardChanged(isVisible,keyboardHeight);
                }
            }
        });
        states.add(text);
        states.add(dialog);

        //增加的编辑弹窗
        EditTextExtension editTextExtension = new EditTextExtension(context);
        states.add(editTextExtension);

        currentState = text;

        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditorExtension);

            // Reads the first attribute of the EditorExtension styleable; an empty or unknown
            // value keeps the text state.
            String typeStr = typedArray.getString(0);
            if (!TextUtils.isEmpty(typeStr)){
                switch (typeStr){
                    case textStyleKey:
                        currentState = states.get(0);
                        break;
                    case editStyleKey:
                        //新建一个评论入口页面
                        currentState = states.get(2);
                        break;
                }
            }
            typedArray.recycle();
        }

        initialState = currentState;
        addView(currentState.getView());
        // The text state is always attached here, even when the inline edit state is the one
        // shown.
        text.acceptState(null);
        text.attach(this);
    }

    public void setHeadInfo(String head, int defaultImgResId){
        this.head = head;
        // After this call getHead never returns null.
        if (head == null){
            this.head = "";
        }
        this.defaultImgResId = defaultImgResId;
    }

    public void switchState(IExtensionState stateExtension, boolean canBack){
        // Example: on the dialog's dismiss, switching to the text state dismisses the dialog and
        // lets the text state accept it. It then destroys the dialog, which removes its keyboard
        // listener, and attaches the text state, keeping the shown views because canBack is false.
        // A refusal destroys the old state but leaves it current.
        if (stateExtension == currentState || stateExtension == null){
            return;
        }
        currentState.dismiss();
        if (!stateExtension.acceptState(currentState)) {
            currentState.destroy();
            return;

        }
        currentState.destroy();

        // The child views are swapped for the new state's view only when canBack is true.
        if (canBack) {
            removeAllViews();
            addView(stateExtension.getView());
        }
        currentState = stateExtension;
        stateExtension.attach(this);
    }

    /** Back to the state the view started in (closing the input dialog). */
    public void reset() {
        switchState(initialState, true);
    }

    /** After a send: back to the starting state with its input emptied. */
    public void clearInput() {
        reset();
        EditText editText = getEditText();
        if (editText != null) {
            editText.setText("");
        }
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener){
        this.keyBoardListener = listener;
    }

    public EditText getEditText(){
        if (currentState == null){
            return null;
        }
        return currentState.getEditText();
    }

    public OnSendListener getSendListener() {
        return sendListener;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public IExtensionState getCurrentState() {
        return currentState;
    }

    public String getHead() {
        return head;
    }

    public List<IExtensionState> getStates() {
        return states;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching on every window attach lets the current state restore what destroy removed
        // on detach.
        if (currentState != null){
            currentState.attach(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (currentState != null){
            currentState.destroy();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for DialogTextExtension, which passes the height to scrollForKeyboard; it is 0
        // before the first measure.
        measureHeight = getMeasuredHeight();
        measureWidth = getMeasuredWidth();
    }

    public int getMeasureHeight() {
        return measureHeight;
    }

    public int getMeasureWidth() {
        return measureWidth;
    }

    public int getDefaultImgResId(){
        return defaultImgResId;
    }
}
