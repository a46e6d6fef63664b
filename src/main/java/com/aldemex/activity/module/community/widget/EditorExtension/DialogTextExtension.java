/*
 * Shows the comment input as a transparent, full-width dialog that fades and slides in after the
 * keyboard has pushed content up, and closes when the keyboard goes away. EditorExtension hands it
 * over from a TextExtensionState through acceptState, which stores that state and schedules a
 * delayed animateIn whenever the state reports a scroll. attach then builds and shows the dialog,
 * and the dialog's show listener raises the keyboard. The keyboard callback set up in the
 * constructor records the keyboard height and visibility, asks the text state to scroll, and
 * closes the dialog once animationDone is set. Dismissal or cancel switches the owner back to the
 * text state.
 */
package com.aldemex.activity.module.community.widget.EditorExtension;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.dialog.CommonDialog;
import com.aldemex.activity.common.widget.view.dialog.ViewHelper;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.keyboardutil.keyboard.KeyboardUtil;
import com.aldemex.libvanke.util.DisplayUtil;

public class DialogTextExtension implements IExtensionState {
    public EditText editText;
    public Activity activity;
    public ZZEAvatarView avatarView;
    public View lineView;
    public View dialogView;
    public TextExtensionState textState;
    public EditorExtension editorExtension;
    /**
     * Last height reported by the keyboard callback; it is what gets passed to scrollForKeyboard.
     */
    public int keyboardHeight;
    public long lastShowTime;
    /**
     * Set by animateIn and cleared by the dismiss and cancel listeners.
     */
    public boolean shown;
    public boolean keyboardVisible;
    public String className = DialogTextExtension.class.getName();
    public LinearLayout commentLayout;
    public Handler handler = new Handler();
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public ViewHelper viewHelper;
    public CommonDialog dialog;
    /**
     * True only from the end of the enter animation until the next keyboard-hide event. It gates
     * closing on keyboard hide, so a hide that arrives before the dialog has finished appearing
     * leaves it open.
     */
    public boolean animationDone = false;
    public boolean animating = false;

    public DialogTextExtension(Context context, final EditorExtension.OnKeyBoardListener keyBoardListener) {

        // activity stays null when the context is not an Activity, and attach and destroy then
        // skip the listener work on the window.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (globalLayoutListener == null) {

            // The returned listener is the one destroy takes off the decor view's tree observer
            // and attach puts back.
            globalLayoutListener = KeyboardUtil.attach(activity,
                    new KeyboardUtil.OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                            DialogTextExtension.this.keyboardHeight = keyboardHeight;
                            keyboardVisible = isShow;

                            if (keyBoardListener != null) {
                                keyBoardListener.onKeyboardChanged(isShow, keyboardHeight);
                            }

                            // While the keyboard is showing, the text state scrolls by the
                            // keyboard height against the owner's last measured height.
                            // editorExtension is set only once attach has run with a text state.
                            if (isShow && editorExtension != null) {
                                textState.scrollForKeyboard(DialogTextExtension.this.keyboardHeight, editorExtension.getMeasureHeight());
                            } else if (!isShow && animationDone) {
                                dialog.dismiss();
                                AppUtils.hideSoftInput(activity);
                                animationDone = false;
                            }
                        }
                    });
        }
    }

    @Override
    public void attach(final EditorExtension editorExtension) {
        // destroy took the keyboard listener off; it goes back on here, once.
        if (activity != null && globalLayoutListener != null) {
            ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
            observer.addOnGlobalLayoutListener(globalLayoutListener);
        }
        // Without a handed-over text state nothing is built, so an attach before a successful
        // acceptState only refreshes the keyboard listener.
        if (textState == null) {
            return;
        }

        viewHelper = new ViewHelper(activity, R.layout.edit_text_extension, editorExtension);
        dialogView = viewHelper.getRootView();
        editText = (EditText) viewHelper.findView(R.id.comment_edit);
        lineView = viewHelper.findView(R.id.line);
        commentLayout = (LinearLayout) viewHelper.findView(R.id.comment_ll);
        avatarView = (ZZEAvatarView) viewHelper.findView(R.id.comment_avatar_zav);

        // Both start invisible; the dialog is shown transparent and only becomes visible in
        // animateIn.
        lineView.setAlpha(0);
        dialogView.setAlpha(0);

        ((ZZEAvatarView) viewHelper.findView(R.id.comment_avatar_zav)).setUser(User.obtainLoginUser());

        // send_ll sends the text as it is, even when empty; the input is cleared only when the
        // send listener returns true.
        dialog = new CommonDialog.Builder(activity, R.style.transparent_dialog)
                .setCustomView(dialogView)
                .setClickListener(R.id.send_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editorExtension.getSendListener() != null) {
                            if (editorExtension
                                    .getSendListener()
                                    .onSend(editorExtension, editText.getText().toString())) {

                                editText.setText("");
                            }
                        }
                    }
                })
                .setFullWidth()
                .setCancelable(true)
                .setFromBottom(false)
                .create();

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send key needs non-empty text. The dialog closes afterwards whether or
                // not the send was accepted, and the event is consumed even with no send listener.
                if (actionId == EditorInfo.IME_ACTION_SEND &&
                        !TextUtils.isEmpty(v.getText())) {

                    if (editorExtension.getSendListener() != null) {
                        if (editorExtension
                                .getSendListener()
                                .onSend(editorExtension, editText.getText().toString())) {

                            editText.setText("");
                        }
                    }

                    dialog.dismissDialog();

                    return true;
                }

                return false;
            }
        });


        // Stored only here, after the dialog exists, so the keyboard callback starts asking for
        // scrolls only once a dialog has been built.
        this.editorExtension = editorExtension;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shown = false;

                // The owner's recycler view must be set, since hideSoftInput reads its context at
                // once.
                hideSoftInput(editorExtension.getRecyclerView());

                if (textState != null) {
                    // canBack is false, so the owner's child views stay as they are while the text
                    // state becomes current again.
                    editorExtension.switchState(textState, false);
                }

            }
        });
        // Back press stays off until the enter animation ends, which turns it back on.
        dialog.setBackPressEnabled(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                shown = false;

                if (textState != null) {
                    editorExtension.switchState(textState, false);
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                lastShowTime = System.currentTimeMillis();

                final AppBarLayout appBarLayout = editorExtension.getAppBarLayout();
                // The app bar is expanded only when the list shows its first item; a list scrolled
                // down leaves the app bar as it is.
                boolean isTop = isListAtTop(editorExtension.getRecyclerView());
                if (isTop && appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                }

                showKeyboard();

            }
        });


        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public View getView() {
        return dialogView;
    }

    @Override
    public boolean acceptState(IExtensionState state) {
        // Only a TextExtensionState is accepted; it becomes the state returned to on dismiss and
        // cancel.
        if (state != null && state instanceof TextExtensionState) {
            textState = (TextExtensionState) state;
            textState.setOnScrollListener(new TextExtensionState.OnScrollListener() {
                @Override
                public void onScroll() {

                    // Each scroll report schedules its own animateIn 300 ms later on this object's
                    // handler, so several reports give several runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateIn();
                        }
                    }, 300);
                }
            });

            return true;
        }

        return false;
    }

    @Override
    public void destroy() {
        // While this listener is off, keyboard changes no longer update keyboardHeight, scroll the
        // text state or close the dialog.
        if (activity != null && globalLayoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void dismiss() {
        // dialog is null until attach has built it.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Hides the keyboard 50 ms later through the given view's window token. The view must be
     * non-null, because its context is read immediately.
     */
    public final void hideSoftInput(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }, 50);
        }
    }

    /**
     * Returns true only when the layout manager is a LinearLayoutManager or a subclass and item 0
     * is the first visible item. A null list, any other manager, or an empty list (position -1)
     * gives false.
     */
    public final boolean isListAtTop(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm.findFirstVisibleItemPosition() == 0) {
                return true;
            }
        }
        return false;
    }

    public void showKeyboard() {
        // Called from the show listener once the dialog window is up.
        AppUtils.toggleSoftInput(activity);
    }

    /**
     * Makes the dialog visible, fades in the line, and over 200 ms shifts the avatar left and
     * widens the comment box by 10dp on each side. When the animation ends it enables back press
     * and cancel and sets animationDone.
     */
    public void animateIn() {
        // Nothing was built if attach never ran with a text state.
        if (dialogView == null) {
            return;
        }

        animating = true;
        shown = true;

        dialogView.setAlpha(1);


        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentLayout.getLayoutParams();
        // The start margins are captured once, so each frame subtracts from the original values
        // instead of compounding. Example: if 10dp is 30px and both margins start at 40px, a
        // fraction of 0.5 gives margins of 25px and an avatar translationX of -15px; at 1 the
        // margins are 10px and translationX is -30px.
        final int startRight = params.rightMargin;
        final int startLeft = params.leftMargin;

        ValueAnimator valueAnimator =  ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //底线渐现
                lineView.setAlpha((Float) animation.getAnimatedValue());
                //头像移动
                avatarView.setTranslationX(-DisplayUtil.dp2Px(activity, 10) * (Float) animation.getAnimatedValue());

                params.rightMargin = startRight - (int)(DisplayUtil.dp2Px(activity, 10) * (Float) animation.getAnimatedValue());
                params.leftMargin = startLeft - (int)(DisplayUtil.dp2Px(activity, 10) * (Float) animation.getAnimatedValue());
                commentLayout.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // From here on, a keyboard hide reported by the callback dismisses the dialog.
                animationDone = true;

                dialog.setBackPressEnabled(true);
                if (dialog != null){
                    dialog.setCancelable(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator
                .setDuration(200)
                .start();
    }
}
