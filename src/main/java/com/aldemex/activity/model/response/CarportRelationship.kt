/*
 * Carries a nullable customer name, which Gson reads from the customer_name key.
 */
package com.aldemex.activity.model.response

import com.google.gson.annotations.SerializedName

data class CarportRelationship(
        @SerializedName("customer_name")
        val customerName: String?
)
