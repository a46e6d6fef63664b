/*
 * Attaches the PDF viewer and the save button from the preview layout to the activity's fields and
 * sets them to null on unbind. A second unbind throws IllegalStateException.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.aldemex.activity.R;

public class ReceiptPreviewActivity_ViewBinding implements Unbinder {
  private ReceiptPreviewActivity activity;

  @UiThread
  public ReceiptPreviewActivity_ViewBinding(ReceiptPreviewActivity activity, View source) {
    this.activity = activity;
    activity.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // save_btn must be a Button or a subclass of it, because the lookup casts to that class.
    activity.saveButton = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPreviewActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.pdfView = null;
    activity.saveButton = null;
  }
}
