/*
 * A dialog action button that replaces the inherited click handling with a listener aware of
 * CustomDialog and restyles the built button. The style can set a background, a text colour and
 * fake-bold text. The inherited action is created with a null listener, so clicks reach only the
 * listener stored here.
 */
package com.aldemex.baseui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class CustomDialogAction extends QMUIDialogAction {
    public int backgroundRes;
    public boolean boldText;
    public QMUIButton button;
    public DialogAction.ActionListener listener;
    /**
     * -1 means the button's text colour is left as it is.
     */
    public int textColor = -1;

    public CustomDialogAction(Context context, String str, DialogAction.ActionListener listener, int backgroundRes, boolean boldText) {
        super(str, null);
        this.backgroundRes = backgroundRes;
        this.boldText = boldText;
        this.listener = listener;
    }

    public CustomDialogAction(Context context, String str, DialogAction.ActionListener listener, int backgroundRes, boolean boldText, int textColor) {
        super(str, null);
        this.backgroundRes = backgroundRes;
        this.boldText = boldText;
        this.listener = listener;
        this.textColor = textColor;
    }

    public CustomDialogAction(Context context, int iconId, CharSequence str, int prop, DialogAction.ActionListener listener, int backgroundRes, boolean boldText, int textColor) {
        super(str, null);
        this.backgroundRes = backgroundRes;
        this.boldText = boldText;
        this.listener = listener;
        this.textColor = textColor;
    }

    /**
     * A background is applied only when backgroundRes is positive. The bold flag is always
     * written, so false turns fake bold off.
     */
    public final QMUIButton applyButtonStyle(QMUIButton button) {
        if (backgroundRes > 0) {
            button.setBackground(button.getContext().getResources().getDrawable(backgroundRes));
        }
        if (textColor != -1) {
            button.setTextColor(textColor);
        }
        button.getPaint().setFakeBoldText(boldText);
        return button;
    }

    @Override
    public QMUIButton buildActionView(final QMUIDialog dialog, final int index) {
        button = super.buildActionView(dialog, index);

        // Replaces the click listener the base class set. The callback fires only when a listener
        // exists and the button is enabled, and it receives the dialog cast to CustomDialog along
        // with the button's index.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && button.isEnabled()) {
                    listener.onAction((CustomDialog) dialog, index);
                }
            }
        });
        return applyButtonStyle(button);
    }
}
