/*
 * Gives typed access to the activity_mine_parking_fee layout: its NestedScrollView root, one
 * LinearLayout and nine TextViews, so callers need no repeated id lookups. Both inflate methods
 * end in bind, and bind can also take a root inflated elsewhere. bind resolves the views by id in
 * a fixed order and either returns a complete instance or throws, so a constructed binding never
 * holds a null view. All fields are final and set once by the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityMineParkingFeeBinding implements ViewBinding {
    /**
     * Top-level view of the layout, also returned by getRoot; bind fills it by casting the view it
     * was given.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llWhole;

    @NonNull
    public final TextView tvCameInTime;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvParkFee;

    @NonNull
    public final TextView tvParkingDuration;

    @NonNull
    public final TextView tvParkingPlace;

    @NonNull
    public final TextView tvTitleCameInTime;

    @NonNull
    public final TextView tvTitleCheckCar;

    @NonNull
    public final TextView tvTitleParkingDuration;

    @NonNull
    public final TextView tvTitleParkingPosition;

    /**
     * Stores the views exactly as given, with no checks of its own; bind calls it only after all
     * ten lookups succeed.
     */
    public ActivityMineParkingFeeBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llWhole, @NonNull TextView tvCameInTime,
            @NonNull TextView tvCarNumber, @NonNull TextView tvParkFee,
            @NonNull TextView tvParkingDuration, @NonNull TextView tvParkingPlace,
            @NonNull TextView tvTitleCameInTime, @NonNull TextView tvTitleCheckCar,
            @NonNull TextView tvTitleParkingDuration, @NonNull TextView tvTitleParkingPosition) {
        this.rootView = rootView;
        this.llWhole = llWhole;
        this.tvCameInTime = tvCameInTime;
        this.tvCarNumber = tvCarNumber;
        this.tvParkFee = tvParkFee;
        this.tvParkingDuration = tvParkingDuration;
        this.tvParkingPlace = tvParkingPlace;
        this.tvTitleCameInTime = tvTitleCameInTime;
        this.tvTitleCheckCar = tvTitleCheckCar;
        this.tvTitleParkingDuration = tvTitleParkingDuration;
        this.tvTitleParkingPosition = tvTitleParkingPosition;
    }

    /**
     * Narrows the return type declared by ViewBinding to NestedScrollView, so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root stays detached and gets no layout params
     * from a container.
     */
    @NonNull
    public static ActivityMineParkingFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineParkingFeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to LayoutInflater with attachToRoot false so it can supply matching
        // layout params while the view stays unattached; adding it happens only in the branch
        // below.
        View root = inflater.inflate(R.layout.activity_mine_parking_fee, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineParkingFeeBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still names the first view that
        // was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the exception,
        // so the first missing id in this order is reported even if later ones are missing too.
        missingId: {
            id = R.id.llWhole;
            LinearLayout llWhole = ViewBindings.findChildViewById(rootView, id);
            if (llWhole == null) {
                break missingId;
            }

            id = R.id.tvCameInTime;
            TextView tvCameInTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCameInTime == null) {
                break missingId;
            }

            id = R.id.tvCarNumber;
            TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tvParkFee;
            TextView tvParkFee = ViewBindings.findChildViewById(rootView, id);
            if (tvParkFee == null) {
                break missingId;
            }

            id = R.id.tvParkingDuration;
            TextView tvParkingDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvParkingDuration == null) {
                break missingId;
            }

            id = R.id.tvParkingPlace;
            TextView tvParkingPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvParkingPlace == null) {
                break missingId;
            }

            id = R.id.tvTitleCameInTime;
            TextView tvTitleCameInTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCameInTime == null) {
                break missingId;
            }

            id = R.id.tvTitleCheckCar;
            TextView tvTitleCheckCar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCheckCar == null) {
                break missingId;
            }

            id = R.id.tvTitleParkingDuration;
            TextView tvTitleParkingDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleParkingDuration == null) {
                break missingId;
            }

            id = R.id.tvTitleParkingPosition;
            TextView tvTitleParkingPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleParkingPosition == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast throws ClassCastException if
            // the layout's top-level view is not a NestedScrollView.
            return new ActivityMineParkingFeeBinding((NestedScrollView) rootView, llWhole,
                    tvCameInTime, tvCarNumber, tvParkFee, tvParkingDuration, tvParkingPlace,
                    tvTitleCameInTime, tvTitleCheckCar, tvTitleParkingDuration,
                    tvTitleParkingPosition);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing tvParkFee
        // gives a message whose name ends in id/tvParkFee.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
