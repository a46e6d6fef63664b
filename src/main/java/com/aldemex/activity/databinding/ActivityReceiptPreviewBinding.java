/*
 * Binds the activity_receipt_preview layout: a RelativeLayout root with a bottom LinearLayout, a
 * PDFView and a save button. inflate creates the tree, and bind resolves the three children by ID.
 * bind then returns the binding or throws NullPointerException naming the first missing ID.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.aldemex.activity.R;

public final class ActivityReceiptPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button saveBtn;

  public ActivityReceiptPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull PDFView pdfView, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.pdfView = pdfView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when requested. A null parent is fine only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_receipt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_layout, pdfView, save_btn, and id holds the one just tried,
    // so the error reports the earliest absent view.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, R.id.save_btn);
      if (saveBtn == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are confirmed.
      return new ActivityReceiptPreviewBinding((RelativeLayout) rootView, bottomLayout, pdfView,
          saveBtn);
    }
    // getResourceName supplies the full name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
