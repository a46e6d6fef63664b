/*
 * Binds a layout's views to fields of QrParseAct and routes clicks on three of them to its
 * onViewClicked, and unbind undoes both. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type. The
 * clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after the target's fields are cleared. unbind works once per binding; a second call
 * throws.
 */
package com.aldemex.activity.zxing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
   * Holds the same view as target.resultLinearLayout, so unbind can remove its listener after that
   * field is nulled.
   */
  private View resultLinearLayoutView;

  private View photoButtonView;

  private View leftLinearLayoutView;

  public QrParseAct_ViewBinding(final QrParseAct target, View source) {
    this.target = target;

    View view;
    target.decoratedBarcodeView = Utils.findRequiredViewAsType(source, R.id.decoratedBarcodeView, "field 'decoratedBarcodeView'", DecoratedBarcodeView.class);
    // The view is looked up and cast in two steps because the raw view is needed for the listener.
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.resultLinearLayout, "field 'resultLinearLayout' and method 'onViewClicked'");
    target.resultLinearLayout = Utils.castView(view, R.id.resultLinearLayout, "field 'resultLinearLayout'", LinearLayout.class);
    resultLinearLayoutView = view;
    // A debouncing listener ignores a rapid second click, so quick repeated taps do not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same handler and pass the clicked view, so a single method
        // serves the result panel, the photo button and the left panel.
        target.onViewClicked(clicked);
      }
    });
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoButton, "field 'photoButton' and method 'onViewClicked'");
    target.photoButton = Utils.castView(view, R.id.photoButton, "field 'photoButton'", Button.class);
    photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.leftImageView, "field 'leftImageView'", ImageView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.leftTextView, "field 'leftTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftLinearLayout, "field 'leftLinearLayout' and method 'onViewClicked'");
    target.leftLinearLayout = Utils.castView(view, R.id.leftLinearLayout, "field 'leftLinearLayout'", LinearLayout.class);
    leftLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrParseAct target = this.target;
    // Makes unbind one-shot: a repeated call fails here with a clear message instead of failing
    // later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decoratedBarcodeView = null;
    target.resultLinearLayout = null;
    target.resultTextView = null;
    target.photoButton = null;
    target.leftImageView = null;
    target.leftTextView = null;
    target.leftLinearLayout = null;

    // Clearing the listeners stops the views from keeping the target reachable through the
    // anonymous listeners, which capture it.
    resultLinearLayoutView.setOnClickListener(null);
    resultLinearLayoutView = null;
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    leftLinearLayoutView.setOnClickListener(null);
    leftLinearLayoutView = null;
  }
}
