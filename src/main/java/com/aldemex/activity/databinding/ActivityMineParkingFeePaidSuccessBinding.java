/*
 * Gives typed access to the activity_mine_parking_fee_paid_success layout: its NestedScrollView
 * root, seven TextViews, a Lottie animation view and a QMUI round button. Callers inflate through
 * either inflate method, both of which delegate to bind, or call bind on a root they already have.
 * bind looks up nine children by id in a fixed order and throws on the first one that is absent,
 * so every field of a returned instance is a view under rootView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActivityMineParkingFeePaidSuccessBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView bigTitleTv;

    @NonNull
    public final TextView carNumberTV;

    @NonNull
    public final TextView feeTypeTv;

    /**
     * Found under the id finish_tv but typed as QMUIRoundButton, so the layout must declare that
     * widget type for the assignment in bind to succeed.
     */
    @NonNull
    public final QMUIRoundButton finishTv;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView orderCreateTimeTv;

    @NonNull
    public final TextView orderNumberTv;

    @NonNull
    public final TextView parkingFeeTv;

    @NonNull
    public final TextView payModeTv;

    /**
     * Receives views that are already resolved and checks nothing itself, so nulls are ruled out
     * only when it is reached through bind.
     */
    public ActivityMineParkingFeePaidSuccessBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView bigTitleTv, @NonNull TextView carNumberTV,
            @NonNull TextView feeTypeTv, @NonNull QMUIRoundButton finishTv,
            @NonNull LottieAnimationView lottie, @NonNull TextView orderCreateTimeTv,
            @NonNull TextView orderNumberTv, @NonNull TextView parkingFeeTv,
            @NonNull TextView payModeTv) {
        this.rootView = rootView;
        this.bigTitleTv = bigTitleTv;
        this.carNumberTV = carNumberTV;
        this.feeTypeTv = feeTypeTv;
        this.finishTv = finishTv;
        this.lottie = lottie;
        this.orderCreateTimeTv = orderCreateTimeTv;
        this.orderNumberTv = orderNumberTv;
        this.parkingFeeTv = parkingFeeTv;
        this.payModeTv = payModeTv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, the only valid pairing when there is
     * no container.
     */
    @NonNull
    public static ActivityMineParkingFeePaidSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineParkingFeePaidSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; the optional parent only informs layout params, and
        // the branch below adds the view on request, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_mine_parking_fee_paid_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineParkingFeePaidSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Resource names use underscores while the field uses camel case, e.g. big_title_tv
            // fills bigTitleTv; the id is recorded first so a failed lookup can be named below.
            id = R.id.big_title_tv;
            TextView bigTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bigTitleTv == null) {
                break missingId;
            }

            id = R.id.carNumberTV;
            TextView carNumberTV = ViewBindings.findChildViewById(rootView, id);
            if (carNumberTV == null) {
                break missingId;
            }

            id = R.id.feeTypeTv;
            TextView feeTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (feeTypeTv == null) {
                break missingId;
            }

            id = R.id.finish_tv;
            // The lookup returns whatever type the assignment asks for, so if the view under
            // finish_tv is not a QMUIRoundButton this line throws ClassCastException rather than
            // breaking out.
            QMUIRoundButton finishTv = ViewBindings.findChildViewById(rootView, id);
            if (finishTv == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.orderCreateTimeTv;
            TextView orderCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderCreateTimeTv == null) {
                break missingId;
            }

            id = R.id.orderNumberTv;
            TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberTv == null) {
                break missingId;
            }

            id = R.id.parkingFeeTv;
            TextView parkingFeeTv = ViewBindings.findChildViewById(rootView, id);
            if (parkingFeeTv == null) {
                break missingId;
            }

            id = R.id.payModeTv;
            TextView payModeTv = ViewBindings.findChildViewById(rootView, id);
            if (payModeTv == null) {
                break missingId;
            }

            // All nine lookups succeeded; the root is cast to NestedScrollView, the type the
            // layout must have at the top.
            return new ActivityMineParkingFeePaidSuccessBinding((NestedScrollView) rootView,
                    bigTitleTv, carNumberTV, feeTypeTv, finishTv, lottie, orderCreateTimeTv,
                    orderNumberTv, parkingFeeTv, payModeTv);
        }
        // Converts the id of the first missing view into its resource name, so the exception
        // message names the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
