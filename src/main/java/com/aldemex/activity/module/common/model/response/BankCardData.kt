/*
 * @Parcelize generates Parcelable code from the five constructor properties, letting instances
 * pass through Bundles.
 */
package com.aldemex.activity.module.common.model.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankCardData(
    val id: Int,
    val bankAccount: String,
    val bankCode: String,
    val bankName: String,
    val type: String
) : Parcelable
