/*
 * Wraps a CustomDialogAction behind a ladder of convenience constructors, each filling in defaults
 * and passing on until the last one builds the action. toCustomActions turns a list of these
 * wrappers into the list that BaseStyleDialogBuilder.addActions takes. ActionListener is the
 * callback a button invokes with its dialog and index.
 */
package com.aldemex.baseui.widget.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DialogAction {
    public CustomDialogAction action;

    /**
     * Default values: prop 1, resId 0, background 0 (left unchanged), not bold and text colour -1
     * (left unchanged).
     */
    public DialogAction(Context context, String str, ActionListener listener) {
        this(context, str, 1, listener, 0, false);
    }

    public DialogAction(Context context, String str, ActionListener listener, int backgroundRes, boolean boldText) {
        this(context, str, 1, listener, backgroundRes, boldText);
    }

    public DialogAction(Context context, String str, ActionListener listener, int backgroundRes, boolean boldText, int textColor) {
        this(context, str, 1, listener, backgroundRes, boldText, textColor);
    }

    public DialogAction(Context context, CharSequence str, int prop, ActionListener listener, int backgroundRes, boolean boldText) {
        this(context, str, prop, 0, listener, backgroundRes, boldText);
    }

    public DialogAction(Context context, CharSequence str, int prop, ActionListener listener, int backgroundRes, boolean boldText, int textColor) {
        this(context, str, prop, 0, listener, backgroundRes, boldText, textColor);
    }

    public DialogAction(Context context, CharSequence str, int prop, int resId, ActionListener listener, int backgroundRes, boolean boldText) {
        this(context, str, prop, resId, listener, backgroundRes, boldText, -1);
    }

    /**
     * Every other constructor ends here, so action is set once construction finishes.
     */
    public DialogAction(Context context, CharSequence str, int prop, int resId, ActionListener listener, int backgroundRes, boolean boldText, int textColor) {
        this.action = new CustomDialogAction(context, resId, str, prop, listener, backgroundRes, boldText, textColor);
    }

    /**
     * A null list gives an empty list. Otherwise the order is kept, and each element must be
     * non-null.
     */
    public static List<CustomDialogAction> toCustomActions(List<DialogAction> actions) {
        List<CustomDialogAction> list = new ArrayList<>();
        if (actions == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < actions.size(); i++) {
            list.add(actions.get(i).getAction());
        }
        return list;
    }

    public CustomDialogAction getAction() {
        return this.action;
    }

    public interface ActionListener {
        /**
         * i is the index the button was built with in buildActionView.
         */
        void onAction(CustomDialog customDialog, int i);
    }
}
