// Stand-in for the Beizi ads SDK (com.beizi; vendor AAR only): a location given to the SDK.
package com.beizi.ad.model;

public class BeiZiLocation {
    private final String latitude;
    private final String longitude;

    public BeiZiLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
