/*
 * Holds what CommonDialogActivity needs to build one dialog: layout, texts, click listeners,
 * dismiss clicks, an optional UI callback, the controller handed to dismiss clicks, and intent
 * flags. All setters except setController return this for chaining.
 */
package com.aldemex.activity.widget.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class DialogParams implements Serializable {

    private int layoutId;
    private SparseArray<CharSequence> texts = new SparseArray<>();
    /**
     * Listeners are weakly held, so the caller must keep its own reference until the dialog binds
     * them. They are added through getClickListeners, which returns this live array.
     */
    private SparseArray<WeakReference<View.OnClickListener>> clickListeners = new SparseArray<>();
    /**
     * Held strongly, unlike clickListeners; each entry receives the controller when its view is
     * clicked.
     */
    private SparseArray<DismissClick> dismissClicks = new SparseArray<>();
    private ChangeUICallBack callback;
    private DialogController controller;
    /**
     * No launch flags by default, so each show starts its own dialog activity even when one is
     * already on top.
     */
    private int flags = 0;

    public DialogParams setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogParams putDismissClick(int viewId, DismissClick dismissClick){
        this.dismissClicks.put(viewId, dismissClick);
        return this;
    }

    public DialogParams putText(int viewId, String text){
        this.texts.put(viewId, text);
        return this;
    }

    public void setController(DialogController controller) {
        this.controller = controller;
    }

    public ChangeUICallBack getCallback() {
        return callback;
    }

    public DialogParams setCallback(ChangeUICallBack callback) {
        this.callback = callback;
        return this;
    }

    public DialogController getController() {
        return controller;
    }

    public int getFlags() {
        return flags;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public SparseArray<CharSequence> getTexts() {
        return texts;
    }

    public SparseArray<WeakReference<View.OnClickListener>> getClickListeners() {
        return clickListeners;
    }

    public SparseArray<DismissClick> getDismissClicks() {
        return dismissClicks;
    }

    /**
     * Only the three arrays are emptied; layout, callback, controller and flags stay.
     */
    public void clear(){
        clickListeners.clear();
        texts.clear();
        dismissClicks.clear();
    }

    public interface ChangeUICallBack {
        void onChangeUI(Context context, DialogController controller, ViewHelper viewHelper);
    }

    public interface DismissClick {
        void onDismiss(DialogController controller);
    }

    public interface FinishListener {

    }
}
