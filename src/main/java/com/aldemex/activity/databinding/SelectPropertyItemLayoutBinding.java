/*
 * Binds select_property_item_layout: a ConstraintLayout root with a check box, an arrow image,
 * date, amount and total texts, and a QMUIWrapContentListView. inflate creates the root from the
 * layout and hands it to bind. bind resolves the six ids in order and either returns a binding
 * holding all of them or throws, naming the first id it could not find. Callers then work with the
 * typed fields and getRoot instead of searching the view tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWrapContentListView;
import com.aldemex.activity.R;

public final class SelectPropertyItemLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView dateTextView;
    /**
     * Held with its QMUI type rather than as a plain list view, so the view under list_view must
     * be a QMUIWrapContentListView for bind to succeed.
     */
    @NonNull
    public final QMUIWrapContentListView listView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView totalTextView;

    /**
     * Assigns each argument to its field without checks; only bind guarantees the views were
     * found.
     */
    public SelectPropertyItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTextView, @NonNull ImageView arrowImageView, @NonNull CheckBox checkBox, @NonNull TextView dateTextView, @NonNull QMUIWrapContentListView listView, @NonNull TextView totalTextView) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.arrowImageView = arrowImageView;
        this.checkBox = checkBox;
        this.dateTextView = dateTextView;
        this.listView = listView;
        this.totalTextView = totalTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SelectPropertyItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is not yet
        // part of any hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SelectPropertyItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the root itself; if attachToParent is true,
        // viewGroup must not be null, since addView is then called on it.
        View root = layoutInflater.inflate(R.layout.select_property_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPropertyItemLayoutBinding bind(@NonNull View view) {
        // i is set before each lookup so that, on the first null, the throw below names that id;
        // e.g. if the first three views are present but date_tv is missing, the message reports
        // date_tv.
        int i = R.id.amount_tv;
        TextView amountTextView = (TextView) ViewBindings.findChildViewById(view, R.id.amount_tv);
        if (amountTextView != null) {
            i = R.id.arrow_img;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_img);
            if (arrowImageView != null) {
                i = R.id.check_box;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box);
                if (checkBox != null) {
                    i = R.id.date_tv;
                    TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, R.id.date_tv);
                    if (dateTextView != null) {
                        i = R.id.list_view;
                        QMUIWrapContentListView listView = (QMUIWrapContentListView) ViewBindings.findChildViewById(view, R.id.list_view);
                        if (listView != null) {
                            i = R.id.total_tv;
                            TextView totalTextView = (TextView) ViewBindings.findChildViewById(view, R.id.total_tv);
                            if (totalTextView != null) {
                                return new SelectPropertyItemLayoutBinding((ConstraintLayout) view, amountTextView, arrowImageView, checkBox, dateTextView, listView, totalTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
