/*
 * Holds one announcement as Gson parses it. Each property maps to its snake_case JSON key through
 * SerializedName, so Kotlin names can differ from the payload.
 */
package com.aldemex.activity.module.newHome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these fields, which Gson reads and writes by
 * reflection. The numeric id and type are typed Double.
 */
@Keep
data class AnnounceItem(
    @SerializedName("abstract")
    val abstract: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("id")
    val id: Double,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("images")
    val images: String,
    @SerializedName("is_expired")
    val isExpired: Boolean,
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("project_code")
    val projectCode: String,
    @SerializedName("project_name")
    val projectName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Double
)
