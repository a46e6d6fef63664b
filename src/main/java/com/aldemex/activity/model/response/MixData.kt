/*
 * Pairs a car list with a list of carport entries from CarResponse.
 */
package com.aldemex.activity.model.response

data class MixData(val carList: List<Car>, val carportList: List<CarResponse.CarportData>)
