/*
 * Shows the signed-in user's avatar beside a comment box that stays disabled until its open-input
 * callback runs, then hands the editor over to its next state. attach links the box to the
 * editor's RecyclerView: list scrolling turns off touch on the box and hides the keyboard, a focus
 * listener keeps hasFocus current, and the open-input callback enables and focuses the box before
 * switching states. scrollForKeyboard depends on the list and focus that attach sets up, and
 * destroy detaches the scroll listener again.
 */
package com.aldemex.activity.module.community.widget.EditorExtension;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.dialog.ViewHelper;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * 说明：文字编辑状态
 */
public class TextExtensionState implements IExtensionState {

    public ViewHelper viewHelper;
    public View rootView;
    public int screenWidth;
    /**
     * Starts disabled with a hidden cursor; only the open-input callback set in attach enables it.
     */
    public NoneInputEditText editText;
    public ZZEAvatarView avatarView;
    public Activity activity;
    public RecyclerView recyclerView;

    public String tag = TextExtensionState.class.getName();

    /**
     * Mirrors the edit text's focus through the listener set in attach; scrollForKeyboard moves
     * the list only while this is true.
     */
    public boolean hasFocus = false;

    /**
     * Returned by the list's fling listener: while true the fling is consumed and the list does
     * not fling. Only open() sets it, around its touch cancel.
     */
    public boolean flingBlocked = false;

    public OnScrollListener scrollListener;

    /**
     * Kept so attach and destroy can remove it from the list it was added to, and repeated attach
     * calls don't stack listeners.
     */
    private RecyclerView.OnScrollListener listScrollListener;

    /**
     * The layout is inflated for any context, but activity stays null unless the context is an
     * Activity, and then attach does nothing.
     */
    public TextExtensionState(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        viewHelper = new ViewHelper(context, R.layout.view_text_extension);
        rootView = viewHelper.getRootView();
        screenWidth = DisplayUtil.getScreenWidth(context);

        avatarView = (ZZEAvatarView) viewHelper.findView(R.id.comment_avatar_zav);
        editText = (NoneInputEditText) viewHelper.findView(R.id.comment_edit);
        editText.setCursorVisible(false);
        editText.setEnabled(false);

    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void attach(final EditorExtension editorExtension) {
        // Without an Activity the keyboard can't be hidden, so no listener, avatar or callback is
        // set up.
        if (activity == null) {
            return;
        }
        // Detaches from the previously attached list before taking the editor's current one.
        if (recyclerView != null && listScrollListener != null) {
            recyclerView.removeOnScrollListener(listScrollListener);
        }
        recyclerView = editorExtension.getRecyclerView();

        if (recyclerView != null) {
            listScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        editText.setTouchDisable(true);
                    } else {
                        editText.setTouchDisable(false);
                    }
                    // Any scroll movement, dragging or settling, hides the keyboard; reaching idle
                    // leaves it as it is.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        AppUtils.hideSoftInput(activity);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
            recyclerView.addOnScrollListener(listScrollListener);
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("isFocus", hasFocus + "");
                // Qualified with the outer class because the parameter shadows the field.
                TextExtensionState.this.hasFocus = hasFocus;
            }
        });

        if (recyclerView != null) {
            recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    // Returning true consumes the fling so the list doesn't move on; false lets it
                    // fling normally.
                    return flingBlocked;
                }
            });
        }

        avatarView.setUser(User.obtainLoginUser());

        // Without focus in touch mode, requestFocus in the callback below would fail while the
        // device is in touch mode.
        editText.setFocusableInTouchMode(true);
        editText.setOpenInputListener(new NoneInputEditText.OpenInputCallBack() {
            @Override
            public boolean open() {
                if (recyclerView != null) {
                    // cancel the list's current touch gesture before the input opens
                    recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    // Blocks flings for the rest of this call only; it goes back to false before
                    // the method returns.
                    flingBlocked = true;
                }
                // The box is made focusable and enabled before requestFocus so the focus request
                // can take hold.
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.requestFocus();
                // Moves the editor to its second registered state, index 1, so the editor's state
                // list must hold at least two entries.
                editorExtension.switchState((IExtensionState) editorExtension.getStates().get(1), false);
                flingBlocked = false;
                return true;
            }
        });

    }

    /**
     * Call after attach; with no list attached it returns without doing anything. heightOffset is
     * taken off the room left above the keyboard, together with the view's top.
     */
    public void scrollForKeyboard(int keyboardHeight, int heightOffset) {
        if (recyclerView == null) {
            return;
        }

        int[] mLocalWindow = new int[2];
        rootView.getLocationOnScreen(mLocalWindow);

        int height = mLocalWindow[1];
        int screenHeight = DisplayUtil.getScreenHeight(activity);

        Log.e("height", height + " " + hasFocus + " screenHeight: " + screenHeight);

        // Example: screen 2000, keyboard 800, view top 1500, offset 100 gives y = -(2000 - 800 -
        // 1500 - 100) = 400, so the list scrolls 400 px and the box moves up above the keyboard.
        int y = -(screenHeight - keyboardHeight - mLocalWindow[1] - heightOffset);

        Log.e("scrollOffset", y + "  " + (screenHeight - keyboardHeight));

        // The list only scrolls when the box has focus, but the listener below is told either way.
        if (hasFocus) {
            recyclerView.scrollBy(0, y);
        }

        if (scrollListener != null) {
            scrollListener.onScroll();
        }

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void destroy() {
        // Removes only the list scroll listener; the focus, fling and open-input listeners stay
        // set.
        if (recyclerView != null && listScrollListener != null) {
            recyclerView.removeOnScrollListener(listScrollListener);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean acceptState(IExtensionState state) {
        return true;
    }

    public interface OnScrollListener {
        void onScroll();
    }
}
