/*
 * Holds one activity record parsed by Gson, with each property bound to its JSON key through
 * @SerializedName. @Keep stops shrinking tools from removing or renaming it, which
 * reflection-based parsing relies on.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityData(
    @SerializedName("attendance_end_time")
    val attendanceEndTime: String,
    @SerializedName("attendances")
    val attendances: Attendances,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("place")
    val place: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("title")
    val title: String
)
