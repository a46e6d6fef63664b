/*
 * Location callback for AccessControlActivity; its activity field must be set before it runs. A
 * fix is used only while a user is logged in and a main house exists: it is stored on the
 * activity, and when MapUtils.isDistanceValid accepts it against the house's project centre point
 * with 500.0, the right top-bar button is enabled. Failures change nothing.
 */
package com.aldemex.activity.module.property.access;

import android.view.View;

import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.location.LatLng;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.MapUtils;
import com.aldemex.activity.module.ZZEContext;

class AccessControlActivity$6 implements VsCallback<LocationResult> {

    public AccessControlActivity activity;

    @Override
    public void onSuccess(LocationResult locationObject) {
        if (ZZEContext.getInstance().isLoggedIn() && ZZEContext.getInstance().getMainHouse() != null) {
            // Written only past the guard, so getLocationResult keeps its older value, or null,
            // when this check fails.
            this.activity.locationResult = locationObject;
            LatLng currentPoint = new LatLng(locationObject.getLatitude(), locationObject.getLongitude());
            // Both house coordinates are project centre strings parsed through
            // DigitalUtil.parseFloatSafe.
            LatLng housePoint = new LatLng(DigitalUtil.parseFloatSafe(ZZEContext.getInstance().getMainHouse().project_mid_latitude),
                    DigitalUtil.parseFloatSafe(ZZEContext.getInstance().getMainHouse().project_mid_longitude));

            if (MapUtils.isDistanceValid(currentPoint, housePoint, 500.0)) {

                // The click handler captures this fix's two points, so navigation starts from
                // where the user was when this success arrived.
                this.activity.setRightButtonText("带我回家", (View view) -> {
                    MapUtils.showNavigationChooser(this.activity, currentPoint, housePoint, "", ZZEContext.getInstance().getProjectName());
                    UmengManager.logEventByName(this.activity, "115");
                });
                this.activity.setRightButtonEnabled(true);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
