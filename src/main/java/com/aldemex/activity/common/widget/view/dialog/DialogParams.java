/*
 * Holds everything CommonDialogActivity needs to build one dialog: a layout id, texts and click
 * handlers per view id, dismiss handlers, back handling, launch flags, a UI callback and the
 * controller passed to callbacks. Setters mostly return this for chaining and are filled before
 * DialogController.show. The activity reads the values while creating its view.
 */
package com.aldemex.activity.common.widget.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import java.io.Serializable;

/**
 * @description: dialog控制参数
 */

public class DialogParams implements Serializable {
    public SparseArray<CharSequence> texts = new SparseArray<>();
    public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
    /**
     * Dismiss handlers take effect only when controller is set, because the activity checks
     * getController before calling them.
     */
    public SparseArray<DismissClick> dismissClicks = new SparseArray<>();

    /**
     * No launch flags by default, so each show starts its own CommonDialogActivity instance even
     * when one is already on top.
     */
    public int flags = 0;
    /**
     * When true, the activity ignores the back key.
     */
    public boolean preventBack = false;
    public ChangeUICallBack changeUiCallback;
    public int layoutResId;
    public DialogController controller;

    public DialogController getController() {
        return controller;
    }

    /**
     * Only the three per-view maps are emptied; layout id, flags, preventBack, callback and
     * controller keep their values.
     */
    public void clear() {
        clickListeners.clear();
        texts.clear();
        dismissClicks.clear();
    }

    public SparseArray<DismissClick> getDismissClicks() {
        return dismissClicks;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getFlags() {
        return flags;
    }

    public SparseArray<CharSequence> getTexts() {
        return texts;
    }

    public boolean isPreventBack() {
        return preventBack;
    }

    public DialogParams setPreventBack(boolean preventBack) {
        this.preventBack = preventBack;
        return this;
    }

    public DialogParams setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public void setController(DialogController controller) {
        this.controller = controller;
    }

    public DialogParams setDismissClick(int resId, DismissClick dismissClick) {
        dismissClicks.put(resId, dismissClick);
        return this;
    }

    public DialogParams setChangeUiCallback(ChangeUICallBack changeUiCallback) {
        this.changeUiCallback = changeUiCallback;
        return this;
    }

    public SparseArray<View.OnClickListener> getClickListeners() {
        return clickListeners;
    }

    public ChangeUICallBack getChangeUiCallback() {
        return changeUiCallback;
    }

    /**
     * Putting the same id again replaces the earlier text; setStringText writes to the same map.
     */
    public DialogParams setText(int id, CharSequence text) {
        texts.put(id, text);
        return this;
    }

    public DialogParams setStringText(int id, String text) {
        texts.put(id, text);
        return this;
    }

    public interface DismissClick {
        /**
         * @param dialogId
         */
        void onDismissClick(String dialogId, DialogController dialogController);
    }

    public interface FinishListener {
    }

    /**
     * Called after texts and listeners are applied, with the activity as context and the
     * activity's ViewHelper, so it can make further changes to the views.
     */
    public interface ChangeUICallBack {
        /**
         * @param dialogId
         * @param dialogActivity
         * @param dialogController
         * @param viewHelper
         */
        void onChangeUI(String dialogId, Context dialogActivity, DialogController dialogController, ViewHelper viewHelper);
    }
}
