/*
 * Parcelable latitude and longitude pair, passable through Intents and Bundles.
 */
package com.aldemex.activity.common.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LatLng(val latitude: Double, val longitude: Double) : Parcelable
