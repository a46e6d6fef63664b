/*
 * Binds the item_car_parking_order_network_broken layout: a LinearLayout root with an ImageView
 * (bang_iv), a RelativeLayout (check_car_rl) and two TextViews (content_tv, refresh_tv). Each
 * inflate overload builds the tree and passes it to bind. bind resolves each child in a fixed
 * order and either returns a holder with all four references or throws naming the first absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemCarParkingOrderNetworkBrokenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView bangIv;

    /**
     * This field is looked up by the id check_car_rl, so its name differs from the id; search for
     * check_car_rl when editing the layout.
     */
    @NonNull
    public final RelativeLayout checkCarLayout;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView refreshTv;

    public ItemCarParkingOrderNetworkBrokenBinding(@NonNull LinearLayout root,
                                                    @NonNull ImageView bangIv, @NonNull RelativeLayout checkCarLayout,
                                                    @NonNull TextView contentTv, @NonNull TextView refreshTv) {
        this.root = root;
        this.bangIv = bangIv;
        this.checkCarLayout = checkCarLayout;
        this.contentTv = contentTv;
        this.refreshTv = refreshTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCarParkingOrderNetworkBrokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarParkingOrderNetworkBrokenBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still gives the view layout params from parent; it is added only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_car_parking_order_network_broken, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarParkingOrderNetworkBrokenBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged by break, so it names the missing view.
        // For example, if bang_iv and check_car_rl are found but content_tv is not, the message
        // names content_tv and refresh_tv is never searched.
        int id;
        missingId:
        {
            id = R.id.bang_iv;
            ImageView bangIv = ViewBindings.findChildViewById(rootView, id);
            if (bangIv == null) {
                break missingId;
            }

            id = R.id.check_car_rl;
            RelativeLayout checkCarLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkCarLayout == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.refresh_tv;
            TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
            if (refreshTv == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException.
            return new ItemCarParkingOrderNetworkBrokenBinding((LinearLayout) rootView, bangIv,
                    checkCarLayout, contentTv, refreshTv);
        }
        // getResourceName turns the numeric id into readable package:type/name text for the
        // message, and throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
