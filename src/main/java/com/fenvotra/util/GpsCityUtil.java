/*
 * All the work runs in the constructor, so creating an instance is the call. It picks the freshest
 * last-known location among the enabled providers and asks Geocoder for that place's city. It then
 * broadcasts the city and the coordinates together in one intent.
 */
package com.fenvotra.util;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device once and broadcasts "com.vhome.GPS_CITY" with the city name (gpsCity) and the
 * coordinates as text (gpsLatitude, gpsLongtitude). Without a fix or permission nothing is sent.
 */
public class GpsCityUtil {

	public static final String ACTION = "com.vhome.GPS_CITY";

	public GpsCityUtil(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location location = null;
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				// Keeps the fix with the newest timestamp, e.g. a network fix taken at 10:05 wins
				// over a GPS fix taken at 9:50.
				if (l != null && (location == null || l.getTime() > location.getTime())) {
					location = l;
				}
			}
			if (location == null) {
				return;
			}
			String city = "";
			try {
				List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
				if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
					city = list.get(0).getLocality();
				}
			} catch (Exception e) {
				LogUtil.e(e);
			}
			Intent intent = new Intent(ACTION);
			intent.putExtra("gpsCity", city);
			intent.putExtra("gpsLatitude", String.valueOf(location.getLatitude()));
			intent.putExtra("gpsLongtitude", String.valueOf(location.getLongitude()));
			context.sendBroadcast(intent);
		} catch (SecurityException e) {
			LogUtil.e(e);
		}
	}
}
