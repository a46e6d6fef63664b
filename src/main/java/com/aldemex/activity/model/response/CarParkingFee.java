package com.aldemex.activity.model.response;

import java.io.Serializable;

/**
 * The temporary parking bill (temp_bill) of CarBills; no caller reads its fields.
 */
public class CarParkingFee implements Serializable {
}
