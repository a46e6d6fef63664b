/*
 * Holds car and carport quotas, maximum and used, as nullable Ints defaulting to 0; Gson reads
 * them from snake_case keys.
 */
package com.aldemex.activity.model.response

import com.google.gson.annotations.SerializedName

data class CarCarportQuota(
    @SerializedName("max_car_quota")
    val maxCar: Int? = 0,
    @SerializedName("max_carport_quota")
    val maxCarport: Int? = 0,
    @SerializedName("used_car_quota")
    val usedCar: Int? = 0,
    @SerializedName("used_carport_quota")
    val usedCarport: Int? = 0
)
