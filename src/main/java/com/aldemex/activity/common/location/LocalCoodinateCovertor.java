/*
 * Converts a LatLng by adding small sine and cosine terms to its polar radius and angle, then
 * adding fixed offsets, and rounds both axes to six decimals.
 */
package com.aldemex.activity.common.location;

import java.math.BigDecimal;

public class LocalCoodinateCovertor {

    public static double xPi = (Math.PI * 3000.0) / 180.0;

    public static double roundDecimal(int decimal, double source) {
        // Mode 4 is BigDecimal.ROUND_HALF_UP, and the scale is always six places.
        BigDecimal bd = new BigDecimal(source).setScale(6, 4);
        return bd.doubleValue();
    }

    public static LatLng toBd09(LatLng source) {
        double gg_lng = source.getLongitude();
        double gg_lat = source.getLatitude();
        double z = Math.sqrt(gg_lng * gg_lng + gg_lat * gg_lat) + 0.00002 * Math.sin(gg_lat * xPi);
        double theta = Math.atan2(gg_lat, gg_lng) + 0.000003 * Math.cos(gg_lng * xPi);

        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new LatLng(roundDecimal(6, bd_lat), roundDecimal(6, bd_lng));
    }
}
