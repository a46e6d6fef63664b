/*
 * Connects the QR scanning screen's views to the activity. It looks up each required view by id in
 * the source view and stores it in the target's fields. It sends clicks on the result area, the
 * left area and the photo button to the target's single onViewClicked handler, through debouncing
 * listeners. The clickable views are kept here so that unbind can detach their listeners after it
 * has cleared the target's fields.
 */
package com.aldemex.activity.module.common.qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.aldemex.activity.R;

public class QrParseAct_ViewBinding implements Unbinder {
    private QrParseAct target;
    /**
     * These hold the views that received click listeners, so unbind can remove the listeners even
     * though the left area has no field on the target.
     */
    private View leftLinearLayoutView;
    private View resultLinearLayoutView;
    private View photoButtonView;

    @UiThread
    public QrParseAct_ViewBinding(final QrParseAct target, View source) {
        this.target = target;

        View view;
        target.decoratedBarcodeView = Utils.findRequiredViewAsType(source, R.id.decoratedBarcodeView, "field 'decoratedBarcodeView'", DecoratedBarcodeView.class);
        // The result area is both a target field and a click source, so it is found once and then
        // cast. The same view is stored locally for unbinding.
        view = Utils.findRequiredView(source, R.id.resultLinearLayout, "field 'resultLinearLayout' and method 'onViewClicked'");
        target.resultLinearLayout = Utils.castView(view, R.id.resultLinearLayout, "field 'resultLinearLayout'", LinearLayout.class);
        resultLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
        // The left area is looked up only to attach a click listener; no target field receives it.
        view = Utils.findRequiredView(source, R.id.leftLinearLayout, "method 'onViewClicked'");
        leftLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photoButton, "method 'onViewClicked'");
        photoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrParseAct target = this.target;
        // Unbinding is allowed once: the target is nulled right after this check, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.decoratedBarcodeView = null;
        target.resultLinearLayout = null;
        target.resultTextView = null;

        // Listeners are detached so the views no longer hold the click callbacks that reference
        // the target.
        resultLinearLayoutView.setOnClickListener(null);
        resultLinearLayoutView = null;
        leftLinearLayoutView.setOnClickListener(null);
        leftLinearLayoutView = null;
        photoButtonView.setOnClickListener(null);
        photoButtonView = null;
    }
}
