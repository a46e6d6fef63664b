/*
 * Binds the second_hand_layout resource, either by inflating it or by taking an existing root, and
 * resolves ten child views into typed final fields. The views form two parallel groups, "second"
 * and "third", each with an image, a ConstraintLayout container, and name, unit and value texts.
 * Both inflate overloads end in bind, so a binding exists only if every id was found and the root
 * is a QMUILinearLayout. Callers then reach views through the fields and getRoot instead of
 * findViewById.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class SecondHandLayoutBinding implements ViewBinding {
    /**
     * Typed as QMUILinearLayout because bind casts the view it receives; getRoot returns it with
     * that type so callers need no cast of their own.
     */
    @NonNull
    public final QMUILinearLayout rootView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final TextView secondNameTextView;
    @NonNull
    public final TextView secondUnitTextView;
    @NonNull
    public final TextView secondValueTextView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final TextView thirdNameTextView;
    @NonNull
    public final TextView thirdUnitTextView;
    @NonNull
    public final TextView thirdValueTextView;

    /**
     * Assigns each reference once; the fields are final, so a binding always points at the same
     * views for its whole life.
     */
    public SecondHandLayoutBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView secondImageView, @NonNull ConstraintLayout secondLayout, @NonNull TextView secondNameTextView, @NonNull TextView secondUnitTextView, @NonNull TextView secondValueTextView, @NonNull ImageView thirdImageView, @NonNull ConstraintLayout thirdLayout, @NonNull TextView thirdNameTextView, @NonNull TextView thirdUnitTextView, @NonNull TextView thirdValueTextView) {
        this.rootView = rootView;
        this.secondImageView = secondImageView;
        this.secondLayout = secondLayout;
        this.secondNameTextView = secondNameTextView;
        this.secondUnitTextView = secondUnitTextView;
        this.secondValueTextView = secondValueTextView;
        this.thirdImageView = thirdImageView;
        this.thirdLayout = thirdLayout;
        this.thirdNameTextView = thirdNameTextView;
        this.thirdUnitTextView = thirdUnitTextView;
        this.thirdValueTextView = thirdValueTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public QMUILinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SecondHandLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so LayoutInflater ignores the root element's
        // layout_* attributes and the caller must attach and size the view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SecondHandLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the new root rather
        // than the parent, while a non-null parent still supplies layout params; the view is then
        // added by hand.
        View root = layoutInflater.inflate(R.layout.second_hand_layout, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondHandLayoutBinding bind(@NonNull View view) {
        // Lookups run in field order and i tracks the current id; e.g. if second_iv through
        // third_img are found but third_layout is not, the throw names third_layout.
        int i = R.id.second_iv;
        ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.second_iv);
        if (secondImageView != null) {
            i = R.id.second_layout;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.second_layout);
            if (secondLayout != null) {
                i = R.id.second_name_tv;
                TextView secondNameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.second_name_tv);
                if (secondNameTextView != null) {
                    i = R.id.second_unit_tv;
                    TextView secondUnitTextView = (TextView) ViewBindings.findChildViewById(view, R.id.second_unit_tv);
                    if (secondUnitTextView != null) {
                        i = R.id.second_value_tv;
                        TextView secondValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.second_value_tv);
                        if (secondValueTextView != null) {
                            i = R.id.third_img;
                            ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.third_img);
                            if (thirdImageView != null) {
                                i = R.id.third_layout;
                                ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.third_layout);
                                if (thirdLayout != null) {
                                    i = R.id.third_name_tv;
                                    TextView thirdNameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.third_name_tv);
                                    if (thirdNameTextView != null) {
                                        i = R.id.third_unit_tv;
                                        TextView thirdUnitTextView = (TextView) ViewBindings.findChildViewById(view, R.id.third_unit_tv);
                                        if (thirdUnitTextView != null) {
                                            i = R.id.third_value_tv;
                                            TextView thirdValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.third_value_tv);
                                            if (thirdValueTextView != null) {
                                                // The QMUILinearLayout cast runs only after all ten
                                                // lookups succeed, so a wrong root type shows up as
                                                // ClassCastException even though every child exists.
                                                return new SecondHandLayoutBinding((QMUILinearLayout) view, secondImageView, secondLayout, secondNameTextView, secondUnitTextView, secondValueTextView, thirdImageView, thirdLayout, thirdNameTextView, thirdUnitTextView, thirdValueTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only for a null lookup, naming the first missing id via getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
