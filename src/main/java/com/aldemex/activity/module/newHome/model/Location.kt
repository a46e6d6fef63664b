package com.aldemex.activity.module.newHome.model

/**
 * The user's last reported position (MainFragment.reportUserPosition), kept in
 * UserContext.locationLiveData.
 */
data class Location(val latitude: Double, val longitude: Double)
