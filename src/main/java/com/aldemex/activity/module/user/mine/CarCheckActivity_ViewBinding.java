/*
 * Binds CarCheckActivity to its upload form: a car-number text view and, for both the driving
 * licence and the ID card, an add container, a preview image and a delete icon. Each of the four
 * clickable views calls its own no-argument handler on the activity: onAddDrivingLicenceClick,
 * onDeleteDrivingLicenceClick, onAddIDCardClick or onDeleteIDCardClick. The clickable views are
 * also held in private fields, so unbind can clear the activity's seven fields and then detach all
 * four listeners.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public class CarCheckActivity_ViewBinding implements Unbinder {
    private CarCheckActivity target;

    /**
     * These fields mirror the four clickable views. unbind needs them because it nulls the
     * activity's fields before it detaches the listeners.
     */
    private View addDrivingLicenceView;
    private View deleteDrivingLicencePicView;
    private View addIdCardView;
    private View deleteIdCardPicView;

    @UiThread
    public CarCheckActivity_ViewBinding(final CarCheckActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup. It is reassigned before each listener is set, so every
        // listener goes onto the view that is current at that point.
        View view;
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAddDrivingLicence, "field 'llAddDrivingLicence' and method 'onAddDrivingLicenceClick'");
        target.llAddDrivingLicence = Utils.castView(view, R.id.llAddDrivingLicence, "field 'llAddDrivingLicence'", LinearLayout.class);
        addDrivingLicenceView = view;
        // Debounced, so repeated clicks within one frame produce a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddDrivingLicenceClick();
            }
        });
        // The preview images get fields but no listeners; only the add containers and delete icons
        // respond to clicks.
        target.ivDrivingLicence = Utils.findRequiredViewAsType(source, R.id.ivDrivingLicence, "field 'ivDrivingLicence'", QMUIRadiusImageView2.class);
        // ivDeletePic1 belongs to the driving-licence pair, so its click goes to
        // onDeleteDrivingLicenceClick; ivDeletePic2 below goes to onDeleteIDCardClick.
        view = Utils.findRequiredView(source, R.id.ivDeletePic1, "field 'ivDeletePic1' and method 'onDeleteDrivingLicenceClick'");
        target.ivDeletePic1 = Utils.castView(view, R.id.ivDeletePic1, "field 'ivDeletePic1'", ImageView.class);
        deleteDrivingLicencePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteDrivingLicenceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddIDCard, "field 'llAddIDCard' and method 'onAddIDCardClick'");
        target.llAddIDCard = Utils.castView(view, R.id.llAddIDCard, "field 'llAddIDCard'", LinearLayout.class);
        addIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddIDCardClick();
            }
        });
        target.ivIDCard = Utils.findRequiredViewAsType(source, R.id.ivIDCard, "field 'ivIDCard'", QMUIRadiusImageView2.class);
        view = Utils.findRequiredView(source, R.id.ivDeletePic2, "field 'ivDeletePic2' and method 'onDeleteIDCardClick'");
        target.ivDeletePic2 = Utils.castView(view, R.id.ivDeletePic2, "field 'ivDeletePic2'", ImageView.class);
        deleteIdCardPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteIDCardClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.carNumTv = null;
        target.llAddDrivingLicence = null;
        target.ivDrivingLicence = null;
        target.ivDeletePic1 = null;
        target.llAddIDCard = null;
        target.ivIDCard = null;
        target.ivDeletePic2 = null;

        // Listeners are removed after the activity's fields are nulled, which works because the
        // views are reached through these private fields rather than through the activity.
        addDrivingLicenceView.setOnClickListener(null);
        addDrivingLicenceView = null;
        deleteDrivingLicencePicView.setOnClickListener(null);
        deleteDrivingLicencePicView = null;
        addIdCardView.setOnClickListener(null);
        addIdCardView = null;
        deleteIdCardPicView.setOnClickListener(null);
        deleteIdCardPicView = null;
    }
}
