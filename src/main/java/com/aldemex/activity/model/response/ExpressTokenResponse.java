/*
 * Carries a single ticket string read from the PARCEL_TICKET key.
 */
package com.aldemex.activity.model.response;

public class ExpressTokenResponse {
    public String PARCEL_TICKET;
}
